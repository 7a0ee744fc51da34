/*
 * Lists the commodities sold in one market. It reads the market id from its arguments and gets a
 * MarketPriceViewModel scoped to this fragment. It then observes the commodity-in-market state and
 * requests a load. CommodityInMarketRenderer turns each state into showMarkets and showMessage
 * calls, while showLoading and item clicks have empty bodies.
 */
package app.priceinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding2.ListHeaderBinding;
import app.picker.ItemClickListener;
import app.pkb.dialog.InfoDialog;
import app.priceinfo.adapter.MarketCommodityAdapter;
import app.priceinfo.viewmodel.MarketPriceViewModel;
import app.priceinfo.viewmodel.MarketViewModelApi;
import resource.ids.StringIds;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketViewState;

import java.util.List;

public class CommodityInMarketFragment extends Fragment implements CommodityInMarketView, ItemClickListener<ListCommodityInMarket> {

    private ListHeaderBinding binding;
    private String marketId;
    private LegacyTracker analytics;
    private MarketViewModelApi viewModel;

    /**
     * The id is stored under "marketId", the key onCreate reads back.
     */
    public static CommodityInMarketFragment newInstance(String marketId) {
        Bundle args = new Bundle();
        args.putString("marketId", marketId);

        CommodityInMarketFragment fragment = new CommodityInMarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments marketId stays null and is passed to the load as null.
            marketId = (args.getString("marketId"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        binding = ListHeaderBinding.inflate(inflater, container, false);
        view = binding.getRootView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment rather than the activity, so its state is not shared with other
        // fragments and is kept only while this fragment lives.
        viewModel = new ViewModelProvider(this).get(MarketPriceViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        viewModel.getCommodityInMarketState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.loadCommoditiesInMarket(marketId);
        // The tracker is created and the code logged on every view creation, not once per fragment
        // as in the other fragments here.
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StringIds.stringAbout);

    }

    @Override
    public void renderState(ListCommodityInMarketViewState state) {
        CommodityInMarketRenderer.render(this, state);
    }

    /**
     * The loading flag pushed by the renderer has no visible effect on this screen.
     */
    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showMessage(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "contact_info");
    }

    @Override
    public void showMarkets(List<ListCommodityInMarket> markets) {
        // firstText is hidden when at least one item exists and shown for an empty list.
        if (markets.size() > 0) {
            binding.firstText.setVisibility(View.GONE);
        } else {
            binding.firstText.setVisibility(View.VISIBLE);
        }

        // secondText is shown whatever the list size.
        binding.secondText.setVisibility(View.VISIBLE);
        // A new adapter is built for every emitted list, so the whole list is replaced, and this
        // fragment receives the item clicks.
        MarketCommodityAdapter adapter = new MarketCommodityAdapter(markets, this);
        binding.recyclerView.setAdapter(adapter);
        // Disables the RecyclerView's own nested scrolling so that scrolling is handled by an
        // enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
    }

    @Override
    public void onItemClick(ListCommodityInMarket item, int position) {

    }
}
