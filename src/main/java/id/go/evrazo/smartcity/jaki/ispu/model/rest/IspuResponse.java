package id.go.evrazo.smartcity.jaki.ispu.model.rest;

import java.util.List;

/**
 * The readings under "data", or an error code and description when the service failed.
 */
public class IspuResponse {
    private List<IspuValue> data;
    private String errorCode;
    private String errorDescription;

    public List<IspuValue> getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
