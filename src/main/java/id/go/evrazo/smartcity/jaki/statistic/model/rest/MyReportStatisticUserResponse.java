/*
 * Gson-mapped user id, full name and username; ReportStatisticResponse.toStatistic carries over
 * only the full name.
 */
package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MyReportStatisticUserResponse implements Serializable {

    @SerializedName("id")
    public String userId;

    @SerializedName("fullname")
    public String userFullName;

    @SerializedName("username")
    public String userName;

}
