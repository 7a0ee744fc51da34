/*
 * Shows the markets that carry one commodity as a vertical list. newInstance stores the commodity
 * id in the arguments, and onCreate reads it back. onViewCreated gets a view model scoped to this
 * fragment, observes its market-list state and asks it to load markets for that id. Each state
 * goes through CommodityMarketListRenderer, which calls back showMarkets or openMarketList. The
 * loading flag and item clicks are accepted but have no effect here.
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

import app.binding2.RecyclerBinding;
import app.picker.ItemClickListener;
import app.pkb.dialog.InfoDialog;
import app.priceinfo.adapter.MarketInCommodityAdapter;
import app.priceinfo.viewmodel.CommodityViewModel;
import app.priceinfo.viewmodel.CommodityViewModelApi;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityViewState;

import java.util.List;

import resource.ids.StringIds;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CommodityMarketListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class CommodityMarketListFragment extends Fragment implements
        CommodityMarketListView, ItemClickListener<ListMarketInCommodity> {

    /**
     * Obtained with this fragment as owner, so it lives as long as the fragment, not the activity.
     */
    private CommodityViewModelApi viewModel;
    /**
     * Null when the fragment was created without arguments; it is passed to the view model as is.
     */
    private String commodityId;
    private LegacyTracker tracker;

    /**
     * Set in onCreateView; render is only hooked up in onViewCreated, so showMarkets always finds
     * it inflated.
     */
    private RecyclerBinding binding;

    public CommodityMarketListFragment() {

    }

    /**
     * The "commodity_id" key must match the one read in onCreate.
     */
    public static CommodityMarketListFragment newInstance(String commodityId) {
        Bundle args = new Bundle();
        args.putString("commodity_id", commodityId);
        CommodityMarketListFragment fragment = new CommodityMarketListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void openMarketList(String error) {
        // Each error state shows a new dialog carrying the message.
        InfoDialog dialog = InfoDialog.newInstance(error);
        dialog.show(getParentFragmentManager(), "marketlist_in_commodity");
    }


    @Override
    public void onItemClick(ListMarketInCommodity market, int position) {
    }

    @Override
    public void showMarkets(List<ListMarketInCommodity> markets) {
        // Every list shown gets a fresh adapter, with this fragment as its click listener.
        MarketInCommodityAdapter adapter = new MarketInCommodityAdapter(markets, this);
        binding.recyclerView.setAdapter(adapter);
        // Turns off nested scrolling for the list, so it does not hand scroll events to an
        // enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so commodityId stays set without
        // rereading the arguments.
        this.setRetainInstance(true);
        Bundle args = this.getArguments();

        if (args != null) {
            this.commodityId = args.getString("commodity_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;


        this.binding =
                RecyclerBinding.inflate(
                        inflater,
                        container,
                        false
                );
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CommodityViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Tied to the view lifecycle, so states stop arriving once the view is destroyed and
        // resume when it is recreated.
        viewModel.getMarketListState().observe(getViewLifecycleOwner(), this::render);
        viewModel.loadMarketsForCommodity(commodityId);

        tracker = LegacyTrackerFactory.create(getActivity());
        tracker.logCode(StringIds.stringAbout);

        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // relayout of itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void render(ListMarketInCommodityViewState state) {
        // All state handling lives in the renderer, so this method just passes itself and the
        // state on.
        CommodityMarketListRenderer.render(this, state);
    }
}
