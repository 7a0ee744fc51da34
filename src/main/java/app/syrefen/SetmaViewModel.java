/*
 * Contract for loading a Setma entry by transaction id and observing its download-history state.
 */
package app.syrefen;

import androidx.lifecycle.LiveData;

import app.syrefen.download.DownloadHistoriesResource;

public interface SetmaViewModel {
    
    void loadSetma(String txId);

    LiveData<DownloadHistoriesResource> getState();

}
