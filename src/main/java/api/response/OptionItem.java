/*
 * One option, given as a display string paired with a value string.
 */
package api.response;

public class OptionItem {

    private String display;
    private String value;

    public String getDisplay() {
        return display;
    }

    public String getValue() {
        return value;
    }

}
