package id.go.evrazo.smartcity.jaki.statistic.model.rest;

import java.io.Serializable;

import s9.c_2;

/**
 * toStatistic copies only userFullName. userId and userName are not used there.
 */
public class MyReportStatisticUserResponse implements Serializable {

    @c_2("id")
    public String userId;

    @c_2("fullname")
    public String userFullName;

    @c_2("username")
    public String userName;

}
