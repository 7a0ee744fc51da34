/*
 * Extends the map location picker screen so that its view fields are filled in from the layout
 * whenever a content view is set. It also keeps a per-class bean map and offers builders that
 * start the screen. During onCreate this instance's notifier is made current and this activity
 * registers with it, so the setContentView overrides can notify it and onViewChanged can look up
 * each view by id. Each builder picks how to launch from the fragment or context it was made with.
 */
package id.go.evrazo.smartcity.jaki.priceinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapPickLocationActivity_ extends MapPickLocationActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one and keeps the one it displaced. The
        // registration in init_ goes to whichever notifier is current, so this swap must come
        // first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the displaced notifier so that later registrations made elsewhere do not land
        // on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's target type is not verified here, so a mismatch
        // shows up as a ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is attached lets onViewChanged find the views. Calling
        // setContentView again rebinds every field to the new layout.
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

    public static MapPickLocationActivity_.IntentBuilder_ intent(Context context) {
        return new MapPickLocationActivity_.IntentBuilder_(context);
    }

    public static MapPickLocationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MapPickLocationActivity_.IntentBuilder_(fragment);
    }

    public static MapPickLocationActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MapPickLocationActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was put for that exact class, because keys match by Class
        // equality and not by subtype.
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout leaves the field null, and a view of another type
        // fails the cast.
        ivGetCenter = (ImageView) hasViews.internalFindViewById(R.id.iv_get_center);
        viewTapHere = hasViews.internalFindViewById(R.id.view_tap_here);
        toolbarIconGroup = hasViews.internalFindViewById(R.id.toolbar_icon_group);
        progress = hasViews.internalFindViewById(R.id.progress);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<MapPickLocationActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MapPickLocationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must already be attached, since its activity becomes the builder's
            // context.
            super(fragment.getActivity(), MapPickLocationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), MapPickLocationActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch priority is the support fragment, then the platform fragment, then an
            // Activity context.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        // A plain context cannot deliver a result, so the request code is dropped
                        // and the screen is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context, which for fragment builders is the
            // fragment's activity.
            return new PostActivityStarter(context);
        }

    }

}
