package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import java.io.Serializable;

import s9.c_2;

/**
 * allReportTotal is taken as given. It is not computed from the public and private counts.
 */
public class MyReportStatisticResponse implements Serializable {

    @c_2("public")
    public int publicReportTotal;
    @c_2("private")
    public int privateReportTotal;
    @c_2("total")
    public int allReportTotal;

}
