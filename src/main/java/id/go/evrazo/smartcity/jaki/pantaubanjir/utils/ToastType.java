/*
 * Three kinds of toast message: success, error and info.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.utils;

public enum ToastType {
    SUCCESS, ERROR, INFO
}
