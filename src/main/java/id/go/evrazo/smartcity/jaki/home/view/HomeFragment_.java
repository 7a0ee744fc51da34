/*
 * Subclass of HomeFragment built on the AndroidAnnotations view API: it inflates the home layout,
 * binds the protected view fields and click handlers, and guards view-touching callbacks. onCreate
 * registers this fragment with its own OnViewChangedNotifier, and onViewCreated fires that
 * notifier, which calls onViewChanged to look up every view. viewDestroyed_ is false only between
 * onCreateView and onDestroyView, so presenter callbacks arriving outside that window are dropped
 * instead of touching null views.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_ extends id.go.evrazo.smartcity.jaki.home.view.HomeFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-fragment notifier; only this fragment's onViewChanged is registered on it, so view
     * binding never reaches other components.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Volatile so a callback posted from another thread sees the latest value; it starts true
     * because no view exists before onCreateView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so init_ registers against it, then restores the
        // previous one so code creating other components afterwards is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // null-checks the click targets.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        // The parent class does not override onCreateView, so super normally yields null and
        // fragment_home is inflated here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the retained fragment outlive its view without
        // holding it; the parent's fields must be listed here to be cleared.
        contentView_ = null;
        homeFragmentGroup = null;
        swipeRefreshView = null;
        moduleGroup = null;
        moduleFloatGroup = null;
        switcher = null;
        viewPager = null;
        pageIndicator = null;
        homeScrollView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this fragment as the listener on whatever notifier is current, which onCreate has
        // set to this fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so the view fields are bound before onActivityCreated runs the
        // parent's setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeFragment_.FragmentBuilder_ builder() {
        return new HomeFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume fragment_home uses those widget types for these ids; a different type
        // throws ClassCastException here.
        homeFragmentGroup = hasViews.internalFindViewById(R.id.home_fragment_group);
        swipeRefreshView = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view);
        moduleGroup = hasViews.internalFindViewById(R.id.module_group);
        moduleFloatGroup = hasViews.internalFindViewById(R.id.module_float_group);
        switcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.switcher);
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.view_pager);
        pageIndicator = (TabLayout) hasViews.internalFindViewById(R.id.page_indicator);
        homeScrollView = (NestedScrollView) hasViews.internalFindViewById(R.id.home_scroll_view);
        View view_news_title_group = hasViews.internalFindViewById(R.id.new_report_banner_button);
        View view_home_dashboard_banner_group = hasViews.internalFindViewById(R.id.survey_banner_button);
        View view_scan_qr_button = hasViews.internalFindViewById(R.id.scan_qr_button);
        // Each click target is optional; when the layout lacks the id, no handler is attached and
        // no error is raised.
        if (view_news_title_group != null) {
           view_news_title_group.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                 HomeFragment_.this.addReportBannerClicked();
              }
           });
        }
        if (view_home_dashboard_banner_group != null) {
           view_home_dashboard_banner_group.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                 HomeFragment_.this.surveyBannerClicked();
              }
           });
        }
        if (view_scan_qr_button != null) {
           view_scan_qr_button.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                 HomeFragment_.this.scanQrCodeClicked();
              }
           });
        }
        // Called last so the hook sees all fields bound.
        onViewLoaded();
    }

    @Override
    protected void onViewLoaded() {
        // Each override here delegates to the parent only while a view exists, so late presenter
        // callbacks become no-ops.
        if (!viewDestroyed_) {
          super.onViewLoaded();
        }
    }

    @Override
    public void showLoadProgress(final boolean show) {
        if (!viewDestroyed_) {
          super.showLoadProgress(show);
        }
    }

    @Override
    public void showRefreshProgress(final boolean showProgress) {
        if (!viewDestroyed_) {
          super.showRefreshProgress(showProgress);
        }
    }

    @Override
    public void showMessage(final String message) {
        if (!viewDestroyed_) {
          super.showMessage(message);
        }
    }

    @Override
    public void showCriticalError(final String message) {
        // The dialogs need the activity's FragmentManager rather than a view, so these two check
        // for an attached activity instead of viewDestroyed_.
        if (getActivity() != null) {
          super.showCriticalError(message);
        }
    }

    @Override
    public void showRetry(final String message) {
        if (getActivity() != null) {
          super.showRetry(message);
        }
    }

    /**
     * Builder that returns a HomeFragment_ carrying the builder's argument bundle.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<HomeFragment_.FragmentBuilder_, HomeFragment> {

        @Override
        public HomeFragment build() {
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
