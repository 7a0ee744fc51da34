/*
 * Exposes a year list and a per-year detail as observable results, plus the calls that start each
 * load.
 */
package app.content;

import androidx.lifecycle.LiveData;

import result.ResultState;
import result.ResultWrapper;

public interface ContentViewModel {
    LiveData<ResultState> getDetail();

    LiveData<ResultWrapper> getData();

    void loadData();

    void loadDetail(String year);
}
