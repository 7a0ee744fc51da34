/*
 * Six stages of creating a PIN: entry, repeat entry, done, progress, success or error.
 */
package id.go.evrazo.smartcity.jaki.userpin.model;

public enum CreatePinStep {
    InputPin,
    RepeatInputPin,
    InputPinDone,
    Progress,
    CreatePinSuccess,
    ErrorMessage
}
