/*
 * Copies the reportId string extra into the inherited field, passes layout changes on to
 * AndroidAnnotations view listeners, and offers an IntentBuilder_ for launching the feedback
 * detail screen. onCreate installs this instance's OnViewChangedNotifier, injects extras, runs
 * NotifFeedbackDetailActivity.onCreate, then restores the prior notifier; because of this order,
 * initFragment already sees reportId. The builder, injectExtras_ and
 * NotifFeedbackDetailActivity.newIntent all use REPORT_ID_EXTRA, so either launch path fills the
 * same field.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public final class NotifFeedbackDetailActivity_
    extends NotifFeedbackDetailActivity
    implements HasViews, BeanHolder
{

    /**
     * Read by injectExtras_ and written both by the builder's reportId method and by
     * NotifFeedbackDetailActivity.newIntent.
     */
    public final static String REPORT_ID_EXTRA = "reportId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder storage keyed by class; a later putBean for the same class overwrites the old
     * bean, and getBean returns null for absent classes.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets super.onCreate so listeners registered during it attach to this
        // activity; restoring afterwards leaves the global current notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, because the base onCreate builds the fragment from
        // reportId.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return super.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies listeners only after the views are in place; the other setContentView overloads
        // do the same.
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

    public static NotifFeedbackDetailActivity_.IntentBuilder_ intent(Context context) {
        return new NotifFeedbackDetailActivity_.IntentBuilder_(context);
    }

    public static NotifFeedbackDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment)
    {
        return new NotifFeedbackDetailActivity_.IntentBuilder_(fragment);
    }

    public static NotifFeedbackDetailActivity_.IntentBuilder_ intent(
            androidx.fragment.app.Fragment fragment)
    {
        return new NotifFeedbackDetailActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Missing extras or a missing key leave reportId as it was, which is null on first
        // creation, and that value then goes to the fragment.
        if (extras_ != null) {
            if (extras_.containsKey(REPORT_ID_EXTRA)) {
                this.reportId = (extras_.getString(REPORT_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps reportId in step with a replacement intent; a fragment already built in onCreate
        // keeps the ID it was given.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NotifFeedbackDetailActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NotifFeedbackDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), NotifFeedbackDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NotifFeedbackDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked before the platform fragment, so the result reaches
            // whichever fragment created the builder.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A plain Context has no onActivityResult, so the request code is dropped on
                    // this path.
                    if (!(context instanceof Activity)) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    }
                }
            }
            // A starter is returned on every path, including the one that starts without a request
            // code.
            return new PostActivityStarter(context);
        }

        /**
         * @param reportId
         *     ID report
         */
        public NotifFeedbackDetailActivity_.IntentBuilder_ reportId(String reportId) {
            // Stored as a String extra that injectExtras_ reads back with getString.
            return ((NotifFeedbackDetailActivity_.IntentBuilder_) super.extra(REPORT_ID_EXTRA, reportId));
        }

    }

}
