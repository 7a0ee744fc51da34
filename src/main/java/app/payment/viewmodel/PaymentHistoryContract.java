/*
 * Declares a view-model surface with two separately paged history lists, each with its own
 * LiveData plus reload and load-more calls, along with a tax type list and a stored filter.
 */
package app.payment.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.state.HistoryQuery;
import app.regional.TaxTypesState;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryViewState;

public interface PaymentHistoryContract {

    LiveData<PaymentHistoryViewState> getSecondaryHistory();

    LiveData<TaxTypesState> getTaxTypes();

    /**
     * Reload restarts a list from its first page, while load-more appends the next page.
     */
    void reloadSecondaryHistory(HistoryQuery historyQuery);

    void setFilter(PaymentHistoryFilter filter);

    void loadMoreSecondaryHistory(HistoryQuery historyQuery);

    LiveData<PaymentHistoryViewState> getPrimaryHistory();

    void reloadPrimaryHistory(HistoryQuery historyQuery);

    void loadMorePrimaryHistory(HistoryQuery historyQuery);

    PaymentHistoryFilter getFilter();
}
