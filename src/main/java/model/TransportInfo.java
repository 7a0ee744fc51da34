/*
 * Gson model for one transport type: an id, a type string, a title/description head, and tariff
 * and operational-hours blocks. Each block holds a label plus an array of label/value rows, and
 * both blocks share the LabelValueEntry class.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class TransportInfo {
	@SerializedName("id")
	private int id;
	@SerializedName("transport_type")
	private String transportType;
	@SerializedName("head")
	private HeadInfo head;
	@SerializedName("tariff")
	private TariffInfo tariff;
	@SerializedName("operational_hours")
	private OperationalHours operationalHours;

	public HeadInfo getHead() {
		return head;
	}

	public OperationalHours getOperationalHours() {
		return operationalHours;
	}

	public TariffInfo getTariff() {
		return tariff;
	}

	public static class HeadInfo {
		@SerializedName("title")
		private String title;
		@SerializedName("description")
		private String description;

		public String getDescription() {
			return description;
		}

		public String getTitle() {
			return title;
		}
	}

	public static class LabelValueEntry {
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

	public static class OperationalHours {
		@SerializedName("label")
		private String label;
		/**
		 * Maps the plural key "values"; the array keeps JSON order and is null when the key is
		 * absent.
		 */
		@SerializedName("values")
		private LabelValueEntry[] values;

		public String getLabel() {
			return label;
		}

		public LabelValueEntry[] getValues() {
			return values;
		}
	}

	public static class TariffInfo {
		@SerializedName("label")
		private String label;
		/**
		 * Same shape as OperationalHours, so code that renders label/value rows can treat both
		 * blocks alike through getValues.
		 */
		@SerializedName("values")
		private LabelValueEntry[] values;

		public String getLabel() {
			return label;
		}

		public LabelValueEntry[] getValues() {
			return values;
		}
	}
}
