package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import java.io.Serializable;

import s9.c_2;

/**
 * Top category entry. categoryReportTotal is a primitive int, so it stays 0 if never assigned.
 */
public class MyReportStatisticCategoryResponse implements Serializable {

    @c_2("category_icon_url")
    public String categoryReportIcon;
    @c_2("category_name")
    public String categoryReportName;
    @c_2("total")
    public int categoryReportTotal;

}
