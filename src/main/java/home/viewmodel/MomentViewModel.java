/*
 * Holds moment results in a MutableLiveData that loadMoment fills: it stores a loading result,
 * calls the MomentSource and posts success or error from the callback. getMoment never starts a
 * load, so callers must call loadMoment themselves.
 */
package home.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.home.data.MomentSource;
import app.home.data.RemoteMomentSource;
import app.beranda.result.MomentResult;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.BerandaMoment;

public class MomentViewModel extends AndroidViewModel implements MomentProvider {
    /**
     * Protected so subclasses can reuse the source and the live data.
     */
    protected final MomentSource momentDataSource;
    protected final MutableLiveData<MomentResult> momentData;

    public MomentViewModel(Application application) {
        this(application, new RemoteMomentSource(application));
    }

    public MomentViewModel(Application application, MomentSource momentDataSource) {
        super(application);
        this.momentData = new MutableLiveData<>();
        this.momentDataSource = momentDataSource;
    }

    @Override
    public LiveData<MomentResult> getMoment() {
        return momentData;
    }

    @Override
    public void loadMoment() {
        // Skip when a load is already running
        MomentResult data = momentData.getValue();
        // The loading result stays stored until the posted outcome is applied on the main thread,
        // so repeated calls in that window return without a second request.
        if (data != null && data.isProgress()) {
            return;
        }
        momentData.setValue(MomentResult.loading());
        momentDataSource.load(new Callback<BerandaMoment>() {
            @Override
            public void onError(String message) {
                momentData.postValue(MomentResult.error(message));
            }

            @Override
            public void onSuccess(BerandaMoment data) {
                momentData.postValue(MomentResult.success(data));
            }
        });
    }
}
