package hu.sellalix.lotusnetwork.config;

/**
 * Reads an extra prerequisite declared for an expertise skill: a tier of another
 * skill this node also needs.
 */
public interface IExpertisePrerequisite {

    /** The prerequisite skill id. */
    String lotus$prerequisite();

    /** The tier required of {@link #lotus$prerequisite}. */
    int lotus$prerequisiteTier();
}
