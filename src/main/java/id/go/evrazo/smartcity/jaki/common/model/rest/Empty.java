/*
 * Declares no fields or methods, so an instance carries no data.
 */
package id.go.evrazo.smartcity.jaki.common.model.rest;

public class Empty {
}
