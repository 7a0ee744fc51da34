/*
 * Mutable, serializable holder of one Skpd payment's nop, tax type, detail and chosen payment
 * method and option. Unlike SetmaConfig it has no year, period or copyFrom; each field is set
 * separately and stays null until then.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional.model;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;

import java.io.Serializable;

public class SkpdConfig implements Serializable {
  private String nop;
  private PaymentMethod paymentMethod;
  private PaymentMethodOption paymentMethodOption;
  /**
   * Carries the amounts as strings inside SkpdDetail rather than as the integer SetmaValue that
   * SetmaConfig uses.
   */
  private SkpdDetail skpdDetail;
  private TaxType taxType;

  public String getNop() {
    return nop;
  }

  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  public PaymentMethodOption getPaymentMethodOption() {
    return paymentMethodOption;
  }

  public SkpdDetail getSkpdDetail() {
    return skpdDetail;
  }

  public TaxType getTaxType() {
    return taxType;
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

  public void setSkpdDetail(SkpdDetail skpdDetail) {
    this.skpdDetail = skpdDetail;
  }

  public void setTaxType(TaxType taxType) {
    this.taxType = taxType;
  }
}
