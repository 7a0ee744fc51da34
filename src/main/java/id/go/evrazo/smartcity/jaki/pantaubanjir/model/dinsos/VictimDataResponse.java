/*
 * Holds one entry made of a type string, a count of individuals and an update time string, filled
 * by Gson from the keys in the annotations.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VictimDataResponse {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Integer rather than int, so a missing count stays null; callers need a null check before
     * unboxing it.
     */
    @SerializedName("individuals")
    @Expose
    private Integer individuals;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getIndividuals() {
        return individuals;
    }

    public void setIndividuals(Integer individuals) {
        this.individuals = individuals;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
