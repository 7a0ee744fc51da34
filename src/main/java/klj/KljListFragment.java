/*
 * Lists KLJ items for one family, or for all families when none is passed, with swipe to refresh.
 * Reload asks the CalvizaViewModel to load, FamilyState emissions pass through KljListDispatcher,
 * and tapping an item opens CalvizaDetailActivity for that item with the same family.
 */
package klj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.KljAdapter;

import app.calviza.viewmodel3.CalvizaViewModel;
import app.binding6.ColorSwipeGridBinding;
import app.pkb.dialog.ExitDialog;

import app.klj.KljListData;
import app.klj.KljListResult;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;

public class KljListFragment extends Fragment implements KljListView {
    private ColorSwipeGridBinding binding;
    private FamilyInfo familyInfo;
    private CalvizaViewModel viewModel;

    /**
     * The position from the adapter callback is not used; only the item and the stored family go
     * into the intent.
     */
    private void openDetail(KljItem data, int position) {
        startActivity(CalvizaDetailActivity.createKljIntent(requireActivity(), familyInfo, data));
    }

    public static KljListFragment newInstance(FamilyInfo familyInfo) {
        Bundle args = new Bundle();
        args.putSerializable("familyInfo", familyInfo);
        KljListFragment fragment = new KljListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * familyInfo comes from the arguments and may be null, which switches to loading every family.
     */
    private void reload() {
        if (familyInfo != null) {
            viewModel.loadFamily(familyInfo);
        } else {
            viewModel.loadFamilies();
        }
    }

    @Override
    public void render(KljListResult result) {
        KljListDispatcher.dispatch(this, result);
    }

    @Override
    public void showItems(KljListData data) {
        // the empty view is shown only when there are no items
        binding.errorView.textView.setVisibility(data.getList().size() == 0 ? View.VISIBLE : View.GONE);
        // A fresh adapter replaces the old one on every data emission, so the list is rebuilt
        // rather than updated.
        KljAdapter adapter = new KljAdapter(data.getList(), this::openDetail);
        binding.recyclerView.setAdapter(adapter);
        // The message view shows the last-update text delivered with the list.
        binding.messageView.tvTextView.setText(data.getLastUpdate());
    }

    @Override
    public void showLoading(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showError(String errorMessage) {
        // Errors open an ExitDialog, tagged klj_info, on each emission that has one.
        ExitDialog.newInstance(errorMessage).show(getParentFragmentManager(), "klj_info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        familyInfo = (FamilyInfo) requireArguments().getSerializable("familyInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ColorSwipeGridBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CalvizaViewModel.class);

        // The layout manager is set here, before any adapter arrives through showItems.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.swipeRefresh.setOnRefreshListener(this::reload);

        // Observation starts before the first reload; LiveData delivers to the observer only once
        // the view lifecycle is started.
        viewModel.getFamilyState().observe(getViewLifecycleOwner(), this::render);
        reload();
    }

}
