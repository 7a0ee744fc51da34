/*
 * Implemented by the activity hosting SetmaPeriodFragment, which casts to it and passes the chosen
 * year and period.
 */
package app.tax.payment;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;

public interface SetmaPeriodHost {

    void submitPeriod(String year, Period period);

    void updateConfig(SetmaConfig config);
}
