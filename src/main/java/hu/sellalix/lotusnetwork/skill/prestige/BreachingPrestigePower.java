/*
 * Declares a prestige power that adds no fields or overrides of its own.
 */
package hu.sellalix.lotusnetwork.skill.prestige;

import iskallia.vault.skill.prestige.core.PrestigePower;

public class BreachingPrestigePower extends PrestigePower {
}
