package hu.sellalix.lotusnetwork.config;

import iskallia.vault.config.entry.PrestigeHeaderStyle;

import java.util.List;

/**
 * Page-header styles for an Expertise board.
 */
public interface IExpertiseHeaders {

    /** The header-strip styles of this board. */
    List<PrestigeHeaderStyle> lotus$expertiseHeaders();
}
