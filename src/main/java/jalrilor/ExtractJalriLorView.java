/*
 * Contract for a view model that runs a QR-data inquiry and an extraction, publishing
 * ExtractJalriLorViewState.
 */
package jalrilor;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.obnelor.model.ExtractJalriLorViewState;

public interface ExtractJalriLorView {
    void inquiryJalriLor(String qrCodeData, String merchantId, String terminalId, String version);
    
    LiveData<ExtractJalriLorViewState> getViewState();
    
    void extractJalriLor(String message);
}
