/*
 * The contract for the setma screen: a held SetmaConfig plus three pairs of observable state and
 * load method, for interest, for detail by period and tax type, and for the payment code. Callers
 * observe each LiveData and call the matching load method, and results arrive as new states.
 */
package app.tax.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.state.CodeResource;
import app.regional.SetmaBungaState;
import app.regional.SetmaDetailState;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

public interface SetmaViewModel {

    SetmaConfig getSetmaConfig();

    LiveData<SetmaBungaState> getSetmaConfigState();

    void loadSetmaConfig(SetmaConfig setmaConfig);

    LiveData<SetmaDetailState> getSetmaDetailState();

    void loadSetmaDetail(String taxPeriod, TaxType taxType);

    LiveData<CodeResource> getPaymentCodeState();

    void loadPaymentCode(SetmaConfig config);
}
