/*
 * Gson model of one given relief item entry; @SerializedName maps the snake_case keys, and @Expose
 * marks each field for a Gson built to handle only exposed fields.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One kind of relief item for a flood: its name, how many and in what unit.
 */
public class GivenItemDataResponse {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed, so a missing or null quantity stays null rather than 0; unboxing it without a check
     * throws.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    @SerializedName("unit")
    @Expose
    private String unit;

    /**
     * Kept as the raw text of the reply; no date parsing happens here.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
