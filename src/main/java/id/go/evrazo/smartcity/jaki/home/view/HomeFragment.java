/*
 * Builds the home screen: it hosts five child fragments (banner, news, report, price info,
 * collaboration), a module bar that floats once its inline copy scrolls away, and a presenter that
 * drives loading, messages and retry dialogs. The subclass HomeFragment_ binds the protected view
 * fields and click handlers in onViewCreated, which runs before onActivityCreated, so the setup
 * there can use the views. onCreate builds the presenter; onActivityCreated wires pull-to-refresh,
 * scroll tracking and the child fragments; onResume starts the presenter. A refresh fans out to
 * every child fragment and the presenter, and errors come back through the HomeView callbacks.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.CriticalRetryDialogFragment;
import id.go.evrazo.smartcity.jaki.home.interactor.HomeInteractorImpl;
import id.go.evrazo.smartcity.jaki.home.presenter.HomePresenter;
import id.go.evrazo.smartcity.jaki.home.presenter.HomePresenterImpl;
import id.go.evrazo.smartcity.jaki.qrcode.QRCodeScannerActivity;
import id.go.evrazo.smartcity.jaki.survey.SurveyActivity;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the presenter's HomeView, as the retry dialog's target through onRetry, and as the
 * listener for the report child and the inline module bar.
 */
public class HomeFragment extends Fragment implements HomeView,
    CriticalRetryDialogFragment.Listener, HomeReportFragment.Listener,
    ModuleViewMediator.Listener {

    private static final Logger logger = LoggerFactory.getLogger(HomeFragment.class);

    /**
     * These view fields stay null until HomeFragment_ binds them from the layout, and they are
     * nulled again when the view is destroyed.
     */
    protected View homeFragmentGroup;
    protected SwipeRefreshLayout swipeRefreshView;
    protected View moduleGroup;
    protected View moduleFloatGroup;
    protected ViewSwitcher switcher;

    protected ViewPager viewPager;
    protected TabLayout pageIndicator;
    protected NestedScrollView homeScrollView;

    private BannerFragment bannerFragment;
    private HomeNewsFragment homeNewsFragment;
    private HomeReportFragment homeReportFragment;
    private PriceInfoFragment priceInfoFragment;
    private CollaborationFragment collaborationFragment;

    private HomePresenter homePresenter;
    private Listener listener;
    private Analytics analytics;
    private SessionHandler sessionHandler;

    /**
     * True when onCreate received saved state; findOrCreateFragment then replaces every restored
     * child instead of reusing it.
     */
    private boolean restoreState;

    private ModuleViewMediator moduleViewMediator;
    private ModuleFloatViewMediator moduleFloatViewMediator;
    private Rect hitRect;

    /**
     * Returns the HomeFragment_ subclass, because only that subclass inflates the layout and binds
     * the view fields, with an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment_ fragment = new HomeFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty hook that HomeFragment_ calls after binding views, and only while the view exists;
     * subclasses may override it.
     */
    protected void onViewLoaded() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.restoreState = savedInstanceState != null;
        // The instance is retained across configuration changes, so the presenter built below
        // survives a rotation.
        setRetainInstance(true);
        hitRect = new Rect();
        this.homePresenter = createPresenter();
    }

    /**
     * Builds the presenter around an interactor tied to the Application; getActivity() must be
     * non-null, which holds during onCreate.
     */
    protected HomePresenter createPresenter() {
        Application application = getActivity().getApplication();
        HomeInteractorImpl interactor = new HomeInteractorImpl(application);
        return new HomePresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement HomeFragment.Listener, or this cast throws
        // ClassCastException.
        this.listener = (Listener) getActivity();
        this.sessionHandler = SessionHandler.getInstance(getActivity());

        // The mediators must exist before any scroll event, since they wrap the same module groups
        // that the scroll listener toggles.
        initModuleMediator();

        swipeRefreshView.setOnRefreshListener(this::refreshAll);
        listenModuleScroll();

        // The floating bar starts hidden; only the scroll listener shows it.
        moduleFloatGroup.setVisibility(View.GONE);

        this.analytics = Analytics.newInstance(getActivity());
        this.analytics.trackShowFeature(R.string.analytics_feature_home);

        // Child fragments are attached after the listeners are set, and the corona button is wired
        // last from the bound root view.
        initSubFragment();
        initFeature();
    }

    private void initSubFragment() {
        bannerFragment = findOrCreateFragment("home_banner", R.id.banner_frame, BannerFragment::newInstance);
        homeNewsFragment = findOrCreateFragment("home_news", R.id.news_frame, HomeNewsFragment::newInstance);
        homeReportFragment = findOrCreateFragment("home_report", R.id.report_frame, () -> HomeReportFragment.newInstance().setListener(this));
        priceInfoFragment = findOrCreateFragment("home_price_info", R.id.price_info_frame, PriceInfoFragment::newInstance);
        collaborationFragment = findOrCreateFragment("home_collabs", R.id.collaboration_frame, CollaborationFragment::newInstance);
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F findOrCreateFragment(String tag, int containerId, Supplier<F> factory) {
        boolean restoreState = this.restoreState;
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);

        if (fragment == null || restoreState) {
            fragment = factory.get();
            FragmentTransaction tr = fm.beginTransaction();
            tr.replace(containerId, fragment, tag).commit();
        }

        return (F) fragment;
    }

    private void initFeature() {
        // The button may be missing from some layouts, hence the null check before attaching the
        // click handler.
        View showCoronaButton = homeFragmentGroup.findViewById(R.id.show_corona_button);
        if (showCoronaButton != null) {
            showCoronaButton.setOnClickListener((v)-> showCoronaButtonClicked());
        }
    }

    private void initModuleMediator() {
        moduleViewMediator = new ModuleViewMediator(moduleGroup, this);
        moduleFloatViewMediator = new ModuleFloatViewMediator(moduleFloatGroup, this);
    }

    // Shows the floating module bar once the inline module group has scrolled out of view.
    private void listenModuleScroll() {
        // On each scroll, getLocalVisibleRect writes moduleGroup's visible area into hitRect and
        // reports whether any of it shows, so the hit rect from the line before it is overwritten.
        // The float bar is VISIBLE only when the module group is not visible and the rect's bottom
        // is negative: with moduleVisible false and bottom -40 it shows, and with moduleVisible
        // true it hides whatever the bottom is. hitRect is one reused Rect, so no object is
        // allocated per scroll.
        homeScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            homeScrollView.getHitRect(hitRect);
            boolean moduleVisible = moduleGroup.getLocalVisibleRect(hitRect);
            boolean needShowFloatModule = hitRect.bottom < 0;

            int displayStatus = moduleVisible || !needShowFloatModule ? View.GONE : View.VISIBLE;
            moduleFloatGroup.setVisibility(displayStatus);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter starts on each resume, not just once, so returning to the screen runs its
        // start logic again.
        homePresenter.start();
    }

    /**
     * Triggered by pull-to-refresh. It needs initSubFragment to have run, because it calls each
     * child field without a null check; the swipe spinner is turned off through
     * showRefreshProgress.
     */
    public void refreshAll() {
        bannerFragment.refresh();
        homeNewsFragment.refresh();
        homeReportFragment.refresh();
        priceInfoFragment.refresh();
        homePresenter.refresh();
        collaborationFragment.refresh();
    }

    protected void showCoronaButtonClicked() {
        Intent intent = new Intent();
        // The target activity is named by a class name held in a string resource, so this fragment
        // needs no compile-time link to that class.
        intent.setClassName(getActivity(), getString(R.string.feature_corona_home));
        startActivity(intent);
        this.analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_corona_web);
    }

    protected void addReportBannerClicked() {
        listener.onCreateNewReport();
        this.analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_report_banner_click);
    }

    protected void surveyBannerClicked() {
        showSurvey();
        this.analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_survey_banner_click);
    }

    protected void scanQrCodeClicked() {
        startActivity(QRCodeScannerActivity.newIntent(getActivity()));
        this.analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_scan_qr);
    }

    @Override
    public void showLoadProgress(boolean show) {
        // Child 1 of the ViewSwitcher is the loading view and child 0 the content.
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showRefreshProgress(boolean showProgress) {
        swipeRefreshView.setRefreshing(showProgress);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored on the switcher, so it needs a live view; HomeFragment_ drops
        // the call once the view is destroyed.
        Snackbar.make(switcher, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showCriticalError(String message) {
        // Uses the parent FragmentManager so the dialog sits over the whole screen; HomeFragment_
        // skips this when the fragment has no activity.
        CriticalMessageDialogFragment.newInstance(message).show(getFragmentManager(), "load_home_failed");
    }

    @Override
    public void showRetry(String message) {
        showRetryAll(message);
    }

    private void showRetryAll(String message) {
        CriticalRetryDialogFragment dialogFragment = CriticalRetryDialogFragment.newInstance(message);
        // Setting this fragment as target lets the dialog call back onRetry through
        // CriticalRetryDialogFragment.Listener.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), "retry_dialog");
    }

    public void scrollToTop() {
        if (homeScrollView != null) {
            // The null check covers calls that arrive while no view is bound, such as after
            // onDestroyView.
            homeScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onRetry(CriticalRetryDialogFragment dialogFragment) {
        // A retry reloads only the presenter's data; the child fragments are not refreshed here.
        homePresenter.refresh();
    }

    private void showSurvey() {
        // Users who are not logged in go to the login options screen instead, and the survey is
        // not opened.
        if (!sessionHandler.isLoggedIn()) {
            startActivity(LoginOptionActivity.newIntent(getActivity()));
            return;
        }
        startActivity(SurveyActivity.newIntent(getActivity()));
    }

    public void refreshReport() {
        if (homeReportFragment != null) {
            homeReportFragment.refresh();
        }
    }

    @Override
    public void onMoreMenuClicked() {
        // Shows the full module list as a dialog fragment when the inline module bar asks for
        // more.
        AllModuleFragment.newInstance().show(getFragmentManager(), "module_fragment");
    }

    @Override
    public void showLoginScreen() {
        startActivity(LoginOptionActivity.newIntent(getActivity()));
    }

    @Override
    public void onShowAllReport() {
        listener.onShowAllReport();
    }

    /**
     * Contract the host activity implements; the report banner and the report child's show-all
     * action are forwarded to it.
     */
    public interface Listener {
        void onCreateNewReport();
        void onShowAllReport();
    }

}
