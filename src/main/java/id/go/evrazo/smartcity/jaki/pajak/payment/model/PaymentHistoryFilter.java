/*
 * Serializable pair of optional choices for the payment history list: a sort order and a status to
 * keep.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.io.Serializable;

public class PaymentHistoryFilter implements Serializable {

    private SortFilter sort;

    /**
     * Either field may be null; toString then prints null for it.
     */
    private StatusFilter status;

    public SortFilter getSort() {
        return sort;
    }

    public StatusFilter getStatus() {
        return status;
    }

    public void setSort(final SortFilter sort) {
        this.sort = sort;
    }

    public void setStatus(final StatusFilter status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PaymentHistoryFilter{" +
                "status=" + status +
                ", sort=" + sort +
                '}';
    }

    public enum SortFilter {
        LARGEST, SMALLEST
    }

    /**
     * Covers the same three statuses as PaymentHistory.Status but in a different order, so ordinal
     * values of the two enums do not line up.
     */
    public enum StatusFilter {
        PAID, WAIT, EXPIRED
    }

}
