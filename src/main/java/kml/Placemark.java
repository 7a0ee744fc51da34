/*
 * Holds a style id and an optional inline style; the line, poly and icon getters each return null
 * when no inline style is set, and otherwise delegate to it.
 */
package kml;

import z5.j_2;
import z5.m_2;
import z5.o_2;

import z9.b_2;

/**
 * A Placemark with a style id and an optional inline style.
 */
public class Placemark extends b_2 {

    private String styleId;
    private InlineStyle inlineStyle;

    public InlineStyle getInlineStyle() {
        return inlineStyle;
    }

    public j_2 getLineStyle() {
        InlineStyle style = getInlineStyle();
        if (null == style) {
            return null;
        }
        return style.getLineStyle();
    }

    public m_2 getPolyStyle() {
        InlineStyle style = getInlineStyle();
        if (null == style) {
            return null;
        }
        return style.getPolyStyle();
    }

    public o_2 getIconStyle() {
        InlineStyle style = getInlineStyle();
        if (null == style) {
            return null;
        }
        return style.getIconStyle();
    }

    @Override
    public String toString() {
        // Prints the style id and the inline style's own text; either shows as null when unset.
        return "Placemark" + "{" + "\n style id=" + styleId + "," + "\n inline style=" + inlineStyle + "\n}\n";
    }

    /**
     * Creates a Placemark.
     */
    protected Placemark() {
        super(null, null, null);
    }
}
