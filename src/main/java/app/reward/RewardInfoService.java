/*
 * Contract for asynchronous reward lookups: the active period, point history between two date
 * strings, the detail behind one history entry, the top rankings, a downloaded file and a points
 * summary. Each method returns nothing and delivers its outcome through the callback it receives.
 */
package app.reward;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointDetail;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TopRankItem;

import java.io.File;

import app.reward.state.PointSummary;
import app.service.Callback;
import app.service.ListCallback;

public interface RewardInfoService {
    void fetchPeriods(Callback<Period> callback);

    void fetchPointHistory(String startDate, String endDate, ListCallback<PointHistoryItem> callback);

    void fetchPointDetail(PointHistoryItem historyItem, Callback<PointDetail> callback);

    void fetchTopRanks(ListCallback<TopRankItem> callback);

    void downloadFile(String url, Callback<File> callback);

    void fetchRewardSummary(Callback<PointSummary> callback);
}
