/*
 * Binds a horizontal, paged list of wifi areas inside a header view and fades a banner image as
 * that list scrolls. It implements ContentView, so a route state goes through ContentRenderer and
 * comes back as calls to setLoading, showContent or showMessage. Views are looked up once in the
 * constructor, and the scroll listener keeps a running horizontal offset that drives the banner's
 * alpha.
 */
package app.wifi.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import wifi.ui.ItemClickListener;
import wifi.ui.LocationListAdapter;
import app.common3.CustomTabs;
import app.wifi.model.MapState;
import app.wifi.model.WifiArea;
import app.wifi.model.WifiMap;
import res.ViewIds;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class HeaderPresenter implements ContentView {

    private final View rootView;

    private ScrollingPagerIndicator pagerIndicator;

    private final RecyclerView recyclerView;

    private final View loadingView;

    private ImageView bannerImage;

    /**
     * Running sum of every horizontal dx delivered to the scroll listener, in pixels.
     */
    private int scrollOffset = 0;

    public HeaderPresenter(View rootView) {
        this.rootView = rootView;
        // The root passed in must contain these ids, or the fields are null and later calls fail.
        this.recyclerView = rootView.findViewById(ViewIds.recyclerView);
        this.loadingView = rootView.findViewById(ViewIds.loading);
        this.pagerIndicator = rootView.findViewById(ViewIds.pagerIndicator);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Looked up from the window's root view, not from rootView, so the banner may sit outside
        // the header's own subtree.
        bannerImage = recyclerView.getRootView().findViewById(ViewIds.bannerImage);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fade the banner out as the list scrolls horizontally
                scrollOffset += dx;
                // Example: an offset of 100 gives alpha 155, and 224 gives 31. An offset of 225 or
                // more, or a negative one after scrolling back, sets alpha 0.
                if (scrollOffset >= 0 && scrollOffset < 225) {
                    int alpha = 255 - scrollOffset;
                    bannerImage.setImageAlpha(alpha);
                } else {
                    bannerImage.setImageAlpha(0);
                }
            }
        });
    }

    private void openUrl(WifiArea area) {
        String url = area.getDownloadDataUrl();
        if (url != null) {
            CustomTabs.openInChrome(rootView.getContext(), url);
        }
    }

    @Override
    public void showContent(WifiMap wifiMap) {
        // A new adapter is created for each state with data, replacing the previous list.
        LocationListAdapter adapter = new LocationListAdapter(wifiMap.getAreaList(), new ItemClickListener() {
            @Override
            public void onItemSelected(WifiArea wifiArea) {
                openUrl(wifiArea);
            }
        });
        recyclerView.setAdapter(adapter);

        // The indicator is attached after the adapter is set, so it reads the current item count.
        pagerIndicator.attachToRecyclerView(recyclerView);
    }

    @Override
    public void renderState(MapState state) {
        ContentRenderer.render(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // The message is anchored to the header's root view.
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
    }
}
