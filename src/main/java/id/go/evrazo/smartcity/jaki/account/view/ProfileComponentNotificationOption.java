/*
 * Shows the user's notification settings as a list of toggles and sends each change to a
 * presenter. onCreate builds the presenter and analytics. onActivityCreated attaches a linear
 * layout manager, starts the presenter, requests the config and makes pull-to-refresh repeat that
 * request. The presenter answers through showProgress, showMessage and updateView. A tap on a row
 * flips that item's state locally, redraws the list and sends the new state as a ConfigValue to
 * saveNotificationConfig.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.adapter.NotificationConfigAdapter;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileComponentNotificationInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigItem;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigValue;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfileComponentNotificationPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfileComponentNotificationPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.List;

public class ProfileComponentNotificationOption extends Fragment implements ProfileComponentNotificationOptionView {

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerView recycleView;

    private ProfileComponentNotificationPresenter presenter;
    private NotificationConfigAdapter adapter;
    private SessionHandler sessionHandler;
    private Analytics analytics;

    /**
     * Instantiates the ProfileComponentNotificationOption_ subclass, which binds recycleView and
     * swipeRefreshLayout and ignores view callbacks while no view exists; a plain instance of this
     * class would leave both fields null.
     */
    public static ProfileComponentNotificationOption newInstance() {
        Bundle args = new Bundle();
        ProfileComponentNotificationOption fragment = new ProfileComponentNotificationOption_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment survives configuration changes, so the presenter built on the next
        // line and its in-flight work are kept rather than recreated.
        setRetainInstance(true);
        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Overridable factory; the presenter receives the application, this fragment as its view, and
     * an interactor built from the same application.
     */
    protected ProfileComponentNotificationPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new ProfileComponentNotificationPresenterImpl(application, this, new ProfileComponentNotificationInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sessionHandler = SessionHandler.getInstance(getActivity());
        // The layout manager must be in place before updateView attaches an adapter, or the
        // RecyclerView lays out no rows.
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.start();
        presenter.loadNotificationConfig();
        // Every pull issues the same load as the initial one, and the result again arrives through
        // updateView.
        swipeRefreshLayout.setOnRefreshListener(()-> presenter.loadNotificationConfig());

        analytics.trackShowFeature(R.string.analytics_feature_notification_option);
    }

    @Override
    public void showProgress(final boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void showMessage(String message) {
        MessageDialogFragment
                .newInstance(message)
                .show(getFragmentManager(), "notification_message");
    }

    @Override
    public void updateView(List<ConfigItem> configItemList) {
        // A new adapter is built for each loaded list; the click callback passes only the item to
        // apply and ignores the position.
        adapter = new NotificationConfigAdapter(configItemList, (item, position) -> apply(item));
        recycleView.setAdapter(adapter);
    }

    private void apply(ConfigItem item) {
        // Taps made while the presenter reports a config load are dropped, and the item keeps its
        // current state.
        if(presenter.isLoadingConfig())
            return;

        // The item is flipped in place before saving, so the list shows the new value at once. For
        // example, an item with id 5 and state true becomes false, and the ConfigValue sent
        // carries id 5 and state false.
        item.setState(!item.getState());
        if(adapter!=null)
            adapter.notifyDataSetChanged();
        ConfigValue value = new ConfigValue();
        value.setState(item.getState());
        value.setId(item.getId());
        presenter.saveNotificationConfig(value);
    }
}
