/*
 * Builds the transport home menu: a search box plus four route-list entries. Each ActionItem pairs
 * an icon and title with a Runnable. TransportMenuAdapter hands taps to runAction, and the
 * Runnable starts a TransportRouteActivity intent. Pressing the keyboard's Go or Search key, or
 * tapping the frame layout, opens TransportSearchActivity with the trimmed text.
 */
package app.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import id.go.evrazo.smartcity.transport.common.TransportRouteActivity;
import id.go.evrazo.smartcity.transport.common.TransportSearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.res5.DrawableIds;
import app.res5.StringIds;

import app.transit.menu.ActionItem;

import transport.ui3.TransportMenuAdapter;

import app.ui.binding9.SearchBinding;

public class TransportMenuFragment extends Fragment {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(TransportMenuFragment.class);

    private SearchBinding binding;

    /**
     * Tap handler given to the adapter; disabled items are ignored.
     */
    private static void runAction(ActionItem item, int position) {
        if (item.isEnabled()) {
            item.getRunnable().run();
        }
    }

    private void onSearchClick(View button) {
        openSearch();
    }

    /**
     * Consumes only the Go and Search IME actions; returning false for the others leaves them to
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEARCH;
        if (handled) {
            openSearch();
        }
        return handled;
    }

    public static TransportMenuFragment newInstance() {
        Bundle args = new Bundle();
        TransportMenuFragment fragment = new TransportMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openSearch() {
        // Whitespace is trimmed, so an input of "  bus  " searches for "bus", and an input of only
        // spaces starts nothing.
        String query = binding.editText.getText().toString().trim();
        if (query.length() == 0) {
            return;
        }
        Intent intent = TransportSearchActivity.createGlobalIntent(requireActivity(), query);
        startActivity(intent);
    }

    /**
     * Opens the LRT route list; the bus-titled menu item runs this.
     */
    private void openBusRoutes() {
        Intent intent = TransportRouteActivity.createLrtIntent(requireActivity());
        startActivity(intent);
    }

    /**
     * Opens the Quaratra route list; the Transjakarta-titled menu item runs this.
     */
    private void openTrainRoutes() {
        Intent intent = TransportRouteActivity.createQuaratraIntent(requireActivity());
        startActivity(intent);
    }

    /**
     * Opens the MRT route list; the MRT-titled menu item runs this.
     */
    private void openLrtRoutes() {
        Intent intent = TransportRouteActivity.createMrtIntent(requireActivity());
        startActivity(intent);
    }

    /**
     * Opens the Tj route list; the train-titled menu item runs this.
     */
    private void openMrtRoutes() {
        Intent intent = TransportRouteActivity.createTjIntent(requireActivity());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The order in which items are added sets their order in the list, and the last two
        // entries also carry the route subtitle string.
        List<ActionItem> items = new ArrayList<>();
        items.add(new ActionItem(DrawableIds.ic_transport_mrt,
                StringIds.transport_mrt_title,
                this::openLrtRoutes));

        items.add(new ActionItem(DrawableIds.ic_transport_bus,
                StringIds.transport_bus_title,
                this::openBusRoutes));

        items.add(new ActionItem(DrawableIds.ic_transport_train,
                StringIds.transport_train_title,
                StringIds.transport_route_subtitle,
                this::openMrtRoutes));

        items.add(new ActionItem(DrawableIds.ic_transport_transjakarta,
                StringIds.transport_transjakarta_title,
                StringIds.transport_route_subtitle,
                this::openTrainRoutes));

        TransportMenuAdapter adapter = new TransportMenuAdapter(items, TransportMenuFragment::runAction);
        binding.recyclerView.setAdapter(adapter);

        // Tapping the frame layout searches with the current text, the same as the keyboard
        // action.
        binding.frameLayout.setOnClickListener(this::onSearchClick);
        binding.editText.setOnEditorActionListener(this::onEditorAction);
    }
}
