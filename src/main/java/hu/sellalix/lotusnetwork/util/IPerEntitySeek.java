/*
 * Accessors for per-entity state: a seek value, the last real value and an init flag.
 */
package hu.sellalix.lotusnetwork.util;

public interface IPerEntitySeek {

    double lotus$getSeek();

    void lotus$setSeek(double seek);

    double lotus$getLastReal();

    void lotus$setLastReal(double real);

    boolean lotus$isInit();

    void lotus$setInit(boolean init);
}
