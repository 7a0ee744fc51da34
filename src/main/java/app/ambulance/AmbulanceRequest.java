/*
 * Holds a phone number, a GeoJSON location and an accuracy value, and renders all three in
 * toString under the label ReqAmbulance.
 */
package app.ambulance;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public class AmbulanceRequest {

	private String phone;
	private RawGeoJson location;
	private Double accuracy;

	@Override
	public String toString() {
		return "ReqAmbulance{" +
				"phone='" + phone + '\'' +
				", location='" + location + '\'' +
				", accuracy='" + accuracy + '\'' +
				'}';
	}
}
