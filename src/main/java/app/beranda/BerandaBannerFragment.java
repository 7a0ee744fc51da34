/*
 * Runs the home banner carousel. onViewCreated sets up a horizontal snapping list with a page
 * indicator, observes a BannerViewModel's banner state and starts a load. Each state goes through
 * BannerViewUpdater into showLoading and showBanners, which switch children and install a
 * BannerAdapter. Between onResume and onPause, a Timer advances currentPosition every five
 * seconds, while a scroll listener writes back the first visible position, so both share one
 * index. A tap logs the banner's analytics event, if it has one, and routes the banner to a story
 * screen, a chosen opener, Custom Tabs or a browser.
 */
package app.beranda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import analytics.Analytics;

import app.banner.BannerLoader;
import app.banner.BannerViewModel;
import app.beranda.banner2.BannerAdapter;
import banner.BerandaBannerState;
import app.common3.CustomTabs;
import app.common3.ToastUtils;
import ui.binding3.RecyclerSwitcherBinding;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;

import id.go.evrazo.smartcity.jaki.beranda.banner.StoryBannerActivity;
import id.go.evrazo.smartcity.jaki.beranda.banner.model.Banner;
import id.go.evrazo.smartcity.jaki.beranda.banner.model.BannerOpenWith;
import id.go.evrazo.smartcity.jaki.beranda.banner.model.BerandaBanner;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class BerandaBannerFragment extends Fragment implements BannerView {

    private static final Logger logger = LoggerFactory.getLogger(BerandaBannerFragment.class);

    /**
     * Typed as BannerLoader but holds the BannerViewModel set in onViewCreated; it is null before
     * that, which refreshBanners checks.
     */
    private BannerLoader viewModel;

    private RecyclerSwitcherBinding binding;

    /**
     * Created in onResume and cancelled in onPause; the synchronized start and stop methods are
     * its only writers.
     */
    private Timer timer;

    private Analytics repository;

    /**
     * Banner count from the latest showBanners; it stays zero until banners arrive, which keeps
     * the auto-scroll task idle.
     */
    private int itemCount;

    /**
     * Shared index of the shown banner, written by the scroll listener and by the timer task; both
     * run on the main thread because the task posts its work to the list.
     */
    private int currentPosition;

    private void openBanner(Banner banner) {
        if (null != banner.getAnalyticEvent()) {
            repository.logSelectContent(banner.getAnalyticEvent().getType(),
                    banner.getAnalyticEvent().getId(),
                    "banner_screen");
        }

        if ("Native".equalsIgnoreCase(banner.getType())) {
            startActivity(StoryBannerActivity.createIntent(requireActivity(), banner));
        } else {
            if (banner.getBannerOpenWith() != null) {
                openBannerWith(banner);
            } else {
                String url = banner.getUrl();
                if (url == null) {
                    ToastUtils.showMessage(requireActivity(), StyleIds.errorMessage);
                    return;
                }
                if (isWebUrl(url)) {
                    CustomTabs.openInChromeCustomTab(requireContext(), url);
                } else {
                    openInBrowser(url);
                }
            }
        }
    }

    private void onBannerClick(Banner banner, int position) {
        openBanner(banner);
    }

    /**
     * The URL is checked first, so a null URL shows the toast whatever the preference. A missing
     * or empty Android value is written back into the banner's open-with object as any, so later
     * taps see it too.
     */
    private void openBannerWith(Banner banner) {
        BannerOpenWith openWith = banner.getBannerOpenWith();
        String url = banner.getUrl();

        if (url == null) {
            ToastUtils.showMessage(requireActivity(), StyleIds.errorMessage);
            return;
        }

        if (openWith.getAndroid() == null || openWith.getAndroid().isEmpty()) {
            openWith.setAndroid("any");
        }

        // custom_tabs opens a Custom Tab and webview opens the in-app web view; any other value,
        // including the default any, goes to CustomTabs.openUrl.
        switch (openWith.getAndroid()) {
            case "custom_tabs":
                CustomTabs.openInChromeCustomTab(requireActivity(), url);
                break;
            case "webview":
                openWebView(banner);
                break;
            default:
                CustomTabs.openUrl(requireActivity(), url);
                break;
        }
    }

    public static BerandaBannerFragment newInstance() {
        Bundle args = new Bundle();
        BerandaBannerFragment fragment = new BerandaBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openInBrowser(String url) {
        Intent openBrowser = new Intent(Intent.ACTION_VIEW);
        openBrowser.setData(Uri.parse(url));
        // Without an app that handles the URI, startActivity throws ActivityNotFoundException,
        // which becomes an error toast instead of a crash.
        try {
            startActivity(openBrowser);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage(requireActivity(), StyleIds.errorMessage);
        }
    }

    private boolean isWebUrl(String url) {
        Set<String> urlPrefixes = new HashSet<>();
        urlPrefixes.add("http:");
        urlPrefixes.add("https:");

        for (String urlPrefix : urlPrefixes) {
            if (url.toLowerCase(Locale.ENGLISH).startsWith(urlPrefix)) {
                return true;
            }
        }

        return false;
    }

    private void openWebView(Banner banner) {
        String title = banner.getTitle();
        String url = banner.getUrl();
        // The web view gets cache, multiple windows, DOM storage and JavaScript enabled, with the
        // default layout and the banner title.
        WebAppConfig config = new WebAppConfig();
        config.setCacheEnabled(true);
        config.setMultiWindowEnabled(true);
        config.setDomStorageEnabled(true);
        config.setJavascriptEnabled(true);
        config.setLayout(WebAppConfig.Layout.DEFAULT);
        Intent intent = WebViewAppActivity.createIntent(requireContext(), url, title, config);
        startActivity(intent);
    }

    /**
     * run() executes on the Timer's background thread. Both the index update and the actual
     * scroll are posted to the list's UI thread.
     */
    private class AutoScrollTask extends TimerTask {

        private void scrollToPosition() {
            // with fewer than two items there is nothing to scroll to
            if (itemCount <= 1) {
                return;
            }

            // The >= also catches an index past the end, say 5 after a three-item list arrives,
            // and wraps it to 0; three items otherwise cycle 0, 1, 2, 0.
            if (currentPosition >= itemCount - 1) {
                currentPosition = 0;
            } else {
                currentPosition++;
            }

            binding.list.smoothScrollToPosition(currentPosition);
        }

        @Override
        public void run() {
            var task = this;
            binding.list.post(task::scrollToPosition);
        }
    }

    /**
     * Cancels any previous timer first, so repeated resumes never leave two schedules running; a
     * cancelled Timer cannot be rescheduled, hence the new instance. The first tick comes after
     * five seconds, then every five seconds.
     */
    private synchronized void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        timer.scheduleAtFixedRate(new AutoScrollTask(), 5000L, 5000L);
    }

    private synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBannerState(BerandaBannerState state) {
        BannerViewUpdater.dispatch(this, state);
    }

    @Override
    public void showBanners(BerandaBanner banner) {
        binding.switcher.setDisplayedChild(1);
        itemCount = banner.getBanners().size();

        // The indicator hides only for exactly one banner; zero or several banners keep it
        // visible.
        if (itemCount == 1) {
            binding.trackIndicator.setVisibility(View.GONE);
        } else {
            binding.trackIndicator.setVisibility(View.VISIBLE);
        }

        BannerAdapter adapter = new BannerAdapter(
                banner.getBanners(),
                this::onBannerClick
        );
        binding.list.setAdapter(adapter);

        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                // NO_POSITION (-1) before layout is ignored so it cannot overwrite the index.
                // Otherwise a manual swipe to banner 2 makes the next timer tick scroll to 3.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position < 0) {
                    return;
                }

                currentPosition = position;
            }
        });
    }

    @Override
    public void showLoading(boolean loading) {
        // Only switches to the loading child; false leaves the current child, and showBanners
        // brings the list back.
        if (loading) {
            binding.switcher.setDisplayedChild(0);
        }
    }

    @Override
    public void showError(String message) {
    }

    /**
     * Does nothing if called before onViewCreated has created the view model.
     */
    public void refreshBanners() {
        if (viewModel != null) {
            viewModel.loadBanners();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerSwitcherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        repository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        // Scoped to this fragment, so the same view model returns after a configuration change.
        viewModel = new ViewModelProvider(this).get(BannerViewModel.class);

        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(binding.list);
        binding.trackIndicator.bindToRecyclerView(binding.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.list.setLayoutManager(layoutManager);

        // Observed with the view lifecycle owner, so updates stop once the view and its binding
        // are destroyed.
        viewModel.getBannerState().observe(getViewLifecycleOwner(), this::onBannerState);

        refreshBanners();
    }
}
