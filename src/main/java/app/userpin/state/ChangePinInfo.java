/*
 * Value type with a single private id string field.
 */
package app.userpin.state;

public class ChangePinInfo {

    private String id;

}
