package jalrilor;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.obnelor.model.InquiryJalriLorViewState;

/**
 * Interface for Inquiry JalriLor
 */
public interface InquiryJalriLorView {
    /**
     * Inquire JalriLor transaction
     */
    void inquireJalriLor(String merchantName, String idType, String idNumber, String noteID);

    /**
     * Get inquiry result state for UI updates
     */
    LiveData<InquiryJalriLorViewState> getViewState();
}
