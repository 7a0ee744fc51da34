/*
 * Holds until, untilDays and reason, and no method here reads or writes them.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class Estimation implements Serializable {
    private String until;
    private int untilDays;
    private String reason;

}
