/*
 * Tab choices; InfoWindowValueDecoder maps each one except NONE to a record class.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.view;

public enum TabMenu {
	NONE,
	FLOOD_GATE,
	FLOOD_OBSERVATION,
	PUMP_HOUSE,
	FLOOD_INFO
}
