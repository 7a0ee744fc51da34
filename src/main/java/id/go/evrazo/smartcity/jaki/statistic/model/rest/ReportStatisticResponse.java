/*
 * Gson mapping of a report statistics payload whose nested objects toStatistic flattens into one
 * ReportStatistic. Any nested part may be absent, and the conversion then uses 0 for counts and an
 * empty string for texts, except for the category icon, which becomes null.
 */
package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import report2.ReportStatistic;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ReportStatisticResponse implements Serializable {

    @SerializedName("statisticCategory")
    public MyReportStatisticCategoryResponse myReportStatisticCategory;

    @SerializedName("laporan")
    public MyReportStatisticResponse myReportStatistic;

    @SerializedName("statisticKabupaten")
    public MyReportStatisticKabupatenResponse myReportStatisticKabupaten;

    @SerializedName("user")
    public MyReportStatisticUserResponse myReportStatisticUser;

    /**
     * A missing totalLaporan key leaves this primitive at 0, because Gson does not touch fields
     * that are absent from the JSON.
     */
    @SerializedName("totalLaporan")
    public int grandTotalReport;

    @SerializedName("statisticDuration")
    public String reportFinishDuration;

    /**
     * Each value is guarded on its own section, so one missing section does not affect the others;
     * e.g. a payload with laporan but no statisticCategory yields the real public, private and
     * total counts with category total 0 and an empty category name. Fields of a present section
     * are copied as they are.
     */
    public ReportStatistic toStatistic() {
        ReportStatistic statistic = new ReportStatistic();

        statistic.setGrandTotalReport(this.grandTotalReport);
        statistic.setMyFinishReportDuration(this.reportFinishDuration != null ? this.reportFinishDuration : "");

        statistic.setMyPublicReportTotal(this.myReportStatistic != null ? this.myReportStatistic.publicReportTotal : 0);
        statistic.setMyPrivateReportTotal(this.myReportStatistic != null ? this.myReportStatistic.privateReportTotal : 0);
        statistic.setMyAllReportTotal(this.myReportStatistic != null ? this.myReportStatistic.allReportTotal : 0);

        statistic.setMyCategoryReportTotal(this.myReportStatisticCategory != null ? this.myReportStatisticCategory.categoryReportTotal : 0);
        statistic.setMyCategoryReportName(this.myReportStatisticCategory != null ? this.myReportStatisticCategory.categoryReportName : "");
        // Unlike the name fields, a missing category yields a null icon rather than an empty
        // string.
        statistic.setMyCategoryReportIcon(this.myReportStatisticCategory != null ? this.myReportStatisticCategory.categoryReportIcon : null);

        statistic.setMyKabupatenReportTotal(this.myReportStatisticKabupaten != null ? this.myReportStatisticKabupaten.kabupatenReportTotal : 0);
        statistic.setMyKabupatenReportName(this.myReportStatisticKabupaten != null ? this.myReportStatisticKabupaten.kabupatenReportName : "");

        // Only the user's full name is carried over; id and username are not copied.
        statistic.setUserFullName(this.myReportStatisticUser != null ? this.myReportStatisticUser.userFullName : "");

        return statistic;
    }

}
