/*
 * Wraps a single StatusLaporan value, which is exposed read-only through getData.
 */
package app.report6;

import id.go.evrazo.smartcity.jaki.laporan.myreport.model.StatusLaporan;

public class ReportStatusHolder {

    private StatusLaporan data;

    public StatusLaporan getData() {
        return data;
    }
}
