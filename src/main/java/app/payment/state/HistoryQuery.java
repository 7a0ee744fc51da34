/*
 * Mutable query holder for payment history requests, made of a filter, paging values and a type
 * string. Every field is a nullable reference that stays null until its setter is called.
 */
package app.payment.state;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;

public class HistoryQuery {

    private PaymentHistoryFilter filter;
    /**
     * Limit and start are boxed Integers, so an unset value reads as null rather than 0.
     */
    private Integer limit;
    private Integer start;
    private String type;

    public PaymentHistoryFilter getFilter() {
        return filter;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getStart() {
        return start;
    }

    public String getType() {
        return type;
    }

    public void setFilter(PaymentHistoryFilter filter) {
        this.filter = filter;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public void setType(String type) {
        this.type = type;
    }
}
