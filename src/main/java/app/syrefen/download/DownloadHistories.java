/*
 * Holds the list of download history records as one settable value, used as the data of
 * DownloadHistoriesResource.
 */
package app.syrefen.download;

import java.util.List;

public class DownloadHistories {
    private List<DownloadHistory> histories;

    public List<DownloadHistory> getHistories() {
        return histories;
    }

    public void setHistories(final List<DownloadHistory> histories) {
        this.histories = histories;
    }
}
