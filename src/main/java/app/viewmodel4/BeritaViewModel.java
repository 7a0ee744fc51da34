/*
 * Holds the state of a news list and of a single news item as LiveData for the UI, loading both
 * through a BeritaRepository. Each successful fetch is kept in memory: the list in cachedBeritas
 * and the item in currentBerita. The load methods repost these cached values instead of calling
 * the repository again. The fetch and request methods always go to the repository, and an error
 * posts an error state while keeping any earlier cached value.
 */
package app.viewmodel4;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.BeritaRepository;
import app.event.BeritaRepositoryImpl;
import app.model2.NewsListHolder;
import app.model2.NewsListState;
import app.model2.NewsState;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import java.util.List;

public class BeritaViewModel extends AndroidViewModel implements BeritaViewModelContract {

    private final BeritaRepository beritaRepository;
    private final MutableLiveData<NewsListState> beritaListState;
    private final MutableLiveData<NewsState> beritaDetailState;
    /**
     * Null until the first successful list fetch; after that, loadBeritaList never reaches the
     * repository again.
     */
    private List<BeritaJakarta> cachedBeritas;
    private BeritaJakarta currentBerita;

    public BeritaViewModel(Application application) {
        this(application, new BeritaRepositoryImpl(application));
    }

    public BeritaViewModel(Application application, BeritaRepository beritaRepository) {
        super(application);
        this.beritaRepository = beritaRepository;
        this.beritaListState = new MutableLiveData<>();
        this.beritaDetailState = new MutableLiveData<>();
    }

    @Override
    public LiveData<NewsState> getBeritaDetailState() {
        return beritaDetailState;
    }

    @Override
    public void loadBeritaDetail(String id) {
        // Reuses the cached item only when its id matches. The id must be non-null whenever an
        // item is cached, since equals is called on it.
        if (currentBerita != null && id.equals(currentBerita.getId())) {
            beritaDetailState.postValue(NewsState.success(currentBerita));
            return;
        }
        requestBeritaDetail(id);
    }

    public void requestBeritaDetail(String id) {
        NewsState state = beritaDetailState.getValue();
        // Drops the call while a detail request is in flight. The setValue below updates the value
        // at once, so a second call on the main thread already sees loading.
        if (state != null && state.isProgress()) {
            return;
        }
        beritaDetailState.setValue(NewsState.loading());
        beritaRepository.fetchDetail(id, new Callback<BeritaJakarta>() {
            @Override
            public void onError(String e) {
                beritaDetailState.postValue(NewsState.error(e));
            }

            @Override
            public void onSuccess(BeritaJakarta entity) {
                currentBerita = entity;
                beritaDetailState.postValue(NewsState.success(entity));
            }
        });
    }

    @Override
    public void loadBeritaList() {
        if (cachedBeritas != null) {
            beritaListState.postValue(NewsListState.success(cachedBeritas));
        } else {
            fetchBeritaList();
        }
    }

    @Override
    public void fetchBeritaList() {
        // Unlike the detail request, this has no progress check, so each call starts a new
        // repository request.
        beritaListState.postValue(NewsListState.loading());
        beritaRepository.fetchList(new Callback<NewsListHolder>() {
            @Override
            public void onError(String e) {
                beritaListState.postValue(NewsListState.error(e));
            }

            @Override
            public void onSuccess(NewsListHolder entity) {
                cachedBeritas = entity.getList();
                beritaListState.postValue(NewsListState.success(entity.getList()));
            }
        });
    }

    @Override
    public LiveData<NewsListState> getBeritaListState() {
        return beritaListState;
    }


}
