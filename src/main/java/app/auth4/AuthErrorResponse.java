package app.auth4;

import java.util.List;
import java.util.Map;

public class AuthErrorResponse {

    /**
     * Known values of requiredAction. Compare them with equals: strings parsed from JSON are
     * separate instances, so == would not match.
     */
    public static final String REQUIRED_ACTION_REGISTRATION = "registration";
    public static final String REQUIRED_ACTION_ACTIVATION = "activation";
    public static final String REQUIRED_ACTION_JAKPOTRET_REGISTRATION = "jak-potret";

    private String error;

    private String errorDescription;

    private String requiredAction;

    private String activationEmail;

    /**
     * requiredFields and requiredActionData are null when their keys are absent, not an empty list
     * or map.
     */
    private List<String> requiredFields;

    private Map<String, String> requiredActionData;

    /**
     * Gets activation email.
     *
     * @return the activation email
     */
    public String getActivationEmail() {
        return activationEmail;
    }

    /**
     * Gets error description.
     *
     * @return the error description
     */
    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Gets required action.
     *
     * @return the required action
     */
    public String getRequiredAction() {
        return requiredAction;
    }

    /**
     * Gets required action data.
     *
     * @return the required action data
     */
    public Map<String, String> getRequiredActionData() {
        return requiredActionData;
    }

    /**
     * Gets required fields.
     *
     * @return the required fields
     */
    public List<String> getRequiredFields() {
        return requiredFields;
    }

    /**
     * Null fields print as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "AuthErrorResponse{" +
                "error='" + error + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                ", requiredAction='" + requiredAction + '\'' +
                ", activationEmail='" + activationEmail + '\'' +
                ", requiredFields=" + requiredFields +
                ", requiredActionData=" + requiredActionData +
                '}';
    }
}
