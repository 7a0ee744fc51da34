/*
 * Response wrapper whose data field holds a single Id.
 */
package id.go.evrazo.smartcity.jaki.report.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.Id;

public class IdResponse {

    private Id data;
}
