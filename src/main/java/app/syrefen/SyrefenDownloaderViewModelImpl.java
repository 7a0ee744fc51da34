/*
 * Drives two LiveData streams from a SyrefenSource. Relations are loaded once and cached in
 * downloaderData, while NIK checks run on every call. The cache is filled in the success callback
 * before the success state is published, so an observer reacting to success can call getRelations
 * and get results. getRelations reads only that cache and never triggers a load.
 */
package app.syrefen;

import android.app.Application;

import androidx.core.util.Consumer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.syrefen.download.CheckNikResource;
import app.syrefen.download.DownloaderRelations;
import app.syrefen.download.DownloaderRelationsResource;
import app.service.Callback;
import app.tax.SyrefenRepository;
import app.tax.SyrefenSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.CheckNikResult;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderRelation;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderType;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.NikInfo;

import java.util.List;
import java.util.Map;

public class SyrefenDownloaderViewModelImpl extends AndroidViewModel implements SyrefenDownloaderViewModel {

    private static final Logger LOG = LoggerFactory.getLogger(SyrefenDownloaderViewModelImpl.class);

    private final SyrefenSource repository;
    private final MutableLiveData<DownloaderRelationsResource> downloaderState;
    private final MutableLiveData<CheckNikResource> nikState;
    /**
     * Null until a fetch succeeds; written only from the success callback.
     */
    private DownloaderRelations downloaderData;

    public SyrefenDownloaderViewModelImpl(Application application) {
        this(application, new SyrefenRepository(application));
    }

    public SyrefenDownloaderViewModelImpl(Application application, SyrefenSource model) {
        super(application);
        this.repository = model;
        this.downloaderState = new MutableLiveData<>();
        this.nikState = new MutableLiveData<>();
    }

    private boolean isLoading() {
        DownloaderRelationsResource resource = downloaderState.getValue();
        return resource != null && resource.isLoading();
    }

    private void fetchDownloaders() {
        if (isLoading()) {
            return;
        }
        // Setting loading first makes isLoading true for any overlapping call until a callback
        // replaces it.
        downloaderState.setValue(DownloaderRelationsResource.loading());
        repository.fetchRelations(
                new Callback<DownloaderRelations>() {
                    @Override
                    public void onError(String msg) {
                        downloaderState.setValue(DownloaderRelationsResource.error(msg));
                    }

                    @Override
                    public void onSuccess(DownloaderRelations data) {
                        downloaderData = data;
                        downloaderState.setValue(DownloaderRelationsResource.success(data));
                    }
                }
        );
    }

    @Override
    public LiveData<CheckNikResource> nikState() {
        return nikState;
    }

    @Override
    public void checkNik(NikInfo nik) {
        // Unlike the relations load, there is no in-progress guard, so every call sets loading and
        // sends its own request.
        nikState.setValue(CheckNikResource.loading());
        repository.checkNik(nik, new Callback<CheckNikResult>() {
            @Override
            public void onError(String msg) {
                nikState.setValue(CheckNikResource.error(msg));
            }

            @Override
            public void onSuccess(CheckNikResult data) {
                nikState.setValue(CheckNikResource.success(data));
            }
        });
    }

    @Override
    public LiveData<DownloaderRelationsResource> downloaderState() {
        return downloaderState;
    }

    @Override
    public void loadDownloaders() {
        // This covers loading, error and success alike, so after an error this method makes no
        // further fetch.
        if (downloaderState.getValue() != null) {
            // Already requested
            return;
        }
        fetchDownloaders();
    }

    @Override
    public void getRelations(SyrefenDownloaderType type, Consumer<List<SyrefenDownloaderRelation>> consumer) {
        // Does nothing before the first successful load or when the map has no entry for type.
        // Otherwise the consumer is called once, synchronously, with the cached list.
        if (downloaderData == null) {
            return;
        }
        Map<SyrefenDownloaderType, List<SyrefenDownloaderRelation>> relations =
                downloaderData.getRelations();

        List<SyrefenDownloaderRelation> items = relations.get(type);
        if (items != null) {
            consumer.accept(items);
        }
    }
}
