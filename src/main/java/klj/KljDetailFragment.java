/*
 * Shows one KLJ record in a swipe-to-refresh screen. The item and an optional family arrive
 * through the arguments, reload asks the CalvizaViewModel for data, and every KljState emission
 * goes through KljDetailDispatcher to the show methods. The content container stays hidden until a
 * record has been shown.
 */
package klj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.calviza.viewmodel3.CalvizaViewModel;
import app.binding6.SwipeRefreshContentBinding;
import app.common3.ImageLoader;
import app.common3.NumberMasker;
import app.image.options.DrawableIds;
import app.pkb.dialog.InfoDialog;

import app.klj.KljResult;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.Klj;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;

public class KljDetailFragment extends Fragment implements KljDetailView {
    private SwipeRefreshContentBinding binding;
    private KljItem item;
    FamilyInfo familyInfo;
    private CalvizaViewModel viewModel;
    private NumberMasker helper;

    /**
     * The keys data and familyInfo must match the ones onCreate reads back.
     */
    public static KljDetailFragment newInstance(FamilyInfo familyInfo, KljItem item) {
        Bundle args = new Bundle();
        args.putSerializable("data", item);
        args.putSerializable("familyInfo", familyInfo);
        KljDetailFragment fragment = new KljDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the family-scoped request when a family was passed, otherwise loads the item alone;
     * used for the first load and for each swipe.
     */
    private void reload() {
        if (familyInfo != null) {
            viewModel.loadKljForFamily(familyInfo, item);
        } else {
            viewModel.loadKljItem(item);
        }
    }

    @Override
    public void render(KljResult result) {
        KljDetailDispatcher.dispatch(this, result);
    }

    @Override
    public void showKlj(Klj klj) {
        binding.titleText.setText(klj.getName());
        // The NIK is passed through NumberMasker before display.
        binding.subtitleText.setText(helper.mask(klj.getNik()));
        binding.descriptionText.setText(klj.getPeriode());
        binding.headerText.setText(klj.getBesaran());
        ImageLoader.loadTransformedThumbnail(binding.image, klj.getAvatar(), DrawableIds.AVATAR);
        // Reveals the container hidden in onViewCreated, so it appears only after the first record
        // arrives.
        binding.flContentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showError(String errorMessage) {
        // A new dialog opens on every emission that carries an error, including a repeated one
        // after a refresh.
        InfoDialog.newInstance(errorMessage).show(getParentFragmentManager(), "klj_detail");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new NumberMasker();
        Bundle args = requireArguments();
        item = (KljItem) args.getSerializable("data");
        familyInfo = (FamilyInfo) args.getSerializable("familyInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeRefreshContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment through ViewModelProvider(this); its state outlives the view but
        // not the fragment.
        viewModel = new ViewModelProvider(this).get(CalvizaViewModel.class);

        binding.flContentContainer.setVisibility(View.GONE);

        binding.swipeRefresh.setOnRefreshListener(this::reload);
        // The request starts before the observer is attached; LiveData hands the latest value to
        // the observer once the view lifecycle is started.
        reload();

        viewModel.getKljState().observe(getViewLifecycleOwner(), this::render);
    }

}
