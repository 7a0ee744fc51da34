/*
 * Shows a short list of events on the home screen, using a presenter that loads them and calls
 * back show, showProgress or showMessage. onCreate builds the presenter; onActivityCreated sets up
 * the RecyclerView, the retry/progress mediator and a local-broadcast updater, then starts
 * loading. While started, event changes broadcast elsewhere are pushed into the current adapter,
 * and bookmark clicks redraw the list. The whole card is hidden when the event list is empty.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.EmptyAdapter;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.RetryProgressMediator;
import id.go.evrazo.smartcity.jaki.event.EventTabListActivity;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapterListenerHandler;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractorImpl;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDataUpdater;
import id.go.evrazo.smartcity.jaki.home.adapter.EventHomeAdapter;
import id.go.evrazo.smartcity.jaki.home.presenter.HomeNewsPresenter;
import id.go.evrazo.smartcity.jaki.home.presenter.HomeNewsPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.List;

public class HomeNewsFragment extends Fragment implements HomeNewsView {

    protected View rootView;

    protected ViewSwitcher switcher;

    protected RecyclerView newsRecyclerView;

    protected ViewSwitcher retryProgressGroup;

    private EventHomeAdapter adapter;

    private HomeNewsPresenter presenter;

    private Analytics analytics;

    private EventDataUpdater eventDataUpdater;

    private DateTimeFormatParser dateTimeFormatParser;

    private SessionHandler session;

    private RetryProgressMediator retryProgressMediator;

    /**
     * Returns the HomeNewsFragment_ subclass, which inflates the layout and binds the view fields,
     * with an empty argument bundle.
     */
    public static HomeNewsFragment newInstance() {
        Bundle args = new Bundle();
        HomeNewsFragment_ fragment = new HomeNewsFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the presenter and date parser built here
        // persist.
        setRetainInstance(true);
        dateTimeFormatParser = new DateTimeFormatParser();
        presenter = providePresenter();
    }

    /**
     * Protected so a subclass can supply another presenter; it needs an attached activity for the
     * Application.
     */
    protected HomeNewsPresenter providePresenter() {
        Application application = getActivity().getApplication();
        EventInteractorImpl interactor = new EventInteractorImpl(application);
        return new HomeNewsPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The updater listens on app-local broadcasts, so only broadcasts sent within this process
        // reach it.
        eventDataUpdater = new EventDataUpdater(localBroadcastManager);

        this.analytics = Analytics.newInstance(getActivity());
        this.session = SessionHandler.getInstance(getActivity());

        // The layout manager and retry mediator must exist before presenter.start(), since its
        // callbacks use both; tapping retry in the mediator calls refresh.
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        retryProgressMediator = new RetryProgressMediator(retryProgressGroup, this::refresh);

        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening is tied to onStart/onStop, so changes broadcast while the fragment is stopped
        // are not applied to the adapter.
        eventDataUpdater.startListen(eventUpdateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventDataUpdater.stopListen();
    }

    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void show(List<Event> events) {
        // An empty list hides the whole card and keeps any earlier adapter; a null list would
        // throw here.
        if (events.size() == 0) {
            rootView.setVisibility(View.GONE);
            return;
        }

        rootView.setVisibility(View.VISIBLE);

        // A new adapter is built for each delivered list, replacing the previous one that update()
        // used.
        this.adapter = new EventHomeAdapter(getActivity(), dateTimeFormatParser, events, createListener());
        newsRecyclerView.setAdapter(adapter);
        // Child 0 of the switcher is the list and child 1 the retry/progress group.
        switcher.setDisplayedChild(0);
    }

    protected void showAllEventClicked() {
        startActivity(EventTabListActivity.newIntent(getActivity()));
        this.analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_event_show_all);
    }

    @Override
    public void showProgress() {
        // Progress and retry share child 1; the mediator picks which of the two shows inside it.
        switcher.setDisplayedChild(1);
        retryProgressMediator.showProgress();
    }

    @Override
    public void showMessage(String message) {
        switcher.setDisplayedChild(1);
        retryProgressMediator.showRetry(message);
        // The empty adapter clears stale rows behind the retry message; the field adapter is kept,
        // so update() still targets the old list.
        newsRecyclerView.setAdapter(new EmptyAdapter());
    }

    private EventAdapterListenerHandler createListener() {
        return new EventAdapterListenerHandler(getActivity(), session) {
            @Override
            public void onBookmarkClicked(Event event, int position) {
                // The base handler processes the bookmark first, then the whole list is redrawn so
                // the row shows the new state.
                super.onBookmarkClicked(event, position);
                if (HomeNewsFragment.this.adapter != null) {
                    HomeNewsFragment.this.adapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Created with the fragment, so it is ready before onStart registers it.
     */
    private EventDataUpdater.EventUpdateListener eventUpdateListener = new EventDataUpdater.EventUpdateListener() {
        @Override
        public void onEventChanged(Event event) {
            update(event);
        }
    };

    public void update(Event event) {
        // Changes that arrive before the first list is shown are ignored, because no adapter
        // exists yet.
        if (adapter != null) {
            adapter.update(event);
        }
    }

}
