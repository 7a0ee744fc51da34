/*
 * Value type with a single private id string field.
 */
package app.userpin.state;

public class NewPinInfo {

    private String id;
}
