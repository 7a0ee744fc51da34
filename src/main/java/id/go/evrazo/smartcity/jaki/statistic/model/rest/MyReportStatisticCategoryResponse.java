/*
 * Gson-mapped figures for one report category (icon URL, name and report count), which
 * ReportStatisticResponse.toStatistic copies into ReportStatistic.
 */
package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MyReportStatisticCategoryResponse implements Serializable {

    @SerializedName("category_icon_url")
    public String categoryReportIcon;
    @SerializedName("category_name")
    public String categoryReportName;
    @SerializedName("total")
    public int categoryReportTotal;

}
