/*
 * Serializable option under a payment method, with an id, label, value and the ordered steps to
 * pay with it; PbbPaymentActivity reads it from the picker result and passes it to the payment
 * code fragment. Equality and hashing use only id, label and value, so two options that differ
 * only in their step lists are equal and hash alike.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.io.Serializable;
import java.util.List;

public class PaymentMethodOption implements Serializable {

    private String id;

    private String label;

    private List<PaymentMethodStep> stepList;

    private String value;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<PaymentMethodStep> getStepList() {
        return stepList;
    }

    public String getValue() {
        return value;
    }

    public void setId(final String id) {
        this.id = id;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain option.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final PaymentMethodOption that = (PaymentMethodOption) o;

        // Each field comparison treats two nulls as equal and null versus non-null as different.
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        return value != null ? value.equals(that.value) : that.value == null;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setStepList(final List<PaymentMethodStep> stepList) {
        this.stepList = stepList;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same three fields as equals, counting null
        // as 0, which keeps hashCode consistent with equals.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentMethodOption{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", value='" + value + '\'' +
                ", stepList=" + stepList +
                '}';
    }
}
