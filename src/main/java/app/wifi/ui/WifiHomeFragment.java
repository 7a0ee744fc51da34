/*
 * Builds the wifi home screen. It has a header carousel, handled by HeaderPresenter, and a
 * vertical stack of category rows inflated by hand into a LinearLayout. One view model feeds two
 * observed states: the schedule state goes through WifiListRenderer back into this fragment's
 * showItems, setLoading and showMessage, and the route state goes to the header. Buttons open the
 * summary screen, the tips screen, or consume the current route and show it through MessageHelper.
 * Pull-to-refresh asks the view model to refresh both sources.
 */
package app.wifi.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.cynero.CyneRoTipsActivity;
import id.go.evrazo.smartcity.jaki.cynero.WifiSummaryActivity;

import java.util.List;

import app.common3.CustomTabs;
import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.feature.FeatureProviders;
import app.wifi.model.CategoryListState;
import app.wifi.model.WifiCategory;
import app.wifi.model.WifiMap;
import app.res9.LayoutIds;
import res.ViewIds;
import app.viewmodel3.RouteScheduleSource;
import app.viewmodel3.RouteScheduleViewModel;
import app.wifi.MessageHelper;

public class WifiHomeFragment extends Fragment implements WifiListView {
    private static final Logger logger = LoggerFactory.getLogger(WifiHomeFragment.class);

    /**
     * Set in onViewCreated; the click and refresh handlers assume it is non-null.
     */
    private RouteScheduleSource viewModel;

    private HeaderPresenter header;

    private LinearLayout container;

    private SwipeRefreshLayout refreshLayout;

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public WifiHomeFragment() {
    }

    public static WifiHomeFragment newInstance() {
        Bundle args = new Bundle();

        WifiHomeFragment fragment = new WifiHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onSummaryClicked(View view) {
        openSummary();
    }

    private void onReloadClicked(View view) {
        loadData();
    }

    private void onHelpClicked(View view) {
        openHelp();
    }

    private void onRefresh() {
        viewModel.refresh();
    }

    /**
     * The map delivered to the callback is passed to MessageHelper.showError.
     */
    private void loadData() {
        viewModel.consumeRoute((map) -> showDetail(map));
    }

    private void showDetail(WifiMap wifiMap) {
        MessageHelper.showError(getActivity(), wifiMap);
    }

    private void openHelp() {
        Application application = requireActivity().getApplication();
        // Help is the wifi tips screen.
        Intent intent = CyneRoTipsActivity.createIntent(getActivity());
        startActivity(intent);
    }

    private void openSummary() {
        Intent intent = WifiSummaryActivity.createIntent(getActivity());
        startActivity(intent);
    }

    /**
     * Only wired up in addItem when the category has a data URL, so the URL passed on here is
     * non-null.
     */
    private void openLink(WifiCategory wifiCategory, View view) {
        Activity activity = getActivity();
        String url = wifiCategory.getDataUrl();
        CustomTabs.openInChrome(activity, url);
    }

    @Override
    public void renderState(CategoryListState state) {
        WifiListRenderer.render(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showItems(List<WifiCategory> wifiCategories) {
        // Clearing first means a repeated render replaces the rows rather than appending
        // duplicates.
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (WifiCategory wifiCategory : wifiCategories) {
            addItem(inflater, wifiCategory);
        }
    }

    /**
     * Picks the row layout from whether the category has a data URL, fills it and appends it to
     * the container. Example: a category with a data URL gets info_data_detail; one with a null
     * URL gets wifi_detail.
     */
    public void addItem(LayoutInflater inflater, WifiCategory wifiCategory) {
        View detailView;
        String dataUrl = wifiCategory.getDataUrl();

        if (dataUrl != null) {
            detailView = inflater.inflate(LayoutIds.info_data_detail, container, false);
        } else {
            detailView = inflater.inflate(LayoutIds.wifi_detail, container, false);
        }

        // Both layouts must contain the icon, label, labelDetail, info and wifiCount ids, since
        // these lookups are used without null checks.
        ImageView iconView = detailView.findViewById(ViewIds.icon);
        TextView labelView = detailView.findViewById(ViewIds.label);
        TextView labelDetailView = detailView.findViewById(ViewIds.labelDetail);
        TextView detailView2 = detailView.findViewById(ViewIds.info);

        TextView countView = detailView.findViewById(ViewIds.wifiCount);

        TextView dataLabelView = detailView.findViewById(ViewIds.dataLabel);
        View linkVendor = detailView.findViewById(ViewIds.dataLink);

        labelView.setText(wifiCategory.getLabel());
        labelDetailView.setText(wifiCategory.getLabel());
        detailView2.setText(wifiCategory.getInfo());
        // The count is converted to a String because setText with an int would be treated as a
        // string resource id.
        countView.setText(String.valueOf(wifiCategory.getWifiCount()));

        String iconUrl = wifiCategory.getIconUrl();

        // The default drawable is given as the placeholder or fallback for the icon.
        ImageLoader.loadSized256(iconView, iconUrl, DrawableIds.ko_default);

        // Only some layouts contain the data label and link views
        if (dataLabelView != null) {
            dataLabelView.setText(wifiCategory.getDataLabel());
        }
        // The link view gets a click handler only when it exists and there is a URL to open.
        if (linkVendor != null && dataUrl != null) {
            linkVendor.setOnClickListener((v) -> openLink(wifiCategory, v));
        }

        container.addView(detailView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.wifi_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(RouteScheduleViewModel.class);

        // The presenter finds its views under the header subtree and keeps them for its lifetime.
        header = new HeaderPresenter(view.findViewById(ViewIds.header));

        // The layout's container view must be a LinearLayout, or this cast throws
        // ClassCastException.
        container = (LinearLayout) view.findViewById(ViewIds.container);
        refreshLayout = view.findViewById(ViewIds.refreshLayout);

        View buttonSummary = view.findViewById(ViewIds.buttonSummary);

        View buttonHelp = view.findViewById(ViewIds.buttonHelp);
        View buttonReload = view.findViewById(ViewIds.buttonReload);

        buttonSummary.setOnClickListener((v) -> onSummaryClicked(v));
        buttonReload.setOnClickListener((v) -> onReloadClicked(v));
        buttonHelp.setOnClickListener((v) -> onHelpClicked(v));

        refreshLayout.setOnRefreshListener(() -> onRefresh());

        // The category list and the header observe separate states, so each can load, succeed or
        // fail on its own.
        viewModel.getScheduleState().observe(getViewLifecycleOwner(), this::renderState);

        viewModel.getRouteState().observe(getViewLifecycleOwner(), header::renderState);
    }
}
