/*
 * Builds the home screen from two observed states: a page-snapping BeritaJakarta slider at the top
 * and a horizontal event row below. A web-app entry appears once either list arrives with items.
 * Each state passes through HomeBinder into the show methods, and all three sections start hidden
 * until data reveals them. The slider advances on a Timer that runs between onResume and onPause.
 * Both that timer and the scroll listener write currentSlide, so swiping and auto-stepping
 * continue from the same slide. Swipe refresh reloads all sections through the view model.
 */
package app.event.ui2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.binding.SwipeRefreshIncludesBinding;
import app.event2.NewsShareHelper;
import app.feed.BeritaGridAdapter;
import app.feed.EventActionHandler;
import app.feed.EventItemAdapter;
import app.feed.NewsClickListener;
import app.image.options.ColorIds;
import app.model2.EventListState;
import app.model2.NewsListState;
import app.pkb.dialog.ExitDialog;
import app.res4.StyleRes;
import app.viewmodel4.EventViewModel;
import app.viewmodel4.HomeViewModelContract;

import id.go.evrazo.smartcity.jaki.event.BeritaJakartaActivity;
import id.go.evrazo.smartcity.jaki.event.EventListActivity;
import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment implements HomeView {

    private static final Logger LOG = LoggerFactory.getLogger(HomeFragment.class);

    private SwipeRefreshIncludesBinding binding;
    /**
     * Created in onViewCreated and handed to every EventActionHandler built in showEvents.
     */
    private AppPreferences locationHelper;

    private HomeViewModelContract viewModel;
    /**
     * Start and stop are synchronized on the fragment, so a restart never leaves two timers
     * running. currentSlide is written on the main thread by the scroll listener and by each posted
     * timer step.
     */
    private Timer sliderTimer;
    /**
     * Kept so attachScrollListener can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener beritaScrollListener;
    /**
     * The timer wraps this back to 0 once it reaches slideCount - 1.
     */
    private int currentSlide;
    /**
     * Number of slides in the current adapter, which is at most five. It stays zero until the
     * first showBerita with items.
     */
    private int slideCount;


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // setRefreshing and setLoading drive the same spinner, so the state that arrives last
        // decides. For example, events loading true followed by a BeritaJakarta state with
        // progress false hides it.
        setRefreshing2(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        setRefreshing2(loading);
    }

    @Override
    public void showEventState(EventListState data) {
        HomeBinder.dispatchEventState(this, data);
    }

    @Override
    public void showEmpty(String message) {
        // The flipper's second child holds the message, so the container shows the message in
        // place of the slider.
        binding.headerBinding.beritaContainer.setVisibility(View.VISIBLE);
        binding.headerBinding.beritaMessage.setText(message);
        binding.headerBinding.beritaFlipper.setDisplayedChild(1);
    }

    @Override
    public void showError(String message) {
        showError2(message);
    }

    @Override
    public void showEvents(List<Event> items) {
        // An empty event list hides the event section and leaves the web-app entry as it was.
        if (items.size() == 0) {
            binding.footerBinding.eventContainer.setVisibility(View.GONE);
            return;
        }
        binding.footerBinding.eventContainer.setVisibility(View.VISIBLE);

        EventActionHandler actionHandler = new EventActionHandler(requireActivity(), locationHelper);
        EventItemAdapter adapter = new EventItemAdapter(items, actionHandler);
        binding.footerBinding.eventRecycler.setAdapter(adapter);
        // The web-app entry is revealed by whichever list first arrives with items.
        binding.listBinding.webAppContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBerita(List<BeritaJakarta> items) {
        if (items.size() == 0) {
            binding.headerBinding.beritaContainer.setVisibility(View.GONE);
            return;
        }
        List<BeritaJakarta> finalList = limitItems(items);

        // Child 0 is the slider, which undoes an earlier showEmpty.
        binding.headerBinding.beritaFlipper.setDisplayedChild(0);
        binding.headerBinding.beritaContainer.setVisibility(View.VISIBLE);
        binding.listBinding.webAppContainer.setVisibility(View.VISIBLE);

        BeritaGridAdapter adapter = new BeritaGridAdapter(finalList, new NewsClickListener() {
            @Override
            public void onItemClick(BeritaJakarta news) {
                Intent intent = BeritaJakartaActivity.newDetailIntent(requireActivity(), news);
                startActivity(intent);
            }

            @Override
            public void onShareClick(BeritaJakarta news) {
                NewsShareHelper.shareNews(requireActivity(), news);
            }
        });
        binding.headerBinding.beritaRecycler.setAdapter(adapter);
        // The indicator gets one step per slide, and slideCount is updated so the timer wraps at
        // the new length. For example, eight items give five steps and the timer cycles 0 to 4.
        binding.headerBinding.beritaIndicator.setNumStep(finalList.size());
        slideCount = finalList.size();
        attachScrollListener();
    }

    /**
     * Returns the list itself when it has five or fewer items, and otherwise a new list of the
     * first five. For example, 8 items give items 0 to 4.
     */
    private List<BeritaJakarta> limitItems(List<BeritaJakarta> items) {
        List<BeritaJakarta> finalList;
        if (items.size() <= 5) {
            finalList = items;
        } else {
            List<BeritaJakarta> sublist = new ArrayList<BeritaJakarta>();
            for (int i = 0; i < 5; i++) {
                sublist.add(items.get(i));
            }
            finalList = sublist;
        }
        return finalList;
    }

    /**
     * Removing the previous listener first means repeated showBerita calls leave only one listener
     * on the recycler.
     */
    private void attachScrollListener() {
        if (beritaScrollListener != null) {
            binding.headerBinding.beritaRecycler.removeOnScrollListener(beritaScrollListener);
        }
        beritaScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutMgr = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutMgr == null) {
                    return;
                }

                // findFirstVisibleItemPosition returns a negative value when no item is laid out,
                // and the update is skipped in that case.
                int position = layoutMgr.findFirstVisibleItemPosition();
                if (position < 0) {
                    return;
                }
                binding.headerBinding.beritaIndicator.setCurrentStep(position);
                binding.headerBinding.beritaIndicator.invalidate();
                // Storing the position lets the timer continue from a slide the user swiped to.
                currentSlide = position;
                updateSliderMargins();
            }
        };
        binding.headerBinding.beritaRecycler.addOnScrollListener(beritaScrollListener);
    }

    // Places the step indicator near the bottom of the slider, whose items are 45:22
    private void updateSliderMargins() {
        // For example, a 900 px wide slider gives 900 × 22 / 45 = 440 px, with integer division
        // dropping any remainder. The indicator's top margin is that height less the offset and
        // the margin.
        int realHeight = binding.headerBinding.beritaRecycler.getWidth() * 22 / 45;
        int margin = getResources().getDimensionPixelSize(ColorIds.indicatorMargin);
        int offset = getResources().getDimensionPixelSize(ColorIds.indicatorOffset);
        int dotsTop = realHeight - offset - margin;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.headerBinding.beritaIndicator.getLayoutParams();
        params.setMargins(margin, dotsTop, margin, 0);
        binding.headerBinding.beritaIndicator.setLayoutParams(params);
    }

    private void reloadData() {
        // Swipe refresh reloads both sections through a single view model call.
        viewModel.loadAllSections();
    }

    private void onDismissBanner(View view) {
        // Hides the section right away, then reports the dismissal to the view model.
        binding.headerBinding.beritaContainer.setVisibility(View.GONE);
        viewModel.dismissBerita();
    }

    private void openBeritaList(View view) {
        openBeritaScreen();
    }

    private void openEventList(View view) {
        openEventListScreen();
    }

    private void openWebApp(View view) {
        openWebViewScreen();
    }

    private void openEventListScreen() {
        String title = getString(StyleRes.eventListTitle);
        Intent intent = EventListActivity.newTitleIntent(requireActivity(), title);
        startActivity(intent);
    }

    private void openBeritaScreen() {
        Intent intent = BeritaJakartaActivity.newListIntent(requireActivity());
        startActivity(intent);
    }

    /**
     * The URL and title come from string resources. The page opens with a toolbar and JavaScript
     * enabled.
     */
    private void openWebViewScreen() {
        String title = getString(StyleRes.webAppTitle);
        String url = getString(StyleRes.webAppUrl);
        WebAppConfig config = new WebAppConfig();
        config.setLayout(WebAppConfig.Layout.DEFAULT);
        config.setJavascriptEnabled(true);
        Intent intent = WebViewAppActivity.createIntent(requireActivity(), url, title, config);
        startActivity(intent);
    }

    private void setRefreshing2(boolean refreshing) {
        binding.swipeRefresh.setRefreshing(refreshing);
    }

    private void showError2(String message) {
        // This tag differs from the one the BeritaJakarta list screen uses.
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "jakwarta_info");
    }

    private synchronized void startSlider() {
        LOG.debug("Starting slider");
        if (sliderTimer != null) {
            sliderTimer.cancel();
            sliderTimer = null;
        }

        sliderTimer = new Timer();
        TimerTask sliderTask = new SliderTask();
        // The first step fires 3 s after start and then every 3 s at a fixed rate.
        long delay = 3000; //3 sec
        long period = 3000;
        sliderTimer.scheduleAtFixedRate(sliderTask, delay, period);
    }

    /**
     * Ticks on the timer thread, steps on the main thread, and does nothing with fewer than two
     * slides.
     */
    private class SliderTask extends TimerTask {

        private void scrollToCurrentSlide() {
            // The smooth scroll fires onScrolled, which writes currentSlide again from the first
            // visible item.
            binding.headerBinding.beritaRecycler.smoothScrollToPosition(currentSlide);
        }


        @Override
        public void run() {
            // View work and the slide counter stay on the main thread, so the step is posted to the recycler.
            binding.headerBinding.beritaRecycler.post(() -> {
                if (slideCount <= 1) {
                    LOG.debug("Nothing to slide");
                    return;
                }
                // For example, with 3 slides currentSlide goes 0 → 1 → 2 → 0. A currentSlide
                // beyond the end after a shorter list arrives also wraps to 0.
                if (currentSlide >= slideCount - 1) {
                    currentSlide = 0;
                } else {
                    currentSlide++;
                }
                scrollToCurrentSlide();
                LOG.debug("Slider timeout: SLIDE {}", currentSlide);
            });
        }
    }

    private synchronized void stopSlider() {
        LOG.debug("Stopping slider");
        if (sliderTimer != null) {
            // Cancelling stops future ticks, but a step already posted to the recycler can still
            // run.
            sliderTimer.cancel();
            sliderTimer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeRefreshIncludesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The slider runs only between onResume and onPause, so a paused screen keeps no timer
        // thread.
        stopSlider();
    }

    @Override
    public void onResume() {
        super.onResume();
        startSlider();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is fragment-scoped, so it is kept across view recreation.
        viewModel = new ViewModelProvider(this).get(EventViewModel.class);
        locationHelper = AppPreferences.create(requireContext());
        Context context = requireContext();
        // Both rows scroll horizontally, and the snap helper makes the top one settle on one slide
        // at a time.
        binding.headerBinding.beritaRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.footerBinding.eventRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.headerBinding.beritaRecycler);
        binding.swipeRefresh.setOnRefreshListener(this::reloadData);
        binding.headerBinding.beritaCloseButton.setOnClickListener(this::onDismissBanner);
        binding.headerBinding.beritaMoreButton.setOnClickListener(this::openBeritaList);
        binding.footerBinding.eventMoreButton.setOnClickListener(this::openEventList);
        binding.listBinding.webAppButton.setOnClickListener(this::openWebApp);
        // All three sections start hidden, and the show methods reveal them as data arrives.
        binding.headerBinding.beritaContainer.setVisibility(View.GONE);
        binding.footerBinding.eventContainer.setVisibility(View.GONE);
        binding.listBinding.webAppContainer.setVisibility(View.GONE);
        //Load item
        viewModel.getJakiEventsState().observe(getViewLifecycleOwner(), this::showEventState);
        viewModel.getBeritaListState().observe(getViewLifecycleOwner(), this::showBeritaState);
        // The observers are registered with the view lifecycle before start begins loading.
        viewModel.start();
    }

    @Override
    public void showBeritaState(NewsListState data) {
        HomeBinder.dispatchBeritaState(this, data);
    }
}
