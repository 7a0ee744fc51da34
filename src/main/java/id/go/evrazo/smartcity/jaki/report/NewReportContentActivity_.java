/*
 * A final subclass of NewReportContentActivity that reads the "newReportParam" extra into the
 * newReportParam field and sends the toolbar home item to onUpClicked. Extras are injected in
 * onCreate before the parent's onCreate runs, and again whenever setIntent replaces the intent.
 * Each setContentView variant notifies the OnViewChangedNotifier after the view is set.
 * IntentBuilder_ builds launch intents from a Context or from either fragment type and starts for
 * a result through whichever one was given.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewReportContentActivity_
        extends NewReportContentActivity
        implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is active only during onCreate; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection must come before super.onCreate, because initFragment there passes
        // newReportParam to the description fragment.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the up arrow enabled in onCreate; returning true marks it as
            // consumed.
            case android.R.id.home:
                onUpClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private android.app.Fragment fragment_;

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewReportContentActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), NewReportContentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NewReportContentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, then an Activity
            // context, so the result goes to whichever started it. A plain Context cannot receive
            // results and only starts the activity.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ newReportParam(NewReportParam newReportParam) {
            return super.extra("newReportParam", newReportParam);
        }
    }

    /**
     * Must equal the key used by NewReportContentActivity.newIntent and by the builder's
     * newReportParam setter.
     */
    public static final String NEW_REPORT_PARAM_EXTRA = "newReportParam";

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(NEW_REPORT_PARAM_EXTRA)) {
                // The extra is read with getSerializable, and the cast assumes the stored value is
                // a NewReportParam.
                newReportParam = (NewReportParam) extras_.getSerializable(NEW_REPORT_PARAM_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting keeps newReportParam in step with the latest intent rather than the one the
        // activity was created with.
        super.setIntent(newIntent);
        injectExtras_();
    }
}
