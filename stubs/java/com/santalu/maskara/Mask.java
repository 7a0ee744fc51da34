// Stand-in for maskara's Mask (com.santalu:maskara, not served): a pattern in which each placeholder
// character takes one typed character and every other character is a literal put in by the mask.
package com.santalu.maskara;

public class Mask {

    private final String value;
    private final char character;
    private final MaskStyle style;

    public Mask(String value, char character, MaskStyle style) {
        this.value = value;
        this.character = character;
        this.style = style;
    }

    public String getValue() {
        return value;
    }

    public char getCharacter() {
        return character;
    }

    public MaskStyle getStyle() {
        return style;
    }

    /** The number of characters that the mask takes. */
    public int getCapacity() {
        int n = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == character) n++;
        }
        return n;
    }

    /** True when c is one of the literals of the mask. */
    public boolean isLiteral(char c) {
        return c != character && value.indexOf(c) >= 0;
    }

    /** The typed characters of a text: all that are no literal of the mask, at most getCapacity(). */
    public String unmask(CharSequence text) {
        StringBuilder sb = new StringBuilder();
        int capacity = getCapacity();
        for (int i = 0; i < text.length() && sb.length() < capacity; i++) {
            char c = text.charAt(i);
            if (!isLiteral(c) && c != character) sb.append(c);
        }
        return sb.toString();
    }

    /** Lays the typed characters into the mask. */
    public String apply(String unmasked) {
        StringBuilder sb = new StringBuilder();
        int used = 0;
        for (int i = 0; i < value.length(); i++) {
            char m = value.charAt(i);
            if (m == character) {
                if (used < unmasked.length()) {
                    sb.append(unmasked.charAt(used++));
                } else if (style == MaskStyle.PERSISTENT) {
                    sb.append(character);
                } else {
                    break;
                }
            } else {
                if (used == 0 && unmasked.isEmpty() && style != MaskStyle.PERSISTENT) break;
                if (used >= unmasked.length() && style == MaskStyle.NORMAL) break;
                sb.append(m);
            }
        }
        return sb.toString();
    }
}
