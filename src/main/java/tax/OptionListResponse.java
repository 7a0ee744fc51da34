package tax;

import s9.c_2;

public class OptionListResponse {
    @c_2("error")
    private boolean error;

    @c_2("status")
    private int status;

    @c_2("data")
    private OptionEntry[] data;

    @c_2("message")
    private String message;

    @c_2("recordsTotal")
    private int recordsTotal;

    @c_2("recordsFiltered")
    private int recordsFiltered;

    @c_2("length")
    private int length;

    public OptionEntry[] getData() {
        return data;
    }

    /**
     * Both the id and the label are strings. Keep the id as text rather than converting it to a
     * number.
     */
    public static class OptionEntry {
        @c_2("id")
        private String id;

        @c_2("text")
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
