package app.tax3;

import app.data.TaxpayerProfile;
import app.data.TaxpayerResult;

/**
 * Screen contract driven by StatusBinder, which calls setLoading, then showDetail or showMessage.
 */
public interface StatusView {

    void showStatus(TaxpayerResult page);

    void setLoading(boolean loading);

    void showMessage(String message);

    void showDetail(TaxpayerProfile data);
}
