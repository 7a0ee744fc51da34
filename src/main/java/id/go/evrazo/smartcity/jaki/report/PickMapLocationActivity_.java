/*
 * Extends PickMapLocationActivity with the AndroidAnnotations wiring it needs. On creation it
 * reads the initial GpsLocation from the launching intent into initialLocation. Whenever a content
 * view is set, it looks up the wait, message, pin, center and accuracy views and hooks the save
 * button to saveButtonClicked. onCreate makes this activity's own OnViewChangedNotifier current
 * around the parent's onCreate, so setContentView calls made there reach onViewChanged. The nested
 * IntentBuilder_ builds the launching intent, attaches the initial location under the same extra
 * key, and starts it from a context, a platform fragment or a support fragment.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.GpsLocation;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickMapLocationActivity_
    extends PickMapLocationActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by injectExtras_ and IntentBuilder_.initialLocation, so the value the
     * builder writes is the one read back on creation.
     */
    public final static String INITIAL_LOCATION_EXTRA = "data";
    /**
     * Notifier that each setContentView override fires; this activity registers itself on it
     * during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for BeanHolder, keyed by class: there is one object per class, and a later putBean
     * for the same class replaces the earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The notifier is made current before init_ registers this listener,
        // and extras are injected before the parent's onCreate can read initialLocation. The
        // previously current notifier is restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the layout is attached, so onViewChanged can find the views by id; the other
        // two overloads do the same.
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

    public static PickMapLocationActivity_ .IntentBuilder_ intent(Context context) {
        return new PickMapLocationActivity_ .IntentBuilder_(context);
    }

    public static PickMapLocationActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PickMapLocationActivity_ .IntentBuilder_(fragment);
    }

    public static PickMapLocationActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PickMapLocationActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the current layout has no view with that id, and the field
        // is then left null.
        waitView = hasViews.internalFindViewById(R.id.wait_view);
        messageView = hasViews.internalFindViewById(R.id.message_view);
        pinView = hasViews.internalFindViewById(R.id.pin_view);
        centerView = hasViews.internalFindViewById(R.id.center_view);
        accuracyInfoView = hasViews.internalFindViewById(R.id.accuracy_info_view);
        {
            View view = hasViews.internalFindViewById(R.id.save_button);
            // The click listener is attached only if the layout contains a save button.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        PickMapLocationActivity_ .this.saveButtonClicked();
                    }

                }
                );
            }
        }
    }

    private void injectExtras_() {
        // With no extras, or extras without the key, initialLocation keeps whatever value it
        // already had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(INITIAL_LOCATION_EXTRA)) {
                initialLocation = ((GpsLocation) extras_.getSerializable(INITIAL_LOCATION_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The replacement intent is read again, so initialLocation follows the newest intent's
        // extra whenever that extra is present.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PickMapLocationActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PickMapLocationActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, while the fragment itself is kept
            // so the result is delivered to it.
            super(fragment.getActivity(), PickMapLocationActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PickMapLocationActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the starter in priority order: support fragment, then platform fragment,
            // then the context as an Activity. Only when the context is not an Activity is the
            // request code dropped, and then no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * @see id.go.evrazo.smartcity.jaki.report.PickMapLocationActivity#initialLocation
         */
        public PickMapLocationActivity_ .IntentBuilder_ initialLocation(GpsLocation serializable) {
            // Stores the location as a Serializable extra under INITIAL_LOCATION_EXTRA and returns
            // the builder for chaining.
            return super.extra(INITIAL_LOCATION_EXTRA, serializable);
        }

    }

}
