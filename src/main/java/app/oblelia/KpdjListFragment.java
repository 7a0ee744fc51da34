/*
 * Lists Kpdj items, optionally for one family, and opens a detail screen when a row is tapped. The
 * family arrives as a serialized argument. onViewCreated sets up the list, observes the view model
 * and triggers the first load, and swipe refresh repeats that load. KpdjListRenderer turns each
 * state into calls to showLoading, showList and showError. Each list result replaces the adapter
 * and updates the empty message and the last-update text.
 */
package app.oblelia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import renrinor.KpdjAdapter;
import app.oblelia.result.KpdjItemList;
import app.oblelia.result.KpdjItemsResult;
import app.pkb.dialog.ExitDialog;
import app.binding6.ColorSwipeFooterBinding;

import calviza.CalvizaContract;
import calviza.KpdjViewModel;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;

import java.util.List;

public class KpdjListFragment extends Fragment implements KpdjListView {

    private FamilyInfo familyInfo;

    private CalvizaContract viewModel;

    private ColorSwipeFooterBinding binding;

    /**
     * The detail activity receives the tapped item and this screen's family, which may be null.
     */
    private void openDetail(KpdjItem item, int position) {
        Intent intent = CalvizaDetailActivity.createKpdjIntent(requireActivity(), familyInfo, item);
        startActivity(intent);
    }

    /**
     * The family is stored under "data", the key that onCreate reads back.
     */
    public static KpdjListFragment newInstance(FamilyInfo familyInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", familyInfo);

        KpdjListFragment fragment = new KpdjListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A non-null family selects the family-scoped load; otherwise the general data is loaded. This
     * is used for the first load and for every swipe refresh.
     */
    private void reloadList() {
        if (familyInfo != null) {
            viewModel.loadCalvizaForFamily(familyInfo);
        } else {
            viewModel.loadCalvizaData();
        }
    }

    @Override
    public void showList(KpdjItemList results) {
        final List<KpdjItem> data = results.getItems();

        // The empty message shows only when the list has zero items, and an empty adapter is still
        // set.
        binding.errorView.textView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        // A new adapter is created for every result and replaces the previous one.
        final KpdjAdapter adapter = new KpdjAdapter(data, this::openDetail);
        binding.recyclerView.setAdapter(adapter);

        binding.messageView.tvTextView.setText(results.getLastUpdate());
    }

    @Override
    public void renderState(final KpdjItemsResult result) {
        KpdjListRenderer.render(this, result);
    }

    @Override
    public void showLoading(final boolean state) {
        binding.swipeRefresh.setRefreshing(state);
    }

    @Override
    public void showError(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "kpdj_info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when arguments are missing, so the fragment must come from
        // newInstance.
        familyInfo = (FamilyInfo) requireArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ColorSwipeFooterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(KpdjViewModel.class);

        // A RecyclerView lays out nothing without a layout manager, so it is set before results
        // can arrive.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.swipeRefresh.setOnRefreshListener(this::reloadList);

        // Registered before reloadList, so the loading state reaches renderState. The view
        // lifecycle owner stops delivery after the view, and therefore binding, is destroyed.
        viewModel.getCalvizaState().observe(getViewLifecycleOwner(), this::renderState);

        reloadList();
    }
}
