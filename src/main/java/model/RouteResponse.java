/*
 * Gson model for a reply whose data holds two separate arrays, haltes and routes. Nothing in this
 * code links an entry of one array to an entry of the other. Either array is null when its key is
 * absent.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class RouteResponse {
	@SerializedName("data")
	private RouteData data;
	@SerializedName("status")
	private String status;
	@SerializedName("message")
	private String message;

	public RouteData getData() {
		return data;
	}

	public static class RouteData {
		@SerializedName("halte")
		private HalteEntry[] halte;
		@SerializedName("route")
		private RouteEntry[] route;

		public HalteEntry[] getHalte() {
			return halte;
		}

		public RouteEntry[] getRoute() {
			return route;
		}
	}

	public static class RouteEntry {
		@SerializedName("id")
		private String id;
		@SerializedName("trip_id")
		private String tripId;
		@SerializedName("rute_trip_id")
		private String ruteTripId;
		@SerializedName("rute_code")
		private String ruteCode;
		@SerializedName("rute_name_proper")
		private String ruteNameProper;
		/**
		 * Typed as Object, so Gson maps whatever JSON arrives: a string becomes String, a number
		 * Double, an object LinkedTreeMap, an array ArrayList. HalteEntry, by contrast, maps the
		 * same key as String.
		 */
		@SerializedName("operational_start")
		private Object operationalStart;
		@SerializedName("active")
		private boolean active;
		@SerializedName("color_code")
		private String colorCode;
		@SerializedName("status_brt")
		private String statusBrt;

		public String getColorCode() {
			return colorCode;
		}

		public String getRuteCode() {
			return ruteCode;
		}

		public String getRuteNameProper() {
			return ruteNameProper;
		}

		public String getRuteTripId() {
			return ruteTripId;
		}

		public String getTripId() {
			return tripId;
		}
	}

	public static class HalteEntry {
		@SerializedName("id")
		private String id;
		@SerializedName("halte_id")
		private String halteId;
		@SerializedName("latitude")
		private String latitude;
		@SerializedName("longitude")
		private String longitude;
		@SerializedName("halte_name_proper")
		private String halteNameProper;
		@SerializedName("operational_start")
		private String operationalStart;
		@SerializedName("active")
		private boolean active;

		public String getHalteId() {
			return halteId;
		}

		public String getHalteNameProper() {
			return halteNameProper;
		}

		public String getLatitude() {
			return latitude;
		}

		public String getLongitude() {
			return longitude;
		}
	}
}
