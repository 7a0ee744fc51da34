/*
 * Shows ListMarketInCommodityDataResponse items for one marketId in a RecyclerView, with loading
 * delegated to a MarketListInCommodityPresenter that reports back through the
 * MarketListInCommodityView methods. onCreate builds the presenter, and onActivityCreated sets up
 * the list, then calls start and refreshData on the presenter. Argument injection and the binding
 * of recycleView come from the MarketListInCommodityFragment_ subclass.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.app.Application;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.priceinfo.adapter.MarketListInCommodityAdapter;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractorImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.MarketListInCommodityPresenter;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.MarketListInCommodityPresenterImpl;

import java.util.List;

public class MarketListInCommodityFragment extends Fragment
    implements MarketListInCommodityView, AdapterListener<ListMarketInCommodityDataResponse> {

    protected String marketId;

    protected RecyclerView recycleView;

    private MarketListInCommodityPresenter presenter;

    /**
     * Creates the subclass because only it copies the "marketId" argument into marketId and binds
     * recycleView. A plain instance would hand a null marketId to the presenter.
     */
    public static MarketListInCommodityFragment newInstance(String marketId) {
        Bundle args = new Bundle();
        args.putString("marketId", marketId);
        MarketListInCommodityFragment fragment;
        fragment = new MarketListInCommodityFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = createPresenter();
    }

    private MarketListInCommodityPresenter createPresenter() {
        // Needs an attached activity, and it reads marketId now, so the argument must already be
        // injected by the time this runs.
        Application application = getActivity().getApplication();
        PriceInfoInteractorImpl interactor = new PriceInfoInteractorImpl(
            application);
        return new MarketListInCommodityPresenterImpl(application, this,
            interactor, marketId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // recycleView was bound during onViewCreated, which runs before this callback. start is
        // called before refreshData.
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.start();
        presenter.refreshData();
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showError(String errorMessage) {
        // Skips the dialog when the fragment is not resumed, because committing a DialogFragment
        // after state has been saved can throw; the message is then lost.
        if (isResumed()) {
            MessageDialogFragment.newInstance(errorMessage).show(getFragmentManager(), "contact_info");
        }
    }

    @Override
    public void showMarket(List<ListMarketInCommodityDataResponse> data) {
        // Each call creates a new adapter that replaces the previous list. Nested scrolling is
        // turned off so that an enclosing scroll container handles scrolling.
        MarketListInCommodityAdapter adapter = new MarketListInCommodityAdapter(data, this);
        recycleView.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(recycleView, false);
    }

    @Override
    public void onItemClick(ListMarketInCommodityDataResponse model, int position) {

    }
}
