/*
 * Lists markets, either all for a point of interest or only those matching a keyword, with
 * pull-to-refresh and a bottom-sheet sort chooser. newInstance stores poi and keyword, and
 * onCreate reads them back. onViewCreated observes an activity-scoped MarketPriceViewModel. It
 * then calls filterMarkets for a non-empty keyword, or loadMarkets with poi otherwise, and a
 * refresh repeats the same choice. sortIndex is shared by the sort sheet and every load, so
 * reloads keep the chosen order. Item taps open DetailMarketActivity.
 */
package app.priceinfo.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding2.ListScreenBinding;
import app.picker.ItemClickListener;
import app.pkb.dialog.ExitDialog;
import app.priceinfo.adapter.MarketAdapter;
import app.priceinfo.viewmodel.MarketPriceViewModel;
import app.priceinfo.viewmodel.MarketViewModelApi;

import id.go.evrazo.smartcity.jaki.priceinfo.DetailMarketActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketViewState;

import java.util.List;

import resource.ids.LayoutIds;
import resource.ids.StringIds;
import resource.ids.ViewIds;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MarketListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MarketListFragment extends Fragment implements MarketListView,
        ItemClickListener<ListMarket> {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(MarketListFragment.class);

    /**
     * The list last passed to showMarkets, handed back to the view model when sorting; null until
     * the first list arrives.
     */
    private List<ListMarket> markets;
    private MarketViewModelApi viewModel;
    private String poi;
    private String keyword;
    /**
     * -1 means no sort chosen; 0 to 3 are radio button positions in the sort sheet. It is sent
     * with every load or filter call.
     */
    private int sortIndex = -1;

    /**
     * Points at the open sort sheet and is reset to null when it is dismissed.
     */
    private BottomSheetDialog sortDialog;
    /**
     * Built from loadingLayout in onCreateView; showSortDialog collapses it if it is expanded.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private LegacyTracker tracker;

    private ListScreenBinding binding;

    /**
     * Takes poi first and keyword second; the keys must match those read in onCreate.
     */
    public static MarketListFragment newInstance(String poi, String keyword) {
        Bundle args = new Bundle();
        args.putString("keywordParam", keyword);
        args.putString("poi", poi);
        MarketListFragment fragment = new MarketListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showSortDialog() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Inflated without a parent because the dialog gives the view its parent in
        // setContentView.
        View sheetView = getLayoutInflater().inflate(LayoutIds.layoutRowDetail, null);

        RadioGroup radioGroup = sheetView.findViewById(ViewIds.idHeader);
        // Restores the previous choice by position, e.g. sortIndex 2 checks the third child. The
        // change listener is set only afterwards, so restoring does not sort again.
        if (sortIndex != -1) {
            View radioButton = radioGroup.getChildAt(sortIndex);
            radioGroup.check(radioButton.getId());
        }
        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // find which radio button is selected
                        View radioButton = radioGroup.findViewById(checkedId);
                        // The child position decides the sort: 0 is name descending, 1 name
                        // ascending, 2 price ascending, 3 price descending. Any other position
                        // does nothing and leaves the sheet open.
                        int index = radioGroup.indexOfChild(radioButton);
                        switch (index) {
                            case 0:
                                sortIndex = 0;
                                // Passes the list last shown, so the sort works on what the user
                                // currently sees.
                                viewModel.sortMarketsByName(markets, "desc");
                                sortDialog.dismiss();
                                tracker.logCodes(StringIds.stringPermission, StringIds.stringConfirm);
                                break;
                            case 1:
                                sortIndex = 1;
                                viewModel.sortMarketsByName(markets, "asc");
                                sortDialog.dismiss();
                                tracker.logCodes(StringIds.stringPermission, StringIds.stringDelete);
                                break;
                            case 2:
                                sortIndex = 2;
                                viewModel.sortMarketsByPrice(markets, "asc");
                                sortDialog.dismiss();
                                tracker.logCodes(StringIds.stringPermission, StringIds.stringShare);
                                break;
                            case 3:
                                sortIndex = 3;
                                viewModel.sortMarketsByPrice(markets, "desc");
                                sortDialog.dismiss();
                                tracker.logCodes(StringIds.stringPermission, StringIds.stringOpen);
                                break;
                        }
                    }
                }
        );

        // The close control only dismisses the sheet and leaves sortIndex as it is.
        sheetView.findViewById(ViewIds.idRefresh).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortDialog.dismiss();
                    }
                }
        );
        // Created after the listeners are set; the listeners read the sortDialog field when they
        // fire, so they dismiss this instance.
        sortDialog = new BottomSheetDialog(getActivity());
        sortDialog.setContentView(sheetView);

        // The sheet's parent exists only after setContentView, which is why this comes here. Its
        // background is cleared so only the inflated layout's own background shows.
        sortDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        sortDialog.show();
        // Clearing the field on dismiss means each call builds a fresh sheet.
        sortDialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        sortDialog = null;
                    }
                });
    }


    private void showMarketList(String result) {
        ExitDialog dialog = ExitDialog.newInstance(result);
        dialog.show(getParentFragmentManager(), "market_list");
    }

    @Override
    public void render(ListMarketViewState state) {
        MarketListRenderer.render(this, state);
    }


    @Override
    public void showLoading(boolean show) {
        // The pull-to-refresh spinner doubles as the loading indicator.
        binding.swipeRefresh.setRefreshing(show);
    }

    @Override
    public void openMarketList(String error) {
        // Errors that arrive while the fragment is not resumed are dropped, because a dialog
        // cannot be shown safely after state has been saved.
        if (isResumed()) {
            showMarketList(error);
        }
    }

    @Override
    public void showMarkets(List<ListMarket> markets) {
        // Kept so that the sort sheet can pass this list back to the view model.
        this.markets = markets;

        MarketAdapter adapter = new MarketAdapter(markets, this);
        binding.recyclerView.setAdapter(adapter);

        // The first text is shown only for an empty list with no keyword. Example: keyword "ikan"
        // with 0 markets shows the second text, as does any non-empty list.
        if (markets.size() <= 0 && (this.keyword == null || this.keyword.isEmpty())) {
            binding.subtitleText.setText(getResources().getString(StringIds.stringDone));
        } else {
            binding.subtitleText.setText(getResources().getString(StringIds.stringPrevious));
        }

        // A non-empty list hides toolbarLayout and shows errorLayout, which opens the sort sheet;
        // an empty list does the reverse.
        if (markets.size() > 0) {
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(ListMarket market, int position) {
        // Passes the market id and image URL to the detail screen.
        Intent intent = DetailMarketActivity.createIntent(getActivity(),
                market.getMarketId(), market.getMarketImageUrl());
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so poi, keyword and sortIndex survive.
        this.setRetainInstance(true);
        Bundle args = this.getArguments();

        if (args != null) {
            this.poi = args.getString("poi");
            this.keyword = args.getString("keywordParam");
        }

        // Created here so it exists before any sort or refresh handler logs through it.
        tracker = LegacyTrackerFactory.create(getActivity());
        tracker.logCode(StringIds.stringAbout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        this.binding =
                ListScreenBinding.inflate(
                inflater,
                container,
                false
                );
        view = binding.getRoot();
        // Needs the binding inflated first; showSortDialog relies on this behaviour being set.
        bottomSheetBehavior = BottomSheetBehavior.from(this.binding.loadingLayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so it is shared with any fragment there that asks for
        // MarketPriceViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(MarketPriceViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        // A null or empty keyword reloads by poi, and a non-empty one filters. The
                        // current sortIndex goes with either call, so the order is kept.
                        if (keyword != null) {
                            if (!keyword.isEmpty()) {
                                viewModel.filterMarkets(keyword, sortIndex);
                            } else {
                                viewModel.loadMarkets(sortIndex, poi);
                            }
                        } else {
                            viewModel.loadMarkets(sortIndex, poi);
                        }
                    }
                });

        // Tapping errorLayout opens the sort sheet and logs the tap.
        binding.errorLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSortDialog();
                        tracker.logCodes(StringIds.stringPermission, StringIds.stringRetry);
                    }
                }
        );



        // Observed before the first load call, and tied to the view lifecycle so rendering stops
        // when the view is destroyed.
        viewModel.getMarketListState().observe(getViewLifecycleOwner(), this::render);

        // Same branching as refresh: a non-empty keyword filters, and a null or empty one loads
        // all markets for poi.
        if (keyword != null) {
            if (!keyword.isEmpty()) {
                Log.d("priceinfoact", "query " + keyword);
                viewModel.filterMarkets(keyword, sortIndex);
            } else {
                Log.d("priceinfoact", "not query " + keyword);
                viewModel.loadMarkets(sortIndex, poi);
            }
        } else {
            Log.d("priceinfoact", "not query " + keyword);
            viewModel.loadMarkets(sortIndex, poi);
        }

    }
}
