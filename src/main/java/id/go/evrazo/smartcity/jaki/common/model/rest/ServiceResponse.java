package id.go.evrazo.smartcity.jaki.common.model.rest;

/**
 * A single-item answer of the API: the item under data.
 */
public class ServiceResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
