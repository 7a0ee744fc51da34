/*
 * Shows one Kpdj record for an item, optionally scoped to a family, with pull-to-refresh. The item
 * and family arrive as serialized arguments read in onCreate. onViewCreated gets the view model,
 * observes its state and starts the first load. Each state goes through KpdjDetailRenderer, which
 * calls back into showLoading, showDetail and showError here. The content container stays hidden
 * until a record has been shown.
 */
package app.oblelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common3.ImageLoader;
import app.common3.NumberMasker;
import app.image.options.DrawableIds;
import app.oblelia.result.KpdjResult;
import app.pkb.dialog.InfoDialog;
import app.binding6.SwipeRefreshSimpleBinding;

import calviza.CalvizaContract;
import calviza.KpdjViewModel;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.Kpdj;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;

public class KpdjDetailFragment extends Fragment implements KpdjDetailView {

    private KpdjItem item;
    private FamilyInfo familyInfo;
    private CalvizaContract viewModel;

    private NumberMasker formatter;

    private SwipeRefreshSimpleBinding binding;

    /**
     * Arguments are stored under "data" and "request", the same keys onCreate reads, so both
     * places must change together. familyInfo may be null.
     */
    public static KpdjDetailFragment newInstance(KpdjItem item, FamilyInfo familyInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", item);
        args.putSerializable("request", familyInfo);
        KpdjDetailFragment fragment = new KpdjDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-null family selects the family-scoped load; otherwise the item is loaded on its own.
     * This is used for the first load and for every swipe refresh.
     */
    private void reloadDetail() {
        if (familyInfo != null) {
            viewModel.loadKpdjForFamily(item, familyInfo);
        } else {
            viewModel.loadKpdj(item);
        }
    }

    @Override
    public void renderState(KpdjResult result) {
        KpdjDetailRenderer.render(this, result);
    }

    @Override
    public void showDetail(Kpdj data) {
        binding.titleText.setText(data.getName());
        // The NIK is passed through NumberMasker.mask before it is displayed, never set directly.
        binding.subtitleText.setText(formatter.mask(data.getNik()));
        binding.descriptionText.setText(data.getPeriode());
        binding.headerText.setText(data.getBesaran());

        ImageLoader.loadTransformedThumbnail(binding.image, data.getAvatar(), DrawableIds.PLACEHOLDER);
        // Reveals the container that onViewCreated hid, so an empty layout is never shown before
        // data arrives.
        binding.flContentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showError(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "kpdj_detail");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = new NumberMasker();

        // requireArguments throws if the fragment has no arguments, so instances must come from
        // newInstance.
        Bundle args = requireArguments();
        item = (KpdjItem) args.getSerializable("data");
        familyInfo = (FamilyInfo) args.getSerializable("request");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SwipeRefreshSimpleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model survives configuration changes while the
        // fragment stays.
        viewModel = new ViewModelProvider(this).get(KpdjViewModel.class);
        binding.flContentContainer.setVisibility(View.GONE);

        binding.swipeRefresh.setOnRefreshListener(this::reloadDetail);

        // The view lifecycle owner stops updates once the view is destroyed, which matters because
        // the callbacks touch binding.
        viewModel.getKpdjState().observe(getViewLifecycleOwner(), this::renderState);

        // Runs after observe is registered, so the loading state this triggers reaches
        // renderState.
        reloadDetail();
    }
}
