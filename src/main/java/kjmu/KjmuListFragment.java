/*
 * Shows a list of entries in a RecyclerView driven by KjmuViewModel's family state. reload picks
 * loadFamilyMembers when a FamilyInfo argument exists and loadFamilyInfo otherwise; it runs once
 * the view is ready and again on every swipe refresh. Each state update sets the refresh spinner,
 * rebuilds the adapter and the last-update text when data is present, and shows an InfoDialog on
 * error. Tapping a row starts CalvizaDetailActivity with the same FamilyInfo and the tapped item.
 */
package kjmu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.KjmuAdapter;
import app.binding6.ColorSwipeListBinding;
import app.evdaria.KjmuContract;
import app.evdaria.KjmuViewModel;
import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;

/**
 * Lists KJMU entries for one family, or the user's own when no family is given. Tapping an entry
 * opens the detail activity.
 */
public class KjmuListFragment extends Fragment {
    private ColorSwipeListBinding binding;
    private FamilyInfo familyInfo;
    private KjmuContract viewModel;

    /**
     * FamilyInfo, possibly null, is stored as a serializable argument under "familyInfo", so it
     * survives recreation of the fragment.
     */
    public static KjmuListFragment newInstance(FamilyInfo familyInfo) {
        Bundle args = new Bundle();
        args.putSerializable("familyInfo", familyInfo);
        KjmuListFragment fragment = new KjmuListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void reload() {
        if (familyInfo != null) {
            viewModel.loadFamilyMembers(familyInfo);
        } else {
            viewModel.loadFamilyInfo();
        }
    }

    /**
     * Passes the fragment's FamilyInfo along, which may be null, so the detail screen makes the
     * same choice between having a family and having none.
     */
    private void openDetail(KjmuItem item, int position) {
        startActivity(CalvizaDetailActivity.createKjmuIntent(requireActivity(), familyInfo, item));
    }

    private void render(KjmuItemListState state) {
        binding.swipeRefresh.setRefreshing(state.isLoading());
        if (state.hasData()) {
            showItems(state.getData());
        }
        if (state.hasError()) {
            InfoDialog.newInstance(state.getErrorMessage()).show(getParentFragmentManager(), "kjmu_info");
        }
    }

    private void showItems(KjmuItemList data) {
        // The empty-state text shows only when there are zero entries: for example, 0 items makes
        // it VISIBLE and 3 items make it GONE.
        binding.errorView.textView.setVisibility(data.getList().size() == 0 ? View.VISIBLE : View.GONE);
        // A new adapter replaces the old one on each data update, and its taps are bound to
        // openDetail.
        binding.recyclerView.setAdapter(new KjmuAdapter(data.getList(), this::openDetail));
        binding.messageView.tvTextView.setText(data.getLastUpdate());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        familyInfo = (FamilyInfo) requireArguments().getSerializable("familyInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ColorSwipeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(KjmuViewModel.class);
        // The layout manager is set before any adapter arrives.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.swipeRefresh.setOnRefreshListener(this::reload);
        viewModel.getFamilyState().observe(getViewLifecycleOwner(), this::render);
        reload();
    }
}
