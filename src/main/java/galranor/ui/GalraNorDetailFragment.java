/*
 * Loads one account's details on demand. The item from the arguments goes to the view model on
 * start and on each swipe-to-refresh, and the view model's detail LiveData drives the screen while
 * the view exists. The detail frame stays hidden until showDetail has data to fill it.
 */
package galranor.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding6.SwipeDetailBinding;
import app.common3.ImageLoader;
import app.common3.TextFormatter;
import app.image.options.DrawableIds;
import app.pkb.dialog.InfoDialog;
import app.galranor.viewmodel.GalraNorContract;
import app.galranor.viewmodel.GalraNorViewModel;

import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import profile.state.UserAccount;
import profile.state.UserAccountState;

/**
 * Shows the account details for one GalraNorItem. The item arrives through the fragment
 * arguments, and every state change is routed through GalraNorDetailDispatcher.
 */
public class GalraNorDetailFragment extends Fragment implements GalraNorDetailView {
    private GalraNorContract viewModel;
    private SwipeDetailBinding binding;
    /**
     * Restored in onCreate, which runs before onViewCreated triggers the first load, so loadDetail
     * always sends the deserialized item.
     */
    private GalraNorItem item;

    private static final Logger LOG = LoggerFactory.getLogger(GalraNorDetailFragment.class);

    public static GalraNorDetailFragment newInstance(GalraNorItem item) {
        Bundle args = new Bundle();
        // The "data" key must match the key read back in onCreate.
        args.putSerializable("data", item);

        GalraNorDetailFragment fragment = new GalraNorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GalraNorDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Serves both the initial load and the refresh listener, so a pull-to-refresh requests the
     * same item again.
     */
    private void loadDetail() {
        viewModel.loadDetail(item);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.contentRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showInfoDialog(String message) {
        final InfoDialog dialog = InfoDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "subsidi_pangan_detail");
    }

    @Override
    public void renderState(final UserAccountState state) {
        GalraNorDetailDispatcher.dispatchState(this, state);
    }

    @Override
    public void showDetail(UserAccount data) {
        // The holder name is capitalized word by word. The account name and number are shown as
        // given.
        binding.labelView.setText(TextFormatter.capitalizeWords(data.getName()));
        binding.titleView.setText(data.getAccountName());
        binding.subtitleView.setText(data.getAccountNumber());

        ImageLoader.loadTransformedThumbnail(binding.imageView, data.getAvatarUrl(), DrawableIds.PLACEHOLDER);
        // Reveals the frame hidden in onViewCreated, and only once data has arrived.
        binding.frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when the fragment was created without arguments, so instances
        // must come from newInstance.
        Bundle args = requireArguments();
        item = (GalraNorItem) args.getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with other fragments.
        viewModel = new ViewModelProvider(this).get(GalraNorViewModel.class);

        binding.frameLayout.setVisibility(View.GONE);
        binding.contentRefreshLayout.setOnRefreshListener(this::loadDetail);
        // Tying the observer to the view lifecycle stops delivery once the view is destroyed. A
        // new view receives the latest state again when it starts observing.
        viewModel.getDetailState().observe(getViewLifecycleOwner(), this::renderState);

        loadDetail();
    }
}
