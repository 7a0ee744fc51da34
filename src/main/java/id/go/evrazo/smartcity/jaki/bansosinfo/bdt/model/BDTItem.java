package id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BDTItem implements Serializable {
    /**
     * The Id field that is annotated with @Expose includes the id
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The Field that is annotated with @Expose includes object,
     * and the tag is "dataTahun", and the type is List<DataTahun>
     */
    @Expose
    @SerializedName("dataTahun")
    private List<DataTahun> dataTahun;
    /**
     * The Field that is annotated with @Expose includes objects,
     * and the tag is "status_dtks", and the type of status is String
     */
    @Expose
    @SerializedName("status_dtks")
    private String statusDTKS;
    /********
     * The Periode Field that is annotated with @Expose
     * includes object,
     * the tag is "periode_update" and the type is String
     */
    @Expose
    @SerializedName("periode_update")
    private String periodeUpdate;
    /***
     * The Label Field that is annotated with @Expose
     * includes Label
     * and the type is String
     */
    @Expose
    @SerializedName("label")
    private String label;


    /**
     * The Get Field return the list of
     * the year
     *
     * @return the value of List<DataTahun>
     */
    public List<DataTahun> getDataTahun() {
        // Returns the stored list itself. It is null when the JSON has no "dataTahun" key.
        return dataTahun;
    }

    /*******
     * Get the field return the value to ID
     *
     * @Return the value of String id
     */
    public String getId() {
        return id;
    }


    /********
     * The Label return the value of string
     * for the label
     *
     * @Return the value of the string label
     */
    public String getLabel() {
        return label;
    }

    /*********
     * The Periode Update return
     * the value of the string
     *
     * @return the value of string periode's update
     */
    public String getPeriodeUpdate() {
        return periodeUpdate;
    }

    /*********
     * The Status DTKS return
     * the value of the string
     *
     * @return the value of string Status DTKS
     */
    public String getStatusDTKS() {
        return statusDTKS;
    }

}
