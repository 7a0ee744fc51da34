/*
 * Describes a failed authentication reply: an error code and description, plus optional data on
 * what the client must do next. The three REQUIRED_ACTION constants are string values to compare
 * with requiredAction. activationEmail, requiredFields and requiredActionData carry the details
 * for that action. Every field is mutable through a setter and stays null until set.
 */
package id.go.evrazo.smartcity.jaki.account.model.rest;

import java.util.List;
import java.util.Map;

public class AuthErrorResponse {

    public static final String REQUIRED_ACTION_REGISTRATION = "registration";

    public static final String REQUIRED_ACTION_ACTIVATION = "activation";

    public static final String REQUIRED_ACTION_JAKPOTRET_REGISTRATION = "jak-potret";

    private String error;

    private String errorDescription;

    private String requiredAction;

    private String activationEmail;

    /**
     * Names of the fields the client still has to supply; null when the reply has none.
     */
    private List<String> requiredFields;

    /**
     * Key-value data that goes with the required action; null unless it is set.
     */
    private Map<String, String> requiredActionData;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getRequiredAction() {
        return requiredAction;
    }

    public void setRequiredAction(String requiredAction) {
        this.requiredAction = requiredAction;
    }

    public String getActivationEmail() {
        return activationEmail;
    }

    public void setActivationEmail(String activationEmail) {
        this.activationEmail = activationEmail;
    }

    public List<String> getRequiredFields() {
        return requiredFields;
    }

    public void setRequiredFields(List<String> requiredFields) {
        this.requiredFields = requiredFields;
    }

    public Map<String, String> getRequiredActionData() {
        return requiredActionData;
    }

    public void setRequiredActionData(Map<String, String> requiredActionData) {
        this.requiredActionData = requiredActionData;
    }

    @Override
    public String toString() {
        // Prints every field, activationEmail included, with string fields in single quotes; a
        // null field prints as null.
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
