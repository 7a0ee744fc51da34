/*
 * Subclass of NotifActivity that wires it to the AndroidAnnotations runtime. It notifies
 * view-change listeners after every setContentView, keeps a bean map for this activity, maps the
 * toolbar home item to upClicked, and offers IntentBuilder_ to launch the screen from a Context, a
 * framework Fragment or a support Fragment. onCreate makes this activity's notifier current only
 * while init_ and the superclass onCreate run, and then restores the previous one, so listeners
 * registered in that window attach to this activity alone.
 */
package id.go.evrazo.smartcity.jaki.notiflist;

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

public final class NotifActivity_
    extends NotifActivity
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The superclass onCreate calls setContentView, so notifyViewChanged fires while this
        // activity's notifier is still current.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told only after the layout exists, so views they look up through
        // internalFindViewById are already there; each overload does the same.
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

    private void init_(Bundle savedInstanceState) {
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Returns null when nothing was put for that class; the unchecked cast holds because putBean's
     * signature ties every stored bean to its class key.
     */
    @Override
    @SuppressWarnings("unchecked")
    public<T > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is the toolbar up arrow enabled in NotifActivity.onCreate; it is consumed here
            // and closes the screen, and every other item goes to the superclass.
            case android.R.id.home:
                upClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NotifActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NotifActivity_.class);
        }

        /**
         * The builder's context is the fragment's host activity, so the fragment must be attached
         * when the builder is made.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NotifActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NotifActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first and the framework fragment second, so the result
            // goes to that fragment's onActivityResult. Otherwise an Activity context starts for
            // result, and any other context starts plainly, which drops requestCode and returns no
            // result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    }
                    else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is built on the same context, so the caller can chain follow-up
            // actions after the launch.
            return new PostActivityStarter(context);
        }

    }

}
