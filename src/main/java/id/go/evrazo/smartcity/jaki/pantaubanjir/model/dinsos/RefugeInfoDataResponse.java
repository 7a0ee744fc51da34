/*
 * Holds counts of individuals and families plus an update time kept as a raw string, filled by
 * Gson from the snake_case keys named in the annotations.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefugeInfoDataResponse {

    /**
     * Both counts are Integer, so a missing or JSON null value stays null; unboxing either into
     * int before a null check throws NullPointerException.
     */
    @SerializedName("individuals")
    @Expose
    private Integer individuals;
    @SerializedName("families")
    @Expose
    private Integer families;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getIndividuals() {
        return individuals;
    }

    public void setIndividuals(Integer individuals) {
        this.individuals = individuals;
    }

    public Integer getFamilies() {
        return families;
    }

    public void setFamilies(Integer families) {
        this.families = families;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
