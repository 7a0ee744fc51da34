/*
 * Gson model for a halte detail reply. It carries a numeric status, a message and one HalteDetail
 * that nests halte info, an array of routes and an operational block of payment, price, hour and
 * day entries. Any JSON key that is absent leaves its field null, 0 or false, so every getter may
 * return null for objects and arrays.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** Halte detail response; {@code data} is a single object. */
public class HalteDetailResponse {
	@SerializedName("data")
	private HalteDetail data;
	/**
	 * Mapped as int, unlike the String status in the other responses. A quoted number such as
	 * "200" still parses, but a non-numeric string makes Gson throw JsonSyntaxException and the
	 * whole reply fails.
	 */
	@SerializedName("status")
	private int status;
	@SerializedName("message")
	private String message;

	public HalteDetail getData() {
		return data;
	}

	public static class HalteDetail {
		@SerializedName("halte_id")
		private String halteId;
		@SerializedName("name")
		private String name;
		@SerializedName("halte")
		private HalteInfo halte;
		/**
		 * Keeps the JSON array order; a missing "route" key gives null here, not an empty array,
		 * so callers of getRoute must check for null.
		 */
		@SerializedName("route")
		private RouteItem[] route;
		@SerializedName("operational")
		private OperationalFare operational;

		public String getName() {
			return name;
		}

		public OperationalFare getOperational() {
			return operational;
		}

		public RouteItem[] getRoute() {
			return route;
		}
	}

	public static class HalteInfo {
		@SerializedName("id")
		private int id;
		@SerializedName("halte_id")
		private String halteId;
		@SerializedName("halte_name_proper")
		private String halteNameProper;
		@SerializedName("mikrotrans")
		private boolean mikrotrans;
		@SerializedName("active")
		private boolean active;
		@SerializedName("operational_start")
		private String operationalStart;
		@SerializedName("latitude")
		private String latitude;
		@SerializedName("longitude")
		private String longitude;
	}

	public static class RouteItem {
		@SerializedName("id")
		private int id;
		@SerializedName("trip_id")
		private String tripId;
		@SerializedName("rute_trip_id")
		private String ruteTripId;
		@SerializedName("rute_code")
		private String ruteCode;
		@SerializedName("rute_name_proper")
		private String ruteNameProper;
		@SerializedName("operational_start")
		private String operationalStart;
		@SerializedName("mikrotrans")
		private boolean mikrotrans;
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

	/**
	 * Each of the four entries is a separate class with the same label/value JSON shape, so the
	 * declared type decides which getter a caller gets: payment exposes only value, price only
	 * label, hour and day both.
	 */
	public static class OperationalFare {
		@SerializedName("payment")
		private ValueOption payment;
		@SerializedName("price")
		private LabelOption price;
		@SerializedName("hour")
		private LabelValuePair hour;
		@SerializedName("day")
		private LabelValueOption day;

		public LabelValueOption getDay() {
			return day;
		}

		public LabelValuePair getHour() {
			return hour;
		}

		public ValueOption getPayment() {
			return payment;
		}

		public LabelOption getPrice() {
			return price;
		}
	}

	public static class ValueOption {
		@SerializedName("label")
		private String label;
		@SerializedName("value")
		private String value;

		public String getValue() {
			return value;
		}
	}

	public static class LabelOption {
		@SerializedName("label")
		private String label;
		@SerializedName("value")
		private String value;

		public String getLabel() {
			return label;
		}
	}

	public static class LabelValueOption {
		@SerializedName("label")
		private String label;
		@SerializedName("value")
		private String value;

		public String getLabel() {
			return label;
		}

		public String getValue() {
			return value;
		}
	}

	public static class LabelValuePair {
		@SerializedName("label")
		private String label;
		@SerializedName("value")
		private String value;

		public String getLabel() {
			return label;
		}

		public String getValue() {
			return value;
		}
	}
}
