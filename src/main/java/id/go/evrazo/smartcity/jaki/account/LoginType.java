/*
 * Sources a login can come from; registration defaults to GOOGLE.
 */
package id.go.evrazo.smartcity.jaki.account;

public enum  LoginType {
    GOOGLE,
    JAK_POTRET
}
