/*
 * Serializable holder for a report source's id, name and icon URL.
 */
package id.go.evrazo.smartcity.jaki.report.model;

import java.io.Serializable;

public class ReportSource implements Serializable {

    private String id;
    private String name;
    private String iconUrl;
}
