/*
 * The contract for SKPD detail and payment code: observable states with matching load methods,
 * plus getCachedSkpdDetail, which passes the last successfully loaded detail to a consumer when
 * one is held.
 */
package app.tax.viewmodel;

import androidx.lifecycle.LiveData;

import app.common.callback.Consumer;
import app.payment.state.CodeResource;
import app.regional.SkpdDetailState;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

public interface SkpdViewModel {

    void getCachedSkpdDetail(Consumer<SkpdDetail> callback);

    LiveData<SkpdDetailState> getSkpdDetailState();

    void loadSkpdDetail(String taxPeriod, TaxType taxType);

    LiveData<CodeResource> getPaymentCodeState();

    void loadPaymentCode(SkpdConfig skpdConfig);

}
