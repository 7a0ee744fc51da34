/*
 * Screen showing one Kaj record's details. The item and an optional FamilyInfo come from the
 * arguments set by newInstance; once the view exists it observes the view model's submit state and
 * loads, submitting the item when FamilyInfo is present and fetching the item's detail otherwise.
 * Every state passes through KajDetailDispatcher back into showLoading, showKaj and showError, and
 * pull-to-refresh repeats the same load.
 */
package app.calviza.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding6.FrameListRefreshBinding;
import app.common3.ImageLoader;
import app.common3.NumberMasker;
import app.image.options.DrawableIds;
import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.Kaj;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;

import kaj.KajViewModel;
import kaj.KajViewModelImpl;

import resource.KajDetailResource;

public class KajDetailFragment extends Fragment implements KajDetailView {
    private KajItem kajItem;
    private FamilyInfo familyInfo;

    private NumberMasker tracker;
    private KajViewModel viewModel;
    private FrameListRefreshBinding binding;

    public KajDetailFragment() {
        // require a empty public constructor
    }

    /**
     * Keys "data" and "request" must match the ones read in onCreate.
     */
    public static KajDetailFragment newInstance(KajItem kajItem, FamilyInfo familyInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", kajItem);
        args.putSerializable("request", familyInfo);

        KajDetailFragment fragment = new KajDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = new NumberMasker();
        // requireArguments throws if the fragment was created without an arguments Bundle.
        Bundle arguments = requireArguments();
        kajItem = (KajItem) arguments.getSerializable("data");
        familyInfo = (FamilyInfo) arguments.getSerializable("request");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameListRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model outlives view recreation but not the
        // fragment.
        viewModel = new ViewModelProvider(this).get(KajViewModelImpl.class);

        // Content stays hidden until showKaj has filled it.
        binding.frameLayout.setVisibility(View.GONE);
        binding.refreshLayout.setOnRefreshListener(this::loadKaj);

        // Bound to the view lifecycle, so updates stop when the view is destroyed and a new view
        // receives the latest value when it starts observing.
        viewModel.getSubmitState().observe(getViewLifecycleOwner(), this::renderState);
        loadKaj();
    }

    private void loadKaj() {
        // Used for both first load and refresh; a null familyInfo selects the plain detail fetch
        // instead of a submit.
        if (familyInfo != null){
            viewModel.submitKaj(kajItem, familyInfo);
        }else{
            viewModel.loadKajDetail(kajItem);
        }
    }

    @Override
    public void showKaj(Kaj data) {
        binding.textOne.setText(data.getName());
        // The NIK is shown only after passing through the masker.
        binding.textTwo.setText(tracker.mask(data.getNik()));
        binding.textThree.setText(data.getPeriode());

        binding.titleText.setText(data.getBesaran());
        ImageLoader.loadTransformedThumbnail(binding.imageView, data.getAvatar(), DrawableIds.PLACEHOLDER_IMAGE);

        binding.frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderState(KajDetailResource state) {
        KajDetailDispatcher.dispatch(this, state);
    }

    @Override
    public void showLoading(boolean visible) {
        binding.refreshLayout.setRefreshing(visible);
    }

    @Override
    public void showError(String message) {
        // Each error state opens a new dialog under the tag "kaj_detail".
        InfoDialog.newInstance(message)
                .show(getParentFragmentManager(), "kaj_detail");
    }
}
