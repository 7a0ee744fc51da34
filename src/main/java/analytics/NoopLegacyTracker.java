/*
 * Deprecated LegacyTracker whose two methods do nothing; the shared instance field can stand in
 * anywhere.
 */
package analytics;

@Deprecated
final class NoopLegacyTracker implements LegacyTracker {
    public static final NoopLegacyTracker instance = new NoopLegacyTracker();

    @Override
    public void logCode(int code) {

    }

    @Override
    public void logCodes(int code1, int code2) {

    }
}
