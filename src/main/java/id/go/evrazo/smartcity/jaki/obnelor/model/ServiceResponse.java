/*
 * A generic wrapper whose data and meta fields share the single type argument T.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

public class ServiceResponse<T> {
    private T data;
    private T meta;

    public T getData() {
        return data;
    }

    public T getMeta() {
        return meta;
    }
}
