/*
 * Gson-mapped public, private and overall report counts, read from the object under the laporan
 * key of ReportStatisticResponse.
 */
package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MyReportStatisticResponse implements Serializable {

    @SerializedName("public")
    public int publicReportTotal;
    @SerializedName("private")
    public int privateReportTotal;
    @SerializedName("total")
    public int allReportTotal;

}
