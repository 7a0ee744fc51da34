package app.pbb.util;

/**
 * Writes an 18-digit NOP (tax object number) in its usual groups, as the NOP input mask shows it:
 * 2.2.3.3.3-4.1, e.g. "317401000100100010" gives "31.74.010.001.001-0001.0". Any other text is
 * returned unchanged.
 */
public class NopFormatter {

    private static final int[] GROUPS = {2, 2, 3, 3, 3, 4, 1};
    private static final char[] SEPARATORS = {'.', '.', '.', '.', '-', '.'};

    public String format(String nop) {
        if (nop == null || !nop.matches("\\d{18}")) {
            return nop;
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (int i = 0; i < GROUPS.length; i++) {
            if (i > 0) {
                sb.append(SEPARATORS[i - 1]);
            }
            sb.append(nop, pos, pos + GROUPS[i]);
            pos += GROUPS[i];
        }
        return sb.toString();
    }
}
