package app.payment.ui;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;

/**
 * Payment History Filter listener.
 */
public interface PaymentHistoryFilterListener {

    /**
     * Triggered when filter changed.
     *
     * @param filter    the active filter.
     */
    void onFilterChanged(PaymentHistoryFilter filter);
}
