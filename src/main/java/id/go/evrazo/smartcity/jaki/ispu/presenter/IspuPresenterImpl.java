/*
 * Loads the value ranges first and then the station readings, and pushes each result to the view.
 * refresh chains two interactor calls. The range callback caches the list in lastRange, shows the
 * table, then starts loadIspuData, and only that second call's callbacks turn progress off. The
 * loading flag blocks a second refresh while a load runs, and start replays it to the view.
 * getValueRange answers from lastRange and stays silent until the first range load succeeds.
 */
package id.go.evrazo.smartcity.jaki.ispu.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.ispu.interactor.IspuInteractor;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuItem;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;
import id.go.evrazo.smartcity.jaki.ispu.view.IspuView;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IspuPresenterImpl implements IspuPresenter {
    private static final Logger logger = LoggerFactory.getLogger(IspuPresenterImpl.class);

    private Application application;
    private IspuView view;
    /**
     * True from refresh until a range error or the end of the readings load. It is written only
     * through updateProgress, so the view's progress state always matches it.
     */
    private boolean loading;
    private IspuInteractor interactor;
    private List<IspuValueRange> lastRange;

    public IspuPresenterImpl(Application application, IspuView view, IspuInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void refresh() {
        // Ignores calls made while a load is still in flight.
        if (loading) return;
        updateProgress(true);
        interactor.getValueRange(new ListInteractorListener<IspuValueRange>() {
            @Override
            public void onSuccess(List<IspuValueRange> result, String message) {
                // Cached before the readings load starts, so getValueRange can still serve it if
                // that load fails.
                lastRange = result;
                view.showTable(result);
                // Progress stays on here; it is turned off only when loadIspuData's callbacks run.
                loadIspuData();
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showCriticalMessage(message);
            }
        });

    }

    private void loadIspuData() {
        interactor.getIspu(new ListInteractorListener<IspuItem>() {
            @Override
            public void onSuccess(List<IspuItem> result, String message) {
                updateProgress(false);
                view.show(result);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                // Shows a fixed no-data string from resources rather than the interactor's
                // message.
                showCriticalMessage(application.getString(R.string.label_ispu_no_data));
            }
        });
    }


    @Override
    public void getValueRange(Consumer<List<IspuValueRange>> callback) {
        // Before the first successful range load, the callback is never invoked.
        if(lastRange != null) {
            callback.apply(lastRange);
        }
    }

    private void showCriticalMessage(String message) {
        view.showCriticalMessage(message);
    }

    private void updateProgress(boolean progress) {
        loading = progress;
        view.showProgress(progress);
    }


}
