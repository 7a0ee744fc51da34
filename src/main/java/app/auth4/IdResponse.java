package app.auth4;

import id.go.evrazo.smartcity.jaki.common.model.Id;

/**
 * Envelope carrying an Id; getData returns null when the response has no data object.
 */
public class IdResponse {

    private Id data;

    /**
     * Gets data.
     *
     * @return the data
     */
    public Id getData() {
        return data;
    }
}
