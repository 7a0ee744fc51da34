/*
 * Wraps a single Id object under a data field, read through its getter.
 */
package id.go.evrazo.smartcity.jaki.common.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.Id;

public class IdResponse {
    private Id data;

    public Id getData() {
        return data;
    }
}
