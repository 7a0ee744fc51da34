/*
 * Steps of the sign-up wizard, in the order RegisterStepActivity advances through them.
 */
package id.go.evrazo.smartcity.jaki.account.model;

public enum RegisterWizardStep {
    NAME_RETRIEVED,
    USER_NAME_RETRIEVED,
    EMAIL_RETRIEVED,
    PASSWORD_RETRIEVED,
    TOS_READ
}
