/*
 * Extends AboutActivity with a bean map keyed by type, view-change notification, home-button
 * handling and static intent builders. onCreate makes onViewChangedNotifier_ the current notifier
 * while init_ and super.onCreate run, then restores the previous one. Each setContentView overload
 * notifies it once the new content is in place. The intent overloads choose an IntentBuilder_ for
 * a Context, a platform Fragment or an androidx Fragment, and startForResult launches from
 * whichever was given.
 */
package id.go.evrazo.smartcity.jaki.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_ extends AboutActivity implements BeanHolder, HasViews {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so each type holds at most one bean; putBean with a type already present
     * replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public <T> T getBean(final Class<T> beanType) {
        // Unchecked cast of the stored value; a type never passed to putBean yields null from the
        // map.
        return (T)beans_.get(beanType);
    }

    @Override
    public <T> void putBean(final Class<T> beanType, final T bean) {
        beans_.put(beanType, bean);
    }


    @Override
    public void onCreate(Bundle bundle) {
        // The returned notifier is kept and put back after super.onCreate, so the swap lasts only
        // for this activity's creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(final int layoutResId) {
        super.setContentView(layoutResId);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item closes the screen through closeScreen and returns true to
        // consume the event; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_
            extends
                ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of fragment_ and fragmentSupport_ is set, depending on the constructor used;
         * both stay null for the Context constructor.
         */
        private Fragment fragment_;

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AboutActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AboutActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AboutActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launcher order is androidx fragment, then platform fragment, then an Activity
            // context. A plain Context starts the activity without a result, so requestCode is
            // dropped: a builder made from an Application context with requestCode 5 just calls
            // startActivity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
