package app.auth4;

import id.go.evrazo.smartcity.jaki.common.model.rest.Empty;

/**
 * Envelope for responses whose data is an Empty; getData can be null.
 */
public class EmptyResponse {

    private Empty data;

    /**
     * Gets data.
     *
     * @return the data
     */
    public Empty getData() {
        return data;
    }
}
