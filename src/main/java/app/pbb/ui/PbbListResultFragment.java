/*
 * Lists the PBB objects found for one NOP and opens the detail screen for a tapped item.
 * newInstance stores the NOP, onCreate reads it into taxNumber, and onViewCreated sets up the
 * list, the subtitle, pull-to-refresh and an observer on a fragment-scoped item store.
 * onViewStateRestored then loads the items. Each state goes through PbbStateRenderer into
 * showItems, showEmptyState, setLoading or showError. An empty result leaves this screen: it opens
 * the PBB portal URL in a bottom-dialog activity and finishes the current activity.
 */
package app.pbb.ui;

import org.slf4j.Logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common3.StatusBarUtils;
import app.feature.FeatureProviders;
import app.pbb.PbbAdapter;
import app.pbb.result.PbbItemsResult;
import app.pkb.dialog.InfoDialog;
import app.res7.ColorIds;
import app.res7.TextResIds;
import app.ui.binding10.RefreshListBinding2;
import app.viewmodel.PbbItemStore;
import app.viewmodel.PbbItemViewModel;

import id.go.evrazo.smartcity.jaki.pajak.common.PajakBottomDialogActivity;
import id.go.evrazo.smartcity.jaki.pajak.pbb.PbbDetailActivity;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

import java.util.List;

public class PbbListResultFragment extends Fragment implements PbbView {
    private static final Logger LOG = org.slf4j.LoggerFactory.getLogger(PbbListResultFragment.class);

    private RefreshListBinding2 binding;
    private PbbItemStore viewModel;
    private String taxNumber;

    private void onItemClick(@NonNull PbbItem pbbItem,
                             @SuppressWarnings("unused") int position) {
        openDetail(pbbItem);
    }

    public static PbbListResultFragment newInstance(@NonNull String nop) {
        Bundle args = new Bundle();

        args.putString("nop", nop);

        PbbListResultFragment fragment = new PbbListResultFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void renderState(PbbItemsResult state) {
        PbbStateRenderer.renderState(this, state);
    }

    private void showInfoDialog(String message) {
        InfoDialog
                .newInstance(message)
                .show(this, "pbb_list_info");
    }

    private void openDetail(@NonNull PbbItem pbbItem) {
        FragmentActivity activity = requireActivity();

        // The whole PbbItem goes into the intent, and PbbDetailFragment later reads it back from
        // its arguments.
        startActivity(PbbDetailActivity.createIntent(activity, pbbItem));
    }

    @Override
    public void showEmptyState() {
        // The portal URL is read from the feature provider's resources, not from this fragment's
        // own resources.
        String portalUrl = FeatureProviders
                .getFeatureProvider(requireActivity().getApplication()).getResources()
                .getString(TextResIds.PBB_PORTAL_URL);

        startActivity(PajakBottomDialogActivity.createUrlIntent(requireActivity(), portalUrl));
        // Finishing the activity means backing out of the portal does not return to an empty list.
        requireActivity().finish();
    }

    @Override
    public void showItems(@NonNull List<PbbItem> items) {
        app.picker.ItemClickListener<PbbItem> listener = this::onItemClick;
        // A new adapter is built on each call, so the list shown is always the latest items passed
        // in.
        PbbAdapter adapter = new PbbAdapter(items, listener);

        binding.recyclerList.setAdapter(adapter);
    }

    @Override
    public void setLoading(boolean loading) {
        // The refresh spinner mirrors every loading state, both initial loads and pull-to-refresh.
        binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showError(String message) {
        showInfoDialog(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            taxNumber = args.getString("nop");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtils.setStatusBarColorRes(requireActivity(), ColorIds.LIST_STATUS_BAR);

        // Scoped to this fragment, unlike the activity-scoped stores of the detail and payment
        // screens, so each instance keeps its own list state.
        viewModel = new ViewModelProvider(this)
                .get(PbbItemViewModel.class);

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The subtitle shows the NOP exactly as it was passed to newInstance.
        binding.subtitleText.setText(taxNumber);

        // Pull-to-refresh goes through reload, which calls fetchItems rather than loadItems.
        binding.refreshLayout.setOnRefreshListener(this::reload);

        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);

    }

    public void reload() {
        // A call before onViewCreated has created the store does nothing.
        if (viewModel != null) {
            viewModel.fetchItems(taxNumber);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onViewCreated, so the store exists. It loads again each time the view is
        // recreated.
        viewModel.loadItems(taxNumber);
    }

}
