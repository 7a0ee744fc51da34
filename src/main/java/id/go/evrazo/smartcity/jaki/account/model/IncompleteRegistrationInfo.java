/*
 * Serializable holder for what is still missing after a login: required field names, an
 * authorization token and extra key-value pairs. The collections are created lazily by their
 * synchronized getters, which the add methods go through. The is...Required checks read the field
 * directly and return false without creating the list.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncompleteRegistrationInfo implements Serializable {
    /**
     * Matched with an exact, case-sensitive contains in the is...Required checks.
     */
    public static final String REQUIRED_FIELD_EMAIL = "email";
    public static final String REQUIRED_FIELD_FULLNAME = "fullname";
    public static final String REQUIRED_FIELD_USERNAME = "username";
    private ArrayList<String> requiredFields;
    private String authorizationToken;
    private HashMap<String, String> extraValues;

    /**
     * putAll overwrites an existing key with the new value; a null map throws
     * NullPointerException.
     */
    public void addExtraValues(Map<String, String> extraValues) {
        getExtraValues().putAll(extraValues);
    }

    /**
     * ArrayList keeps duplicates, so adding the same name twice stores it twice; the contains
     * checks are unaffected.
     */
    public void addRequiredFields(List<String> requiredFields) {
        getRequiredFields().addAll(requiredFields);
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    /**
     * Synchronized so two threads cannot each create a map and lose one map's entries; the
     * returned map itself is not synchronized.
     */
    public synchronized HashMap<String, String> getExtraValues() {
        if (this.extraValues == null) {
            this.extraValues = new HashMap<>();
        }
        return extraValues;
    }

    public synchronized ArrayList<String> getRequiredFields() {
        if (this.requiredFields == null) {
            this.requiredFields = new ArrayList<>();
        }
        return requiredFields;
    }

    public boolean isEmailRequired() {
        return requiredFields != null && requiredFields.contains(REQUIRED_FIELD_EMAIL);
    }

    public boolean isFullnameRequired() {
        return requiredFields != null && requiredFields.contains(REQUIRED_FIELD_FULLNAME);
    }

    public boolean isUsernameRequired() {
        return requiredFields != null && requiredFields.contains(REQUIRED_FIELD_USERNAME);
    }

    public void setAuthorizationToken(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }
}
