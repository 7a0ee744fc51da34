/*
 * Loads three home screen sections independently, each into its own LiveData: up to 20 events from
 * the jaki source, up to 5 from the twitter source, and the news highlights. start and
 * loadAllSections launch all three requests back to back without waiting on one another. Each
 * request posts loading, then success or error. Nothing is cached and no request checks for one
 * already in progress, so every call issues fresh requests. Once dismissBerita has been called,
 * news highlights are no longer requested for the life of this view model.
 */
package app.viewmodel4;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.repository.EventListParam;

import app.event.BeritaRepository;
import app.event.BeritaRepositoryImpl;
import app.event.EventRepository;
import app.event.EventRepositoryImpl;
import app.event.ListCallback;
import app.model2.EventListState;
import app.model2.NewsListHolder;
import app.model2.NewsListState;
import app.service.Callback;

import java.util.List;

public class EventViewModel extends AndroidViewModel implements HomeViewModelContract {

    private final MutableLiveData<EventListState> jakiEventsState;
    private final MutableLiveData<EventListState> twitterEventsState;
    private final MutableLiveData<NewsListState> beritaListState;

    private final EventRepository eventRepository;
    private final BeritaRepository beritaRepository;
    /**
     * Starts false and is only ever set to true, so a dismissal lasts until the view model is
     * discarded.
     */
    private boolean beritaDismissed;

    public EventViewModel(Application application) {
        this(application, new EventRepositoryImpl(application), new BeritaRepositoryImpl(application));
    }

    public EventViewModel(Application application, EventRepository eventRepository, BeritaRepository beritaRepository) {
        super(application);
        this.jakiEventsState = new MutableLiveData<>();
        this.twitterEventsState = new MutableLiveData<>();
        this.beritaListState = new MutableLiveData<>();
        this.eventRepository = eventRepository;
        this.beritaRepository = beritaRepository;
    }

    /**
     * Records that the user closed the news highlights; later loads leave them out.
     */
    @Override
    public void dismissBerita() {
        beritaDismissed = true;
    }

    @Override
    public void loadBeritaHighlights() {
        // Returns without posting anything, so a news list posted before the dismissal stays in
        // the LiveData.
        if (beritaDismissed) {
            return;
        }
        beritaListState.postValue(NewsListState.loading());
        beritaRepository.fetchList(new Callback<NewsListHolder>() {
            @Override
            public void onError(String e) {
                beritaListState.postValue(NewsListState.error(e));
            }

            @Override
            public void onSuccess(NewsListHolder entity) {
                // The list is posted straight from the holder and not kept, so each load goes back
                // to the repository.
                beritaListState.postValue(NewsListState.success(entity.getList()));
            }
        });
    }

    @Override
    public void loadAllSections() {
        // The order here only sets which request starts first; results arrive in whatever order
        // the repository calls back.
        loadJakiEvents();
        loadTwitterEvents();
        loadBeritaHighlights();
    }

    public void loadJakiEvents() {
        jakiEventsState.postValue(EventListState.loading());
        EventListParam param = new EventListParam();
        param.setSource("jaki");
        param.setLimit(20);
        eventRepository.fetchList(param, new ListCallback<Event>() {
            @Override
            public void onLoaded(List<Event> items, String cursor) {
                // The cursor is ignored, so only the first page of 20 events is shown.
                jakiEventsState.postValue(EventListState.success(items, false));
            }

            @Override
            public void onError(String e) {
                jakiEventsState.postValue(EventListState.error(e));
            }
        });
    }

    public void loadTwitterEvents() {
        twitterEventsState.postValue(EventListState.loading());
        EventListParam param = new EventListParam();
        param.setSource("twitter");
        param.setLimit(5);
        eventRepository.fetchList(param, new ListCallback<Event>() {
            @Override
            public void onLoaded(List<Event> items, String cursor) {
                // The list holds at most the 5 items requested above; its cursor is ignored as
                // well.
                twitterEventsState.postValue(EventListState.success(items, false));
            }

            @Override
            public void onError(String e) {
                twitterEventsState.postValue(EventListState.error(e));
            }
        });
    }

    @Override
    public LiveData<EventListState> getJakiEventsState() {
        return jakiEventsState;
    }

    @Override
    public void start() {
        loadAllSections();
    }

    @Override
    public LiveData<NewsListState> getBeritaListState() {
        return beritaListState;
    }


}
