/*
 * Lists KJP entries, either for the family passed as an argument or, without one, through a plain
 * refresh. It observes the ViewModel's family state and passes each resource through
 * KjpInfoDispatcher back into this fragment. The adapter is rebuilt on every delivery, and a
 * tapped row opens CalvizaDetailActivity. Pull-to-refresh reruns the same request.
 */
package ui;

import app.kjp.KjpAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calviza.viewmodel.CalvizaViewModel;
import app.calviza.viewmodel.CalvizaViewModelApi;

import app.binding6.ColorSwipeListBinding;

import app.kjp2.KjpList;
import app.kjp2.KjpListResource;

import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;

public class KjpInfoFragment extends Fragment implements KjpInfoView {

    private ColorSwipeListBinding binding;
    private CalvizaViewModelApi viewModel;
    private FamilyInfo familyInfo;

    public static KjpInfoFragment newInstance(FamilyInfo familyInfo) {
        Bundle args = new Bundle();
        args.putSerializable("familyInfo", familyInfo);

        KjpInfoFragment fragment = new KjpInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments Bundle was set. A Bundle without the familyInfo
        // key yields null, which makes refreshData fall back to viewModel.refresh.
        familyInfo = (FamilyInfo)
                requireArguments().getSerializable("familyInfo");
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = ColorSwipeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Fragment-scoped, so this list and any other fragment each hold their own
        // CalvizaViewModel instance.
        viewModel = new ViewModelProvider(this).get(CalvizaViewModel.class);

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(requireActivity())
        );

        binding.swipeRefresh.setOnRefreshListener(this::refreshData);

        // The same LiveData is observed whether or not family info exists, and
        // getViewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.getFamilyState()
                .observe(getViewLifecycleOwner(), this::renderState);

        refreshData();
    }

    // =========================
    // STATE RENDER
    // =========================

    @Override
    public void renderState(KjpListResource resource) {
        KjpInfoDispatcher.dispatch(this, resource);
    }

    // =========================
    // VIEW CALLBACK
    // =========================

    @Override
    public void showItems(KjpList items) {
        // The empty-state text appears only for zero items: a size of 0 gives VISIBLE, and a size
        // of 3 gives GONE.
        binding.errorView.textView.setVisibility(items.getList().size() == 0 ? View.VISIBLE : View.GONE);

        // A new adapter is built on each delivery instead of updating an existing one.
        KjpAdapter adapter = new KjpAdapter(
                items.getList(),
                this::openDetail
        );

        binding.recyclerView.setAdapter(adapter);
        // The last-update text is shown exactly as delivered, without formatting.
        binding.messageView.tvTextView.setText(items.getLastUpdate());
    }

    @Override
    public void setLoading(boolean isLoading) {
        binding.swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void showError(String message) {
        InfoDialog.newInstance(message)
                .show(getParentFragmentManager(), "kjp_info");
    }

    // =========================
    // INTERNAL ACTION HANDLER
    // =========================

    private void refreshData() {
        // Family info selects the family-specific request; otherwise the ViewModel's general
        // refresh runs.
        if (familyInfo != null)
            viewModel.requestFamilyInfo(familyInfo);
        else
            viewModel.refresh();
    }

    /**
     * The tapped item and this fragment's familyInfo, which may be null, are passed into
     * CalvizaDetailActivity's KJP intent.
     */
    private void openDetail(KjpItem data, int position) {
        Intent intent = CalvizaDetailActivity
                .createKjpIntent(requireActivity(), familyInfo, data);
        startActivity(intent);
    }
}
