/*
 * Displays one entry's name, masked number, period, stage, year and avatar, loading it through
 * KjmuViewModel. When the view is created, the content is hidden, the swipe refresh and the view
 * model's result are wired, and reload starts a request. Each state update toggles the refresh
 * spinner, fills and reveals the content when data is present, and opens an InfoDialog on error.
 * The item and the optional FamilyInfo arrive as serializable arguments read in onCreate, and they
 * decide which view model call is made.
 */
package kjmu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding6.SwipeRefreshDetailBinding;
import app.common3.ImageLoader;
import app.common3.NumberMasker;
import app.evdaria.KjmuContract;
import app.evdaria.KjmuViewModel;
import app.image.options.DrawableIds;
import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.Kjmu;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;

/**
 * Shows one KJMU entry, scoped to a family when one is given.
 */
public class KjmuDetailFragment extends Fragment {
    private SwipeRefreshDetailBinding binding;
    private KjmuItem item;
    private FamilyInfo familyInfo;
    private KjmuContract viewModel;
    private NumberMasker masker;

    /**
     * The keys "data" and "familyInfo" must match the ones onCreate reads; familyInfo may be null.
     */
    public static KjmuDetailFragment newInstance(FamilyInfo familyInfo, KjmuItem item) {
        Bundle args = new Bundle();
        args.putSerializable("data", item);
        args.putSerializable("familyInfo", familyInfo);
        KjmuDetailFragment fragment = new KjmuDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a family, the item is sent through submitKjmu together with it; without one,
     * loadKjmuDetail fetches the item alone. Swipe-to-refresh calls this method as well.
     */
    private void reload() {
        if (familyInfo != null) {
            viewModel.submitKjmu(familyInfo, item);
        } else {
            viewModel.loadKjmuDetail(item);
        }
    }

    private void render(KjmuState state) {
        binding.swipeRefresh.setRefreshing(state.isLoading());
        if (state.hasData()) {
            showKjmu(state.getData());
        }
        if (state.hasError()) {
            InfoDialog.newInstance(state.getErrorMessage()).show(getParentFragmentManager(), "kjmu_detail");
        }
    }

    private void showKjmu(Kjmu kjmu) {
        binding.titleText.setText(kjmu.getName());
        // Only the masked form of getNik is put on screen.
        binding.subtitleText.setText(masker.mask(kjmu.getNik()));
        binding.descriptionText.setText(kjmu.getPeriod());
        binding.labelText.setText(kjmu.getStage());
        binding.detailText.setText(kjmu.getYear());
        ImageLoader.loadWide(binding.image, kjmu.getAvatarUrl(), DrawableIds.AVATAR);
        // The container is revealed only here, so it stays hidden until data first arrives.
        binding.flContentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        masker = new NumberMasker();
        Bundle args = requireArguments();
        item = (KjmuItem) args.getSerializable("data");
        familyInfo = (FamilyInfo) args.getSerializable("familyInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeRefreshDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model outlives recreation of the view but not the
        // fragment itself.
        viewModel = new ViewModelProvider(this).get(KjmuViewModel.class);
        binding.flContentContainer.setVisibility(View.GONE);
        binding.swipeRefresh.setOnRefreshListener(this::reload);
        // Observing with the view lifecycle stops updates once the view the binding points at is
        // destroyed.
        viewModel.getKjmuResult().observe(getViewLifecycleOwner(), this::render);
        reload();
    }
}
