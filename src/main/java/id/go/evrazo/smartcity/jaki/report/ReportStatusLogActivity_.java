/*
 * Extends ReportStatusLogActivity so the "reportId" extra is copied into the inherited field
 * before the parent's onCreate builds the fragment. The copy is repeated whenever setIntent
 * replaces the intent. Unlike the other report screens, it registers no view listener, so
 * setContentView only fires an empty notifier. IntentBuilder_ sets the same extra through reportId
 * and launches from a support fragment, a platform fragment or a context. getBean and putBean
 * share a class-keyed map.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportStatusLogActivity_
    extends ReportStatusLogActivity
    implements
        BeanHolder,
        HasViews
{

    /**
     * Shared in meaning with newIntent and the builder, both of which write the literal
     * "reportId".
     */
    public final static String REPORT_ID_EXTRA = "reportId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are injected inside init_ before super.onCreate, because the parent's
        // initFragment reads reportId straight away.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends android.view.View> T internalFindViewById(int id) {
        // This is an unchecked cast: a wrong expected type fails at the caller's assignment, and
        // an unknown id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReportStatusLogActivity_.IntentBuilder_ intent(Context context) {
        return new ReportStatusLogActivity_.IntentBuilder_(context);
    }

    public static ReportStatusLogActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ReportStatusLogActivity_.IntentBuilder_(fragment);
    }

    public static ReportStatusLogActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ReportStatusLogActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // A missing bundle or key leaves reportId unchanged, which is null on a first launch.
        if (extras_!= null) {
            if (extras_.containsKey(REPORT_ID_EXTRA)) {
                this.reportId = extras_.getString(REPORT_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads reportId, but this call does not replace the fragment that is already added.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReportStatusLogActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReportStatusLogActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ReportStatusLogActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ReportStatusLogActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment fragmentSupport_ = this.fragmentSupport_;
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                Fragment fragment_ = this.fragment_;
                if (fragment_!= null) {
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
         * Writes under the key REPORT_ID_EXTRA names, so the value lands in reportId when the
         * activity starts.
         */
        public ReportStatusLogActivity_.IntentBuilder_ reportId(String reportId) {
            return super.extra("reportId", reportId);
        }

    }

}
