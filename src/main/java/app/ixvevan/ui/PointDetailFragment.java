/*
 * Shows one place's details, loaded by the id of the point passed in the arguments. onViewCreated
 * sets up a horizontal, paged photo strip, a share menu and pull-to-refresh. It then observes the
 * fragment-scoped view model and requests the detail, and PointDetailStateRenderer routes each
 * state to showLoading, showDetail or showInfo. showDetail fills the text fields, the photo strip
 * and its position counter, the phone footer and the collaboration button, which opens a web view.
 * Sharing builds a map link from the detail's coordinates.
 */
package app.ixvevan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import jakpetares.MenuIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import commonres.StyleIds;

import app.ui.binding3.DetailPageBinding;

import app.ui.model.DetailUiState;
import app.ui.model.PhotoItem;
import app.ui.model.PlaceDetail;

import app.common3.TextFormatter;
import app.common3.ViewUtils;

import app.ixvevan.DetailContract;
import app.ixvevan.DetailViewModel;

import app.listing.ServiceAdapter;

import app.pkb.dialog.ExitDialog;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.List;

public class PointDetailFragment extends Fragment implements PointDetailView, MenuProvider {
    /**
     * Set once from the arguments; its id is used for the first request and for every refresh.
     */
    private Point point;

    private DetailPageBinding binding;

    private DetailContract viewModel;

    public static PointDetailFragment newInstance(@NonNull Point point) {
        Bundle args = new Bundle();
        args.putSerializable("point", point);

        PointDetailFragment fragment = new PointDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        point = (Point) args.getSerializable("point");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailPageBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment rather than the activity, so each detail screen keeps its own
        // state.
        viewModel = new ViewModelProvider(this)
                .get(DetailViewModel.class);

        // Tying the menu provider to the view lifecycle removes the share item once the view is
        // destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(requireActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        binding.itemList.setLayoutManager(horizontalLayoutManager);

        // PagerSnapHelper makes each swipe settle on a single photo, so the counter in
        // showImageSlider reflects one position at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.itemList);

        binding.swipeRefresh.setOnRefreshListener(this::reloadDetail);

        // Both stay hidden until a detail arrives; showImageSlider shows the label only when there
        // are photos.
        binding.infoLayout.setVisibility(View.GONE);
        binding.labelView.setVisibility(View.GONE);

        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);

        // The request is made after observing, so the states it produces reach renderState.
        viewModel.requestDetail(point.getId());
    }

    @Override
    public void renderState(DetailUiState state) {
        PointDetailStateRenderer.render(this, state);
    }

    @Override
    public void showLoading(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
        // The content is hidden while loading so that stale or empty fields do not show under the
        // spinner.
        binding.scrollView.setVisibility((loading ? View.GONE : View.VISIBLE));
    }

    @Override
    public void showDetail(PlaceDetail data) {
        binding.subtitleView.setText(data.getName());
        binding.titleView.setText(data.getAddress());

        ViewUtils.setHtmlText(binding.valueView, data.getDescription());

        Location location = data.getLocation();
        // Latitude and longitude fill the coordinate format resource in that order.
        String coordinates = getString(StringIds.coordinateFormat,
                location.getLatitude(), location.getLongitude());

        binding.statusView.setText(coordinates);

        showPhotos(data);

        String phoneNumber = data.getPhoneNumber();
        // A blank number such as "  " counts as missing and hides the footer.
        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.footerText.setText(phoneNumber);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }

        String url = data.getCollaborationUrl();

        binding.infoLayout.setVisibility(View.GONE);
        // Without a URL, no click listener is set on the action button.
        if (url != null) {
            binding.actionButton.setOnClickListener(view1 -> openWebView(url, view1));
        }

        showImageSlider(data);
    }

    @Override
    public void showInfo(String message) {
        if (getParentFragmentManager().findFragmentByTag("ixvevan_detail_info") != null) {
            return;
        }
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "ixvevan_detail_info");
    }

    private void openWebView(String url, View view) {
        openWebApp(url);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.detailMenu, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Only the share item is handled here; returning false leaves other items to other
        // handlers.
        if (menuItem.getItemId() == ViewIds.shareAction) {
            shareDetail();
            return true;
        }
        return false;
    }

    private void openWebApp(String url) {
        // The web view is opened with caching, DOM storage, JavaScript and multiple windows
        // enabled, and an empty string as its second text argument.
        WebAppConfig config = new WebAppConfig();
        config.setCacheEnabled(true);
        config.setDomStorageEnabled(true);
        config.setJavascriptEnabled(true);
        config.setMultiWindowEnabled(true);

        Intent intent = WebViewAppActivity.createIntent(requireActivity(),
                url, "", config);
        startActivity(intent);
    }

    private void showPhotos(PlaceDetail place) {
        int items = place.getPhotoList().size();
        // With no photos the strip is hidden and no adapter is set.
        if (items == 0) {
            binding.itemList.setVisibility(View.GONE);
            return;
        }
        binding.itemList.setVisibility(View.VISIBLE);
        // Tapping a photo opens it full screen by its image URL.
        binding.itemList.setAdapter(
                new ServiceAdapter(place.getPhotoList(), this::openImage));
    }

    private void openImage(PhotoItem item, int position) {
        startActivity(
                ImageFullActivity.newIntent(requireActivity(), item.getImageUrl()));
    }

    private void showImageSlider(PlaceDetail place) {
        List<PhotoItem> photos = place.getPhotoList();
        int count = photos.size();
        if (count < 1) {
            binding.labelView.setVisibility(View.GONE);
            return;
        }

        // The counter starts at the first photo, for example "1/3" for three photos.
        binding.labelView.setVisibility(View.VISIBLE);
        binding.labelView
                .setText(1 + "/" + count);

        binding.itemList
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager)
                        recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }

                // While a swipe is in progress, no item may be fully visible and the position is
                // negative; the label then keeps its last value. Once the second of three photos
                // settles, the position is 1 and the label reads "2/3".
                int position = manager.findFirstCompletelyVisibleItemPosition();
                if (position < 0) {
                    return;
                }

                String counter = (position + 1) + "/" + count;
                binding.labelView.setText(counter);
            }
        });
    }

    private void shareDetail() {
        // Nothing is read from a field here. shareLocation is passed to whenDetailReady and shares
        // whatever PlaceDetail it is given.
        viewModel.whenDetailReady(this::shareLocation);
    }

    private void shareLocation(PlaceDetail place) {
        Location location = place.getLocation();
        // Latitude and longitude are URL-encoded separately and joined by a comma into the q
        // parameter.
        String mapsUrl = "https://maps.google.com/?q="
                + TextFormatter.urlEncode(
                String.valueOf(location.getLatitude()))
                + ","
                + TextFormatter.urlEncode(
                String.valueOf(location.getLongitude()));

        shareText(mapsUrl);
    }

    private void shareText(String url) {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_TEXT, url);

        // startActivity throws ActivityNotFoundException when no app accepts plain-text
        // ACTION_SEND, and a toast is shown instead.
        try {
            startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(requireActivity(), StyleIds.noActivityMessage, Toast.LENGTH_SHORT).show();
        }
    }

    private void reloadDetail() {
        // Uses the same point id as the first request in onViewCreated.
        viewModel.requestDetail(point.getId());
    }
}
