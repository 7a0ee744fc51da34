/*
 * Keeps two independent paged payment history lists, primary and secondary, plus a sorted set of
 * tax types, each exposed through its own LiveData. Both lists use one data source and the same
 * paging rule: pages of 20, a reload that clears the list and leaves the start unset, and a
 * load-more that starts at the current list size. A page shorter than 20 closes the list until the
 * next reload.
 */
package app.payment.viewmodel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.repository.TaxTypeCallbackApi;
import app.payment.repository.TaxTypeRepositoryImpl;
import app.payment.state.HistoryQuery;
import app.regional.TaxTypesState;
import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistory;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryViewState;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import payment.remote.PaymentCodeDataSource;
import payment.remote.RemotePaymentCodeDataSource;

public class PaymentHistoryViewModel extends AndroidViewModel implements PaymentHistoryContract {

    private static final Logger log = LoggerFactory.getLogger(PaymentHistoryViewModel.class);

    private final PaymentCodeDataSource repository;
    private final TaxTypeCallbackApi taxRepository;
    private final MutableLiveData<PaymentHistoryViewState> primaryState;
    private final MutableLiveData<PaymentHistoryViewState> secondaryState;
    private final MutableLiveData<TaxTypesState> taxTypeState;
    private final List<PaymentHistory> primaryHistory;
    private final List<PaymentHistory> secondaryHistory;
    /**
     * A HashSet, so types returned by both tax type fetches are merged, and duplicates are dropped
     * as far as TaxType's equals and hashCode treat them as equal.
     */
    private final Set<TaxType> taxTypes;
    /**
     * Starts true so the first load is allowed. It is cleared when a page returns fewer than 20
     * rows and reset only by a reload.
     */
    private boolean hasMorePrimary = true;
    private boolean hasMoreSecondary = true;
    private volatile boolean primaryLoading;
    private volatile boolean secondaryLoading;
    /**
     * Only stored and returned; no query built in this class reads it.
     */
    private PaymentHistoryFilter filter;

    public PaymentHistoryViewModel(Application application) {
        this(application, new RemotePaymentCodeDataSource(application), new TaxTypeRepositoryImpl(application));
    }

    public PaymentHistoryViewModel(Application application, PaymentCodeDataSource repository, TaxTypeCallbackApi taxRepository) {
        super(application);

        this.repository = repository;
        this.taxRepository = taxRepository;
        this.primaryState = new MutableLiveData<>();
        this.secondaryState = new MutableLiveData<>();
        this.taxTypeState = new MutableLiveData<>();
        this.primaryHistory = new ArrayList<>();
        this.secondaryHistory = new ArrayList<>();
        this.taxTypes = new HashSet<>();
    }

    /**
     * Orders by label with String.compareTo, so labels must be non-null and the order is
     * case-sensitive; for example, "Zakat" sorts before "air".
     */
    private static int compareTaxTypes(TaxType a, TaxType b) {
        return a.getLabel().compareTo(b.getLabel());
    }

    private void loadPrimaryHistory(HistoryQuery query, boolean reload) {
        // getValue shows only values already delivered, so a posted loading state may not be
        // visible yet, and getPrimaryHistory can post ofData over it; the volatile flag covers
        // that gap.
        if (primaryLoading || (primaryState.getValue() != null && primaryState.getValue().isLoading())) return;
        // After a short page, further load-more calls do nothing; reloadPrimaryHistory sets
        // hasMorePrimary back to true before calling here.
        if (!hasMorePrimary) return;
        primaryLoading = true;

        // Mutates the caller's query in place, overriding any limit it carried.
        query.setLimit(20);

        if (reload) {
            // For a reload the start is null; the reload has already cleared the list, so
            // loadingWithData carries it empty.
            query.setStart(null);
            primaryState.postValue(PaymentHistoryViewState.loadingWithData(primaryHistory));
        }
        else {
            // The offset equals the rows already held; for example, two full pages give a size of
            // 40, so the next request starts at 40.
            query.setStart(primaryHistory.size());
            primaryState.postValue(PaymentHistoryViewState.loading());
        }

        repository.fetchPaymentHistory(query, new ListCallback<PaymentHistory>() {
            @Override
            public void onSuccess(List<PaymentHistory> data) {
                primaryLoading = false;
                primaryHistory.addAll(data);
                // A full page of 20 keeps paging open, while a page of 7 closes it.
                hasMorePrimary = data.size() >= 20;
                primaryState.postValue(PaymentHistoryViewState.ofData(primaryHistory, hasMorePrimary));
            }

            @Override
            public void onError(String message) {
                primaryLoading = false;
                // The held rows and hasMorePrimary are left unchanged, so a later load-more
                // retries from the same offset.
                primaryState.postValue(PaymentHistoryViewState.ofError(message));
            }
        });
    }

    private void loadSecondaryHistory(HistoryQuery query, boolean reload) {
        if (secondaryLoading || (secondaryState.getValue() != null && secondaryState.getValue().isLoading())) return;
        if (!hasMoreSecondary) return;
        secondaryLoading = true;

        query.setLimit(20);

        if (reload) {
            query.setStart(null);
            secondaryState.postValue(PaymentHistoryViewState.loadingWithData(secondaryHistory));
        }
        else {
            query.setStart(secondaryHistory.size());
            secondaryState.postValue(PaymentHistoryViewState.loading());
        }

        repository.fetchPaymentHistory(query, new ListCallback<PaymentHistory>() {
            @Override
            public void onSuccess(List<PaymentHistory> data) {
                secondaryLoading = false;
                secondaryHistory.addAll(data);
                int size = data.size();
                hasMoreSecondary = size >= 20;
                secondaryState.postValue(PaymentHistoryViewState.ofData(secondaryHistory, hasMoreSecondary));
            }

            @Override
            public void onError(String message) {
                secondaryLoading = false;
                secondaryState.postValue(PaymentHistoryViewState.ofError(message));
            }
        });
    }

    /**
     * Second step of the tax type load: merges the fetchTaxTypes results into the set, and only
     * then posts success with the sorted union.
     */
    private void loadCachedTaxTypes() {
        taxRepository.fetchTaxTypes(new ListCallback<TaxType>() {
            @Override
            public void onSuccess(List<TaxType> data) {
                taxTypes.addAll(data);
                taxTypeState.postValue(TaxTypesState.success(getSortedTaxTypes()));
            }

            @Override
            public void onError(String s) {
                // The error is posted even if the set already holds the first fetch's results; the
                // next getTaxTypes call then finds the set non-empty and posts success without
                // fetching.
                taxTypeState.postValue(TaxTypesState.error(s));
            }
        });
    }

    /**
     * First step: posts loading, merges the fetchTaxTypesAlt results, then chains into
     * loadCachedTaxTypes. If this step fails, the second fetch is never made.
     */
    private void loadRemoteTaxTypes() {
        taxTypeState.postValue(TaxTypesState.loading());

        taxRepository.fetchTaxTypesAlt(new ListCallback<TaxType>() {
            @Override
            public void onSuccess(List<TaxType> data) {
                taxTypes.addAll(data);
                loadCachedTaxTypes();
            }

            @Override
            public void onError(String s) {
                taxTypeState.postValue(TaxTypesState.error(s));
            }
        });
    }

    /**
     * Builds a fresh sorted list from the set on each call.
     */
    private List<TaxType> getSortedTaxTypes() {
        ArrayList<TaxType> taxTypes = new ArrayList<>(this.taxTypes);
        Collections.sort(taxTypes, PaymentHistoryViewModel::compareTaxTypes);
        return taxTypes;
    }

    @Override
    public LiveData<PaymentHistoryViewState> getSecondaryHistory() {
        // Re-posts the held rows so an observer attaching after earlier loads gets the current
        // data and paging state; with no rows nothing is posted.
        if (secondaryHistory.size() > 0) {
            secondaryState.postValue(PaymentHistoryViewState.ofData(secondaryHistory, hasMoreSecondary));
        }
        return secondaryState;
    }

    @Override
    public LiveData<TaxTypesState> getTaxTypes() {
        // Fetches only while the set is empty. Once it is filled, later calls post the sorted set
        // without contacting the repository.
        if (taxTypes.isEmpty()) {
            loadRemoteTaxTypes();
        }
        else {
            taxTypeState.postValue(TaxTypesState.success(getSortedTaxTypes()));
        }

        return taxTypeState;
    }

    @Override
    public void reloadSecondaryHistory(HistoryQuery historyQuery) {
        hasMoreSecondary = true;
        secondaryHistory.clear();

        loadSecondaryHistory(historyQuery, true);
    }

    @Override
    public void setFilter(PaymentHistoryFilter filter) {
        this.filter = filter;
    }

    @Override
    public void loadMoreSecondaryHistory(HistoryQuery historyQuery) {
        loadSecondaryHistory(historyQuery, false);
    }

    @Override
    public LiveData<PaymentHistoryViewState> getPrimaryHistory() {
        if (primaryHistory.size() > 0) {
            primaryState.postValue(PaymentHistoryViewState.ofData(primaryHistory, hasMorePrimary));
        }
        return primaryState;
    }

    @Override
    public void reloadPrimaryHistory(HistoryQuery query) {
        hasMorePrimary = true;
        primaryHistory.clear();

        loadPrimaryHistory(query, true);
    }

    @Override
    public void loadMorePrimaryHistory(HistoryQuery historyQuery) {
        loadPrimaryHistory(historyQuery, false);
    }

    @Override
    public PaymentHistoryFilter getFilter() {
        return filter;
    }
}
