/*
 * Extends the price information screen so that its sixteen view fields are bound from the layout
 * whenever a content view is set. These cover the toolbar, the search box and buttons, the view
 * switchers, the address and retry text, the GPS prompt, and the pager and tabs. onCreate makes
 * this instance's notifier current, registers this activity with it and then runs the parent's
 * onCreate. Any setContentView call made there reaches the overrides below, which notify the
 * listener so that onViewChanged runs. A class-keyed bean map and a launcher builder complete the
 * class; the builder prefers a support fragment, then a platform fragment, then the context.
 */
package id.go.evrazo.smartcity.jaki.priceinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceInfoActivity_ extends PriceInfoActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to come before init_, because registration attaches this listener to
        // whatever notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Views set by the parent's onCreate are bound through the overrides below while this
        // notifier is still current.
        super.onCreate(savedInstanceState);
        // Putting the earlier notifier back keeps other components from registering with this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a field of the wrong type fails where the returned view is
        // assigned.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change runs onViewChanged again, so every field below points at views of the
        // latest layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PriceInfoActivity_.IntentBuilder_ intent(Context context) {
        return new PriceInfoActivity_.IntentBuilder_(context);
    }

    public static PriceInfoActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PriceInfoActivity_.IntentBuilder_(fragment);
    }

    public static PriceInfoActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PriceInfoActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when nothing was stored under that class.
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        // Replaces any bean already stored for the class.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields without an explicit cast take their declared View subtype through the generic
        // return. An id that is absent from the layout gives null.
        toolbarIconGroup = hasViews.internalFindViewById(R.id.toolbar_icon_group);
        searchView = (EditText) hasViews.internalFindViewById(R.id.search_view);
        viewSwitcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.view_switcher);
        contentView = hasViews.internalFindViewById(R.id.content_view);
        locationNotActive = hasViews.internalFindViewById(R.id.location_not_active);
        searchGroup = hasViews.internalFindViewById(R.id.search_group);
        viewLocationText = hasViews.internalFindViewById(R.id.view_location_text);
        // An explicit cast to the wrong widget type throws ClassCastException when the layout is
        // bound.
        btActivateGps = (Button) hasViews.internalFindViewById(R.id.bt_activate_gps);
        locationAddress = (TextView) hasViews.internalFindViewById(R.id.location_address);
        switcherAddress = (ViewSwitcher) hasViews.internalFindViewById(R.id.switcher_address);
        tvTryAgain = (TextView) hasViews.internalFindViewById(R.id.tv_try_again);
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.view_pager);
        tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tab_layout);
        searchButton = (ImageView) hasViews.internalFindViewById(R.id.search_button);
        closeSearch = (ImageView) hasViews.internalFindViewById(R.id.close_search);
        waitGpsView = (TextView) hasViews.internalFindViewById(R.id.wait_gps_view);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<PriceInfoActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PriceInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() becomes the context, so the fragment must be attached when the builder
            // is made.
            super(fragment.getActivity(), PriceInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), PriceInfoActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins over the platform fragment, which wins over the context.
            if (fragmentSupport_ != null) {
                // Launching through the fragment delivers the result to that fragment's
                // onActivityResult rather than to the host activity's.
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        // The result comes back to this activity's onActivityResult under the
                        // given request code.
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        // With no activity to return to, the request code is ignored and the
                        // screen is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
