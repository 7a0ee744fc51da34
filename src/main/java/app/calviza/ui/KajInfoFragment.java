/*
 * Screen listing Kaj items, either for a given family or, with no FamilyInfo passed, the
 * unfiltered list. After the view is created it observes the view model's list state and loads;
 * pull-to-refresh reloads the same way. KajInfoDispatcher turns each state into the refresh
 * spinner, an error dialog, or a new KajAdapter plus the header's last-update text, and tapping an
 * item starts the detail activity with the same FamilyInfo and that item.
 */
package app.calviza.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding6.RefreshRecyclerBinding;
import app.pkb.dialog.ExitDialog;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;

import kaj.KajViewModel;
import kaj.KajViewModelImpl;

import resource.KajListData;
import resource.KajListResource;

import ui.kaj.KajAdapter;

public class KajInfoFragment extends Fragment implements KajInfoView {
    private FamilyInfo familyInfo;
    private KajViewModel viewModel;

    private RefreshRecyclerBinding binding;

    public KajInfoFragment() {
        // require a empty public constructor
    }

    public static KajInfoFragment newInstance(FamilyInfo familyInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", familyInfo);

        KajInfoFragment fragment = new KajInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Bundle without "data" leaves familyInfo null, which selects the unfiltered list in
        // loadKaj.
        familyInfo = (FamilyInfo) requireArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(KajViewModelImpl.class);

        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshContent.setOnRefreshListener(this::loadKaj);

        viewModel.getKajListState().observe(getViewLifecycleOwner(), this::renderState);
        loadKaj();
    }

    private void loadKaj() {
        // familyInfo decides which list is requested on every load, refresh included.
        if (familyInfo != null){
            viewModel.loadKajListFor(familyInfo);
        }else{
            viewModel.loadKajList();
        }
    }

    @Override
    public void renderState(KajListResource state) {
        KajInfoDispatcher.dispatch(this, state);
    }

    @Override
    public void showLoading(boolean visible) {
        binding.refreshContent.setRefreshing(visible);
    }

    @Override
    public void showError(String message) {
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "kaj_info");
    }

    @Override
    public void showList(KajListData data) {
        // The empty-list text is visible only when the list has zero items, hidden otherwise.
        binding.toolbarInclude.textView.setVisibility(data.getList().size() == 0 ? View.VISIBLE : View.GONE);
        // A fresh adapter replaces the old one on each data state instead of updating it in place.
        KajAdapter adapter = new KajAdapter(data.getList(), this::openDetail);
        binding.listView.setAdapter(adapter);

        binding.headerInclude.titleText.setText(data.getLastUpdate());
    }

    private void openDetail(KajItem data, int position) {
        // familyInfo is passed on as it is, so it is null here when the list was loaded without
        // one.
        Intent detail = CalvizaDetailActivity.createKajIntent(requireActivity(),
                familyInfo,
                data);

        startActivity(detail);
    }
}
