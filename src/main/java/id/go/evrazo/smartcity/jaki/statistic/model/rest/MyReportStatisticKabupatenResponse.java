/*
 * Gson-mapped name and report count for a kabupaten, copied into ReportStatistic by
 * ReportStatisticResponse.toStatistic.
 */
package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MyReportStatisticKabupatenResponse implements Serializable {

    @SerializedName("kabupaten_name")
    public String kabupatenReportName;

    @SerializedName("total")
    public int kabupatenReportTotal;

}
