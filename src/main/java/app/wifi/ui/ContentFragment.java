/*
 * Hosts a vertical list of wifi areas drawn from a route map state that a view model holds. The
 * state flows from the view model's route state through an observer into ContentRenderer, which
 * calls back into setLoading, showContent and showMessage here. A swipe gesture asks the view
 * model to load the route again, the reload button consumes the current route and hands the map to
 * MessageHelper, and tapping an area opens its download URL. The view model field is only set in
 * onViewCreated, so every handler depends on that step having run first.
 */
package app.wifi.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import wifi.ui.ItemClickListener;
import wifi.ui.SimpleLocationListAdapter;
import app.common3.CustomTabs;
import app.common3.ToastUtils;
import app.common3.ViewUtils;
import app.wifi.model.MapState;
import app.wifi.model.WifiArea;
import app.wifi.model.WifiMap;
import app.res9.LayoutIds;
import app.res9.StringIds;
import res.ViewIds;
import app.viewmodel3.RouteSource;
import app.viewmodel3.RouteViewModel;
import app.wifi.MessageHelper;

public class ContentFragment extends Fragment implements ContentView {

    /**
     * Assigned in onViewCreated; loadData, onRefresh and onViewStateRestored all dereference it,
     * so none of them may run before the view exists.
     */
    private RouteSource viewModel;

    private View emptyView;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    public static ContentFragment newInstance() {
        Bundle args = new Bundle();

        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onReload(View view) {
        loadData();
    }

    /**
     * Results arrive through the callback rather than a return value; the map given to it goes to
     * MessageHelper.showError.
     */
    private void loadData() {
        viewModel.consumeRoute((map) -> showDetail(map));
    }

    /**
     * Does not touch the list directly; a new state reaches renderState through the observer set
     * up in onViewCreated.
     */
    private void onRefresh() {
        viewModel.loadRoute();
    }

    private void showDetail(WifiMap wifiMap) {
        MessageHelper.showError(getActivity(), wifiMap);
    }

    private void onClose(View view) {
        Activity activity = getActivity();
        activity.finish();
    }

    /**
     * Areas without a download URL are ignored. requireActivity throws IllegalStateException if
     * the fragment is no longer attached.
     */
    private void openUrl(WifiArea area) {
        String url = area.getDownloadDataUrl();
        if (url != null) {
            CustomTabs.openInChrome(requireActivity(), url);
        }
    }

    @Override
    public void showContent(WifiMap wifiMap) {
        String mapUrl = wifiMap.getMapUrl();

        // A new adapter is built on every call, so each state with data replaces the whole list
        // instead of updating it.
        SimpleLocationListAdapter adapter = new SimpleLocationListAdapter(wifiMap.getAreaList(), new ItemClickListener() {
            @Override
            public void onItemSelected(WifiArea wifiArea) {
                openUrl(wifiArea);
            }
        });
        recyclerView.setAdapter(adapter);

        emptyView.setVisibility(mapUrl != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderState(MapState state) {
        // Delegating keeps the same loading, data and error rules as HeaderPresenter, which also
        // goes through ContentRenderer.
        ContentRenderer.render(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        // The pull-to-refresh spinner doubles as the loading indicator.
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showText(getContext(), message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.detail_wifi, container, false);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The fragment lifecycle calls this after onViewCreated, so the view model is already set.
        // It runs again whenever the view is recreated.
        viewModel.loadRouteIfMissing();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated and its state survives.
        viewModel = new ViewModelProvider(this).get(RouteViewModel.class);

        recyclerView = view.findViewById(ViewIds.recyclerView);

        refreshLayout = view.findViewById(ViewIds.swipeRefresh);

        emptyView = view.findViewById(ViewIds.empty);
        TextView buttonReload = view.findViewById(ViewIds.buttonWifiReload);

        View close = view.findViewById(ViewIds.imageClose);

        close.setOnClickListener((v) -> onClose(v));
        buttonReload.setOnClickListener((v) -> onReload(v));

        ViewUtils.setHtmlText(buttonReload, getString(StringIds.btn_reload));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Kept hidden until showContent decides its visibility.
        emptyView.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(() -> onRefresh());

        // Bound to the view's lifecycle owner, so the observer stops with the view and each
        // recreated view registers a fresh one.
        viewModel.getRouteState().observe(getViewLifecycleOwner(), this::renderState);
    }
}
