/*
 * Contract for submitting DlSpptData for download and observing the submit view state.
 */
package app.syrefen;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenSubmitViewState;

public interface SyrefenSubmitViewModel {

    void submit(DlSpptData spptData);

    LiveData<SyrefenSubmitViewState> getState();

}
