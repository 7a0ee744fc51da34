/*
 * Mutable, serializable holder of the values gathered for one Setma payment: nop, tax type, year,
 * period, detail, amounts and the chosen payment method and option. Fields start null and are set
 * one at a time through setters or all at once through copyFrom; nothing here checks that they are
 * complete.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional.model;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;

import java.io.Serializable;

public class SetmaConfig implements Serializable {
  private SetmaDetail detail;
  private String nop;
  private PaymentMethod paymentMethod;
  private PaymentMethodOption paymentMethodOption;
  private Period period;
  private SetmaValue setmaValue;
  private TaxType taxType;
  private String year;

  /**
   * Shallow copy of all eight fields: detail, period, setmaValue and the payment objects are
   * shared, not cloned, so a later change to the other config's SetmaValue also shows here. A null
   * other throws NullPointerException.
   */
  public void copyFrom(SetmaConfig other) {
    this.nop = other.nop;
    this.taxType = other.taxType;
    this.detail = other.detail;
    this.year = other.year;
    this.period = other.period;
    this.setmaValue = other.setmaValue;
    this.paymentMethod = other.paymentMethod;
    this.paymentMethodOption = other.paymentMethodOption;
  }

  public SetmaDetail getDetail() {
    return detail;
  }

  public String getNop() {
    return nop;
  }

  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  public PaymentMethodOption getPaymentMethodOption() {
    return paymentMethodOption;
  }

  public Period getPeriod() {
    return period;
  }

  public SetmaValue getSetmaValue() {
    return setmaValue;
  }

  public TaxType getTaxType() {
    return taxType;
  }

  public String getYear() {
    return year;
  }

  public void setDetail(SetmaDetail detail) {
    this.detail = detail;
  }

  public void setNop(String nop) {
    this.nop = nop;
  }

  public void setPaymentMethod(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public void setPaymentMethodOption(PaymentMethodOption paymentMethodOption) {
    this.paymentMethodOption = paymentMethodOption;
  }

  public void setPeriod(Period period) {
    this.period = period;
  }

  public void setSetmaValue(SetmaValue setmaValue) {
    this.setmaValue = setmaValue;
  }

  public void setTaxType(TaxType taxType) {
    this.taxType = taxType;
  }

  public void setYear(String year) {
    this.year = year;
  }
}
