/*
 * Gson model for a journey reply with a string status, a message and one JourneyData. JourneyData
 * holds a name, a brcode, a fare block and an ordered array of JourneyStop. Each stop carries its
 * own halte id and a halte_next_id string, as read from the JSON. Fields missing from the JSON
 * stay null.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** Journey response; {@code data} is a single object. */
public class JourneyResponse {
	@SerializedName("data")
	private JourneyData data;
	/**
	 * Mapped as String here, whereas HalteDetailResponse maps the same key as int.
	 */
	@SerializedName("status")
	private String status;
	@SerializedName("message")
	private String message;

	public JourneyData getData() {
		return data;
	}

	public static class JourneyData {
		@SerializedName("brcode")
		private String brcode;
		@SerializedName("name")
		private String name;
		@SerializedName("operational")
		private JourneyFare operational;
		/**
		 * Gson fills the array in JSON order; an absent key leaves it null rather than empty.
		 */
		@SerializedName("journey")
		private JourneyStop[] journey;

		public JourneyStop[] getJourney() {
			return journey;
		}

		public String getName() {
			return name;
		}

		public JourneyFare getOperational() {
			return operational;
		}
	}

	public static class JourneyStop {
		@SerializedName("id")
		private String id;
		@SerializedName("rute_trip_id")
		private String ruteTripId;
		@SerializedName("rute_code")
		private String ruteCode;
		@SerializedName("halte_id")
		private String halteId;
		@SerializedName("name")
		private String name;
		@SerializedName("halte_type")
		private String halteType;
		/**
		 * Read as a plain string; nothing in this model checks that it matches another stop's
		 * halteId.
		 */
		@SerializedName("halte_next_id")
		private String halteNextId;

		public String getHalteId() {
			return halteId;
		}

		public String getHalteNextId() {
			return halteNextId;
		}

		public String getHalteType() {
			return halteType;
		}

		public String getName() {
			return name;
		}

		public String getRuteCode() {
			return ruteCode;
		}

		public String getRuteTripId() {
			return ruteTripId;
		}
	}

	/**
	 * Has the same shape as HalteDetailResponse.OperationalFare, but the nested classes are
	 * distinct types, so objects from the two responses are not interchangeable.
	 */
	public static class JourneyFare {
		@SerializedName("payment")
		private PaymentOption payment;
		@SerializedName("price")
		private PriceOption price;
		@SerializedName("hour")
		private HourOption hour;
		@SerializedName("day")
		private DayOption day;

		public DayOption getDay() {
			return day;
		}

		public HourOption getHour() {
			return hour;
		}

		public PaymentOption getPayment() {
			return payment;
		}

		public PriceOption getPrice() {
			return price;
		}
	}

	public static class PaymentOption {
		@SerializedName("label")
		private String label;
		@SerializedName("value")
		private String value;

		public String getValue() {
			return value;
		}
	}

	public static class PriceOption {
		@SerializedName("label")
		private String label;
		@SerializedName("value")
		private String value;

		public String getLabel() {
			return label;
		}
	}

	public static class HourOption {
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

	public static class DayOption {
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
