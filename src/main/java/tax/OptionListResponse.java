/*
 * List reply with the same envelope shape as the other list replies, where data holds id and text
 * pairs, both kept as Strings.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class OptionListResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    /**
     * Null when data is absent, so callers must check it before looping.
     */
    @SerializedName("data")
    private OptionEntry[] data;

    @SerializedName("message")
    private String message;

    @SerializedName("recordsTotal")
    private int recordsTotal;

    @SerializedName("recordsFiltered")
    private int recordsFiltered;

    @SerializedName("length")
    private int length;

    public OptionEntry[] getData() {
        return data;
    }

    /**
     * One selectable pair. The id and text are returned as given, with no trimming or validation.
     */
    public static class OptionEntry {
        @SerializedName("id")
        private String id;

        @SerializedName("text")
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
