/*
 * Six stages of changing a PIN, ending in success or an error.
 */
package id.go.evrazo.smartcity.jaki.userpin.model;

public enum ChangePinStep {
    InputCurrentPin,
    InputNewPin,
    InputPinDone,
    Progress,
    ChangePinSuccess,
    ErrorMessage
}
