/*
 * Shows commodity prices as a horizontal card list on the home screen, fed by a presenter that
 * reports back through the PriceInfoView callbacks. onCreate builds the presenter.
 * onActivityCreated wires the retry/progress mediator, the show-all title click and the horizontal
 * layout manager, then starts the presenter. show swaps in a new adapter and flips the switcher to
 * the list, while showMessage and showProgress flip it to the retry/progress child. The view
 * fields are read but never assigned here; PriceInfoFragment_ binds them.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.RetryProgressMediator;
import id.go.evrazo.smartcity.jaki.home.presenter.PriceInfoPresenter;
import id.go.evrazo.smartcity.jaki.home.presenter.PriceInfoPresenterImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.DetailCommodityActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.PriceInfoActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.adapter.CommodityListHomeAdapter;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractorImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityDataResponse;

import java.util.List;

public class PriceInfoFragment extends Fragment implements PriceInfoView,
                                                           AdapterListener<HomeCommodityDataResponse> {

    protected LinearLayout priceInfoCardGroup;
    protected LinearLayout priceInfoTitleGroup;
    protected ViewSwitcher priceInfoSwitcher;
    protected RecyclerView priceInfoRecyclerView;
    protected ViewSwitcher retryProgressGroup;

    private RetryProgressMediator retryProgressMediator;
    private Analytics analytics;
    private PriceInfoPresenter presenter;

    public static PriceInfoFragment newInstance() {
        Bundle arguments = new Bundle();

        // newInstance returns the subclass PriceInfoFragment_, which inflates the layout and
        // assigns the view fields; a bare PriceInfoFragment would leave them null.
        PriceInfoFragment fragment = new PriceInfoFragment_();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // With the instance retained, onCreate does not rerun on a configuration change, so the
        // presenter built here is kept across it.
        setRetainInstance(true);
        presenter = providePresenter();
    }

    /**
     * Protected so a subclass can supply its own presenter; it relies on getActivity() being
     * non-null, which holds once the fragment is attached and onCreate runs.
     */
    protected PriceInfoPresenter providePresenter() {
        Application application = getActivity().getApplication();
        PriceInfoInteractorImpl interactor = new PriceInfoInteractorImpl(application);
        return new PriceInfoPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        analytics = Analytics.newInstance(getActivity());
        // When the retry action fires, the mediator calls refresh, which hands off to
        // presenter.refresh.
        retryProgressMediator = new RetryProgressMediator(retryProgressGroup,
                this::refresh);
        priceInfoTitleGroup.setOnClickListener(view -> {
            startActivity(PriceInfoActivity.newIntent(getActivity()));
            analytics.trackAction(R.string.analytics_feature_home,
                    R.string.analytics_action_home_price_info_show_all);
        });

        priceInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));

        // start comes after the mediator, click listener and layout manager are set, so any
        // callback it triggers finds them ready.
        presenter.start();
    }

    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void show(List<HomeCommodityDataResponse> items) {
        // An empty list hides the whole card group rather than showing an empty carousel, and the
        // switcher is left on whichever child it last showed.
        if (items.size() == 0) {
            priceInfoCardGroup.setVisibility(View.GONE);
            return;
        }

        priceInfoCardGroup.setVisibility(View.VISIBLE);

        // Each call builds a fresh adapter, so the new list replaces the previous one wholesale.
        CommodityListHomeAdapter adapter = new CommodityListHomeAdapter(items, this);
        priceInfoRecyclerView.setAdapter(adapter);
        // Child 0 shows the list; showMessage and showProgress switch to child 1 for the
        // retry/progress display.
        priceInfoSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onItemClick(HomeCommodityDataResponse item, int position) {
        // Opens the detail screen for the tapped commodity, passing its id and name.
        startActivity(DetailCommodityActivity.newIntent(getActivity(),
                item.getCommodityId(), item.getCommodityName()));
    }

    @Override
    public void showMessage(String message) {
        priceInfoSwitcher.setDisplayedChild(1);
        retryProgressMediator.showRetry(message);
    }

    @Override
    public void showProgress() {
        priceInfoSwitcher.setDisplayedChild(1);
        retryProgressMediator.showProgress();
    }
}
