/*
 * Fetches the top-rank list through a RewardInfoService and publishes loading, success or error as
 * a TopRankListResult on one LiveData.
 */
package app.reward.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.TopRankItem;

import app.reward.RewardInfoService;
import app.reward.RewardRepositoryImpl;
import app.reward.state.TopRankListResult;
import app.service.ListCallback;

import java.util.List;

public class TopRankViewModel extends AndroidViewModel implements TopRankViewModelContract {

    private final RewardInfoService repository;

    private final MutableLiveData<TopRankListResult> topRankLiveData;

    public TopRankViewModel(@NonNull Application application) {
        // Default wiring uses RewardRepositoryImpl; the second constructor accepts any
        // RewardInfoService.
        this(application,  new RewardRepositoryImpl(application));
    }

    public TopRankViewModel(@NonNull Application application, RewardInfoService repository) {
        super(application);
        this.repository = repository;
        this.topRankLiveData = new MutableLiveData<>();
    }

    @Override
    public void loadTopRanks() {

        // There is no in-progress guard here. Each call posts loading and starts a fetch, and the
        // last response to arrive decides the final state. Because every update uses postValue,
        // this may be called off the main thread.
        topRankLiveData.postValue(TopRankListResult.loading());

        repository.fetchTopRanks(new ListCallback<>() {

            @Override
            public void onSuccess(List<TopRankItem> data) {
                topRankLiveData.postValue(TopRankListResult.success(data));
            }

            @Override
            public void onError(String error) {
                topRankLiveData.postValue(TopRankListResult.error(error));
            }
        });
    }

    @Override
    public LiveData<TopRankListResult> getTopRankState() {
        return topRankLiveData;
    }
}
