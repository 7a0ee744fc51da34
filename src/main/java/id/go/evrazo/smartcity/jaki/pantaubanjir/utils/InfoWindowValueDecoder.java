/*
 * Gson deserializer that turns a JSON object into the FloodRecord subtype named by its "type"
 * field, whose value must equal a TabMenu constant name. The context then deserializes the same
 * element as that concrete class.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import app.map.model.FloodGateData;
import app.map.model.FloodRecord;
import app.map.model.ObservationPostData;
import app.map.model.PumpHouseData;
import app.map.model.WaterLevelReport;

import id.go.evrazo.smartcity.jaki.pantaubanjir.view.TabMenu;

import java.lang.reflect.Type;

public class InfoWindowValueDecoder implements JsonDeserializer<FloodRecord> {
	@Override
	public FloodRecord deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		FloodRecord record;

		if (json.isJsonObject()) {
			// The match is exact and case-sensitive: "PUMP_HOUSE" gives PumpHouseData, while
			// "pump_house" or "NONE" ends in the unknown-type exception.
			String type = json.getAsJsonObject().get("type").getAsString();
			if (type.equals(TabMenu.FLOOD_GATE.name())) {
				record = context.deserialize(json, FloodGateData.class);
			} else if (type.equals(TabMenu.FLOOD_OBSERVATION.name())) {
				record = context.deserialize(json, ObservationPostData.class);
			} else if (type.equals(TabMenu.PUMP_HOUSE.name())) {
				record = context.deserialize(json, PumpHouseData.class);
			} else if (type.equals(TabMenu.FLOOD_INFO.name())) {
				record = context.deserialize(json, WaterLevelReport.class);
			} else {
				throw new JsonParseException("Unknown type: " + type);
			}

		} else {
			// Arrays, primitives and JSON null all end up here.
			throw new JsonParseException("Must be a json object");
		}

		return record;
	}
}
