/*
 * Declares a public class with no fields, methods or constructors.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

public class BaseUrl {
}
