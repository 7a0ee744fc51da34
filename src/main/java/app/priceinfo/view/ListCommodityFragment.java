/*
 * Shows a two-column grid of commodities for a poi, optionally filtered by a keyword, and lets the
 * user pick a sort order from a bottom sheet dialog. It shares the activity-scoped
 * CommodityViewModel. The first load and every swipe refresh call filterCommodities when the
 * keyword is non-empty and loadCommodities otherwise, always passing the current sortMode and poi.
 * States come back through ListCommodityRenderer into showLoading, showCommodities and
 * showMessage. A sort choice records sortMode and hands the last received list to the view model's
 * sort methods.
 */
package app.priceinfo.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding2.RefreshListBinding;
import app.picker.ItemClickListener;
import app.pkb.dialog.InfoDialog;
import app.priceinfo.adapter.CommodityAdapter;
import app.priceinfo.viewmodel.CommodityViewModel;
import app.priceinfo.viewmodel.CommodityViewModelApi;
import app.format.FormatUtils;
import resource.ids.LayoutIds;
import resource.ids.StringIds;
import resource.ids.ViewIds;

import id.go.evrazo.smartcity.jaki.priceinfo.DetailCommodityActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityViewState;

import java.util.List;

public class ListCommodityFragment extends Fragment implements ListCommodityView, ItemClickListener<ListCommodity> {

    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(ListCommodityFragment.class);
    private RefreshListBinding binding;
    private String poi;
    private String keyword;
    private CommodityViewModelApi viewModel;
    /**
     * The behavior attached to headerLayout; showSortDialog collapses it before opening the
     * dialog.
     */
    private BottomSheetBehavior bottomSheet;
    private BottomSheetDialog sortDialog;
    /**
     * The last list received in showCommodities, passed to the sort calls; it is null until the
     * first list arrives.
     */
    private List<ListCommodity> commodities;
    private LegacyTracker analytics;
    /**
     * -1 means no sort has been chosen; otherwise it holds the index of the chosen radio child (0
     * price desc, 1 price asc, 2 name asc, 3 name desc), and it is sent with each load so that a
     * refresh keeps the chosen order.
     */
    private int sortMode = -1;

    public static ListCommodityFragment newInstance(String poi, String keywordParam) {
        Bundle args = new Bundle();
        args.putString("poi", poi);
        args.putString("keywordParam", keywordParam);

        ListCommodityFragment fragment = new ListCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps poi, keyword, sortMode and the last list across
        // configuration changes.
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args != null) {
            poi = args.getString("poi");
            keyword = args.getString("keywordParam");
        }
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StringIds.stringAbout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        binding = RefreshListBinding.inflate(inflater, container, false);
        // BottomSheetBehavior.from requires headerLayout to be a CoordinatorLayout child with a
        // bottom sheet behavior and throws otherwise.
        bottomSheet = BottomSheetBehavior.from(binding.headerLayout);
        view = binding.getRootView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so this is the same instance that
        // CommodityDetailFragment uses in that activity.
        viewModel = (new ViewModelProvider(requireActivity())).get(CommodityViewModel.class);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A null keyword and an empty keyword both lead to an unfiltered load; this
                // branching repeats the initial load below, so the two must be changed together.
                if (keyword != null) {
                    if (!keyword.isEmpty()) {
                        viewModel.filterCommodities(keyword, sortMode, poi);
                    } else {
                        viewModel.loadCommodities(sortMode, poi);
                    }
                } else {
                    viewModel.loadCommodities(sortMode, poi);
                }
            }
        });

        // Tapping the list container opens the sort dialog and logs the event.
        binding.listContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortDialog();
                analytics.logCodes(StringIds.stringPermission, StringIds.stringButtonSubmit);
            }
        });
        viewModel.getCommodityListState().observe(getViewLifecycleOwner(), this::renderState);
        // A null or empty keyword loads everything and any other keyword filters, e.g. "beras"
        // calls filterCommodities("beras", sortMode, poi).
        if (keyword != null) {
            if (!keyword.isEmpty()) {
                Log.d("priceinfoact", "query " + keyword);
                viewModel.filterCommodities(keyword, sortMode, poi);
            } else {
                Log.d("priceinfoact", "not query " + keyword);
                viewModel.loadCommodities(sortMode, poi);
            }
        } else {
            Log.d("priceinfoact", "not query " + keyword);
            viewModel.loadCommodities(sortMode, poi);
        }
    }

    @Override
    public void renderState(ListCommodityViewState state) {
        ListCommodityRenderer.render(this, state);
    }

    @Override
    public void showLoading(boolean loading) {
        // Drives the swipe refresh spinner, so loads that are not started by a swipe also show it.
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showMessage(String message) {
        // A dialog is shown only while the fragment is resumed; at other times the message is only
        // logged and is not shown later.
        if (isResumed()) {
            InfoDialog.newInstance(message).show(getParentFragmentManager(), "MessageDialogFragment");
        } else {
            LOGGER.debug("fragment is paused");
        }
    }

    @Override
    public void showCommodities(List<ListCommodity> commodities) {
        Log.d("priceinfoact", "showContact " + keyword);
        // Kept so the sort dialog can hand the current list to the view model.
        this.commodities = commodities;
        CommodityAdapter adapter = new CommodityAdapter(commodities, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        // countText shows stringNext only for an empty list with no keyword, and stringClose in
        // every other case, e.g. an empty result for the keyword "beras" still shows stringClose.
        if (commodities.size() <= 0 && (keyword == null || keyword.isEmpty())) {
            binding.countText.setText(getResources().getString(StringIds.stringNext));
        } else {
            binding.countText.setText(getResources().getString(StringIds.stringClose));
        }

        // For a non-empty list the title takes the price date of item 0 as the date for the whole
        // list; for an empty list the visibilities of emptyLayout, listContainer and footerLayout
        // are inverted.
        if (commodities.size() > 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.listContainer.setVisibility(View.VISIBLE);
            binding.titleText.setText(FormatUtils.formatIndonesianDate(commodities.get(0).getPriceDate()));
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemClick(ListCommodity item, int position) {
        // Opens the detail screen with the clicked item's id and name.
        startActivity(DetailCommodityActivity.createIntent(getActivity(), item.getCommodityId(), item.getCommodityName()));
    }

    /**
     * Builds a fresh dialog each time, preselecting the current sortMode and applying the chosen
     * order as soon as a radio button is checked.
     */
    private void showSortDialog() {

        // Collapses the header sheet so it is not left expanded behind the dialog.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // Inflated with no parent; the dialog attaches it in setContentView below.
        View view = getLayoutInflater().inflate(LayoutIds.layoutRowSimple, null);

        final RadioGroup sortGroup = view.findViewById(ViewIds.idHeader);

        if (sortMode != -1) {
            // This check runs before the listener is attached, so preselecting the current mode
            // does not trigger another sort.
            sortGroup.check(sortGroup.getChildAt(sortMode).getId());
        }

        sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the checked button's id; its index within the group selects the mode, so
                // the order of the radio buttons in the layout defines the meaning of each
                // sortMode value.
                View rb = sortGroup.findViewById(i);
                int idx = sortGroup.indexOfChild(rb);
                switch (idx) {
                    case 0:
                        sortMode = 0;
                        viewModel.sortByPrice(commodities, "desc");
                        sortDialog.dismiss();
                        analytics.logCodes(StringIds.stringPermission, StringIds.stringButtonCancel);
                        break;
                    case 1:
                        sortMode = 1;
                        viewModel.sortByPrice(commodities, "asc");
                        sortDialog.dismiss();
                        analytics.logCodes(StringIds.stringPermission, StringIds.stringEmpty);
                        break;
                    case 2:
                        sortMode = 2;
                        viewModel.sortByName(commodities, "asc");
                        sortDialog.dismiss();
                        analytics.logCodes(StringIds.stringPermission, StringIds.stringLoading);
                        break;
                    case 3:
                        sortMode = 3;
                        viewModel.sortByName(commodities, "desc");
                        sortDialog.dismiss();
                        analytics.logCodes(StringIds.stringPermission, StringIds.stringError);
                        break;
                    default:
                        break;
                }
            }
        });

        // The close button only dismisses the dialog without changing sortMode.
        view.findViewById(ViewIds.idRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortDialog.dismiss();
            }
        });

        // The listeners above read the sortDialog field, which is assigned here before show, so it
        // is set by the time any click can happen.
        sortDialog = new BottomSheetDialog(getActivity());

        sortDialog.setContentView(view);
        Window window = sortDialog.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The parent exists only after setContentView; clearing its background leaves only the
        // inflated view's own background.
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        sortDialog.show();

        // Clearing the field on dismiss leaves no reference to the dismissed dialog; the next call
        // creates a new one.
        sortDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                sortDialog = null;
            }
        });
    }


}
