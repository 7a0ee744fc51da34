package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * context is set to USERNAME or EMAIL below to say what kind of value is being sent.
 */
public class ContextValue {

    public static final String USERNAME = "username";

    public static final String EMAIL = "email";

    @SerializedName("context")
    private String context;

    @SerializedName("value")
    private String value;

    /**
     * Sets context.
     *
     * @param context the context
     */
    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public void setValue(String value) {
        this.value = value;
    }
}
