/*
 * Gson model for a reply whose data is a list of nearby haltes, each with an id, a name, string
 * coordinates, an active flag and a float distance.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** Nearby halte response; {@code data} is an array. */
public class NearbyHalteResponse {
	@SerializedName("data")
	private NearbyHalte[] data;
	@SerializedName("status")
	private String status;
	@SerializedName("message")
	private String message;

	public NearbyHalte[] getData() {
		return data;
	}

	public static class NearbyHalte {
		@SerializedName("id")
		private String id;
		@SerializedName("halte_id")
		private String halteId;
		/**
		 * Coordinates stay as strings, so numeric use needs parsing, and a missing key leaves
		 * null.
		 */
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
		/**
		 * A missing "distance" key leaves 0.0, which cannot be told apart from a real zero.
		 */
		@SerializedName("distance")
		private float distance;

		public float getDistance() {
			return distance;
		}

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
