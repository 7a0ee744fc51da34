package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import java.io.Serializable;

import s9.c_2;

/**
 * Kabupaten entry. The total is a primitive int and stays 0 if never assigned.
 */
public class MyReportStatisticKabupatenResponse implements Serializable {

    @c_2("kabupaten_name")
    public String kabupatenReportName;

    @c_2("total")
    public int kabupatenReportTotal;

}
