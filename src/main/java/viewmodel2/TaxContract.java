package viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.TaxpayerResult;

/**
 * Exposes a taxpayer profile result as LiveData for observers to watch.
 */
public interface TaxContract {

    LiveData<TaxpayerResult> getTaxState();

}
