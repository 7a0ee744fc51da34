/*
 * Shows one KJP record. The item and optional family info arrive as serializable arguments, and a
 * fragment-scoped CalvizaViewModel is asked to load the detail. Its KJP state is rendered through
 * KjpDetailDispatcher back into this fragment's view methods. Pull-to-refresh repeats the same
 * request.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.calviza.viewmodel.CalvizaViewModel;
import app.calviza.viewmodel.CalvizaViewModelApi;

import app.binding6.SwipeRefreshDetailBinding;

import app.common3.ImageLoader;
import app.common3.NumberMasker;

import app.image.options.DrawableIds;

import app.kjp2.KjpResource;

import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.Kjp;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;

public class KjpDetailFragment extends Fragment implements KjpDetailView {

    private SwipeRefreshDetailBinding binding;
    private CalvizaViewModelApi viewModel;
    private KjpItem item;
    private NumberMasker formatter;
    private FamilyInfo familyInfo;

    /**
     * The keys written here must match the keys read in onCreate. familyInfo may be null, which
     * selects the request that sends only the item.
     */
    public static KjpDetailFragment newInstance(FamilyInfo familyInfo, KjpItem data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("familyInfo", familyInfo);

        KjpDetailFragment fragment = new KjpDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshData() {
        // With family info the request covers both that family and the item; without it, only the
        // item is sent.
        if (familyInfo != null)
            viewModel.requestKjpForFamily(familyInfo, item);
        else
            viewModel.requestKjp(item);
    }

    @Override
    public void showDetail(Kjp detail) {
        binding.descriptionText.setText(detail.getPeriod());
        binding.statusText.setText(detail.getStage());
        binding.footerText.setText(detail.getYear());
        binding.detailText.setText(detail.getSpan());
        binding.labelText.setText(detail.getAmount());
        binding.extraText.setText(detail.getTotal());
        binding.titleText.setText(detail.getName());
        // The NIK passes through NumberMasker before display instead of being set raw.
        binding.subtitleText.setText(formatter.mask(detail.getNik()));

        ImageLoader.loadWide(
                binding.image,
                detail.getAvatarUrl(),
                DrawableIds.AVATAR);

        // The container is revealed only here, so it stays hidden after a load that brings no data
        // or only an error.
        binding.flContentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderState(KjpResource resource) {
        KjpDetailDispatcher.dispatch(this, resource);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Because this follows resource.isProgress, it also stops a spinner started by a swipe
        // once a non-loading state arrives.
        binding.swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void showError(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "kjp_detail");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onViewCreated, so the masker exists before any
        // detail can be shown.
        formatter = new NumberMasker();

        Bundle args = requireArguments();
        item = (KjpItem) args.getSerializable("data");
        familyInfo = (FamilyInfo) args.getSerializable("familyInfo");
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = SwipeRefreshDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the ViewModel survives configuration changes but is not
        // shared with other fragments.
        viewModel = new ViewModelProvider(this).get(CalvizaViewModel.class);

        binding.flContentContainer.setVisibility(View.GONE);
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);

        // The request is issued before observing, and LiveData still hands its current value to
        // the new observer once the view lifecycle is started.
        refreshData();
        viewModel.getKjpState().observe(getViewLifecycleOwner(), this::renderState);
    }
}
