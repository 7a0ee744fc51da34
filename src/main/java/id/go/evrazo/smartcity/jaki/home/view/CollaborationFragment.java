/*
 * Shows a horizontal, shuffled strip of collaboration items on the home screen, or hides the whole
 * card when no item has a large icon URL. A presenter built in onCreate around an
 * AssetsCollaborationInteractor is started in onActivityCreated and reports back through show,
 * showMessage and showProgress. A ViewSwitcher flips between the list (child 0) and a
 * retry/progress group (child 1) driven by RetryProgressMediator, whose retry action calls
 * refresh. Tapping the title opens the full collaboration list and tapping an item opens it
 * through AppUtil; both taps are tracked in analytics.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.collaboration.CollaborationListActivity;
import id.go.evrazo.smartcity.jaki.collaboration.interactor.AssetsCollaborationInteractor;
import id.go.evrazo.smartcity.jaki.collaboration.model.CollaborationItem;
import id.go.evrazo.smartcity.jaki.collaboration.presenter.CollaborationPresenter;
import id.go.evrazo.smartcity.jaki.collaboration.presenter.CollaborationPresenterImpl;
import id.go.evrazo.smartcity.jaki.collaboration.view.CollaborationView;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.adapter.EmptyAdapter;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.RetryProgressMediator;
import id.go.evrazo.smartcity.jaki.home.adapter.CollaborationAdapter;
import id.go.evrazo.smartcity.jaki.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollaborationFragment extends Fragment implements CollaborationView, AdapterListener<CollaborationItem> {

    protected View collaborationCardGroup;

    protected ViewSwitcher switcher;

    protected View collaborationTitleGroup;

    protected RecyclerView collaborationRecyclerView;

    protected ViewSwitcher retryProgressGroup;

    private Analytics analytics;
    private RetryProgressMediator retryProgressMediator;
    private CollaborationPresenter presenter;

    /**
     * Returns the CollaborationFragment_ subclass, which inflates view_home_collaboration and
     * binds the five view fields this class uses.
     */
    public static CollaborationFragment newInstance() {
        Bundle args = new Bundle();
        CollaborationFragment fragment = new CollaborationFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance, before any view exists, and is only
        // started later in onActivityCreated.
        this.presenter = providePresenter();
    }

    /**
     * Protected so that a subclass can supply a different presenter. It needs getActivity() to be
     * non-null, which holds while onCreate runs.
     */
    protected CollaborationPresenter providePresenter() {
        Application application = getActivity().getApplication();
        AssetsCollaborationInteractor interactor = new AssetsCollaborationInteractor(application);
        return new CollaborationPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        analytics = Analytics.newInstance(getActivity());
        collaborationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        collaborationTitleGroup.setOnClickListener(view -> {
            startActivity(CollaborationListActivity.newIntent(getActivity()));
            analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_collaboration_show_all);
        });
        // The mediator must exist before presenter.start(), because the presenter may at once call
        // showProgress or showMessage, and both use it.
        retryProgressMediator =  new RetryProgressMediator(retryProgressGroup, this::refresh);
        presenter.start();
    }

    @Override
    public void show(List<CollaborationItem> data) {
        List<CollaborationItem> filtered = filter(data);
        // Example: with five items that all lack a large icon URL, the card group is hidden. In
        // that case the recycler's current adapter and the switcher's child are left as they were.
        if (filtered.size() == 0) {
            collaborationCardGroup.setVisibility(View.GONE);
            return;
        }
        // The shuffle reorders the new list returned by filter, so the caller's list keeps its
        // order.
        Collections.shuffle(filtered); // shuffle it for random items
        collaborationCardGroup.setVisibility(View.VISIBLE);
        CollaborationAdapter adapter = new CollaborationAdapter(filtered, this);
        collaborationRecyclerView.setAdapter(adapter);
        // Child 0 is the list; selecting it replaces any progress or retry view shown earlier.
        switcher.setDisplayedChild(0);
    }

    // keeps only the items that have a non null largeIconUrl
    private List<CollaborationItem> filter(List<CollaborationItem> data) {
        List<CollaborationItem> items = new ArrayList<>();
        for (CollaborationItem item : data) {
            if (item.getLargeIconUrl() != null)
                items.add(item);
        }
        return items;
    }

    @Override
    public void onItemClick(CollaborationItem item, int position) {
        AppUtil.openApp(getActivity(), item);
        analytics.trackAction(R.string.analytics_category_collaboration, R.string.analytics_action_collaboration_click);
    }

    @Override
    public void showMessage(String message) {
        // Shows the retry state with the message and swaps in an EmptyAdapter, so stale cards are
        // not left in the recycler.
        switcher.setDisplayedChild(1);
        retryProgressMediator.showRetry(message);
        collaborationRecyclerView.setAdapter(new EmptyAdapter());
    }

    @Override
    public void showProgress(boolean show) {
        // showProgress(false) does nothing here. The progress view goes away only when show or
        // showMessage switches the view.
        if (show) {
            switcher.setDisplayedChild(1);
            retryProgressMediator.showProgress();
        }
    }

    /**
     * Serves as the retry action given to RetryProgressMediator and asks the presenter to load the
     * data again.
     */
    public void refresh() {
        presenter.refresh();
    }
}
