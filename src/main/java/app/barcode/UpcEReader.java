package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import common.BitArray;

/**
 * 
 * <p>
 * Implements decoding of the UPC-E format.
 * </p>
 */
public final class UpcEReader extends UpcEanReader {

    /**
     * Guard after the six UPC-E digits: six bars and spaces of one module each, searched from the
     * white side in decodeEnd.
     */
    private static final int[] MIDDLE_END_PATTERN = { 1, 1, 1, 1, 1, 1 };

    // The number system and the check digit of a UPC-E barcode are encoded in the
    // odd/even parities of the six middle digits. Each entry is a bit-field using
    // O = 0, E = 1, indexed by number system and then by check digit.
    static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
        { 0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25 },
        { 0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A }
    };

    /**
     * Reused on every decodeMiddle call and zeroed at its start, so one reader instance must not
     * decode two rows at once.
     */
    private final int[] decodeMiddleCounters;

    public UpcEReader() {
        decodeMiddleCounters = new int[4];
    }

    /**
     * Expects at least seven characters: number system at index 0, six digits at 1..6, optional
     * check digit at 7. The sixth digit picks the expansion, e.g. "01234505" gives "012000003455".
     */
    public static String convertUpcEToUpcA(String upce) {
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // Only append check digit in conversion if supplied
        if (upce.length() >= 8) {
            // Without an eighth character the result has 11 digits and no check digit.
            result.append(upce.charAt(7));
        }
        return result.toString();
    }

    /**
     * Based on pattern of odd-even ('L' and 'G') patterns used to encoded the explicit number system, according to
     * {@link #NUMSYS_AND_CHECK_DIGIT_PATTERNS}.
     *
     * @param resultString string to insert decoded number into
     * @param parityBits   the odd-even parity bits recorded during decoding
     * @throws NotFoundException if pattern does not match expected patter
     */
    private static void determineNumSysAndCheckDigit(StringBuilder resultString,
                                       int parityBits) throws NotFoundException {
        // Row 0 entries all have bit 0x20 set and row 1 entries never do, so at most one entry
        // matches. The number system is prepended and the check digit appended, giving eight
        // characters.
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (parityBits == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
                    resultString.insert(0, (char) ('0' + numSys));
                    resultString.append((char) ('0' + d));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    protected boolean checkChecksum(String s) throws FormatException {
        // The check digit is computed over the expanded UPC-A digits, so the string is converted
        // first.
        return super.checkChecksum(convertUpcEToUpcA(s));
    }

    @Override
    protected int[] decodeEnd(BitArray row, int rowNumber)
            throws NotFoundException {
        return UpcEanReader.findGuardPattern(row, rowNumber, true, MIDDLE_END_PATTERN);
    }

    @Override
    protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder result)
            throws NotFoundException {

        int[] counters = decodeMiddleCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        // Digit x sets parity bit 5 - x, so the first digit is the most significant bit. If the
        // row ends early, fewer digits are read and the parity rarely matches.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            // Matches 10..19 come from the G (even) half of L_AND_G_PATTERNS; the digit itself is
            // bestMatch % 10.
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - x);
            }
        }

        determineNumSysAndCheckDigit(result, lgPatternFound);

        return rowOffset;
    }

    @Override
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

}
