/*
 * Deprecated tracking contract that records one or two integer codes per call.
 */
package analytics;

@Deprecated
public interface LegacyTracker {
    @Deprecated
    void logCode(int code);

    @Deprecated
    void logCodes(int code1, int code2);
}
