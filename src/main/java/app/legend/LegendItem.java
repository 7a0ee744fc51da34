/*
 * Legend entry with six fields, of which only count, icon and label have getters; color, order and
 * type are not read anywhere in this class.
 */
package app.legend;

public class LegendItem {

    private String color;
    private int count;
    private String icon;
    private String label;
    private int order;
    private String type;

    public int getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
