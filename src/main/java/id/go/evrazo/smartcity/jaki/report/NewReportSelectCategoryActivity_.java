/*
 * Injects the NewReportParam extra into the category-selection activity, passes layout changes on
 * to AndroidAnnotations view listeners, routes the toolbar home button to onUpClicked, and builds
 * intents to start the activity. onCreate installs this instance's OnViewChangedNotifier, injects
 * extras and only then runs the base onCreate, so newReportParam is already set when the base
 * class runs. Every setContentView overload fires the notifier once the views exist. The nested
 * IntentBuilder_ writes the extra under the same key that injectExtras_ reads back.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.app.Fragment;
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

public final class NewReportSelectCategoryActivity_
    extends NewReportSelectCategoryActivity
    implements HasViews, BeanHolder
{

    /**
     * Shared by IntentBuilder_.newReportParam, which writes it, and injectExtras_, which reads it;
     * changing only one side leaves newReportParam unset.
     */
    public final static String NEW_REPORT_PARAM_EXTRA = "newReportParam";
    /**
     * Gets view-changed callbacks from listeners registered while this notifier is the current one
     * during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder storage with one object per class key; putBean with a class already present
     * replaces the old bean, and getBean for an absent class returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so the global current notifier can be put back after
        // super.onCreate; anything registered in between goes to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate so the base onCreate already sees
        // newReportParam.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain delegation to findViewById, serving as the HasViews lookup.
        return super.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after inflation so listeners can find the new views; the other two overloads
        // follow the same order.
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

    public static NewReportSelectCategoryActivity_.IntentBuilder_ intent(Context context) {
        return new NewReportSelectCategoryActivity_.IntentBuilder_(context);
    }

    public static NewReportSelectCategoryActivity_.IntentBuilder_ intent(
            android.app.Fragment fragment) {
        return new NewReportSelectCategoryActivity_.IntentBuilder_(fragment);
    }

    public static NewReportSelectCategoryActivity_.IntentBuilder_ intent(
            androidx.fragment.app.Fragment fragment) {
        return new NewReportSelectCategoryActivity_.IntentBuilder_(fragment);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item is consumed here and handed to onUpClicked; every other item goes to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onUpClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void injectExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // With no extras or no matching key, newReportParam keeps its current value instead of
        // being cleared.
        if (extras_ != null) {
            if (extras_.containsKey(NEW_REPORT_PARAM_EXTRA)) {
                this.newReportParam = ((NewReportParam) extras_.getSerializable(NEW_REPORT_PARAM_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting after the swap keeps newReportParam in step with the replacement intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewReportSelectCategoryActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), NewReportSelectCategoryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NewReportSelectCategoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, so the result goes to the
            // onActivityResult of whichever fragment created the builder; otherwise the context is
            // used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive results, so it starts the activity
                    // without the request code; an Activity goes through ActivityCompat with the
                    // code.
                    if (!(context instanceof Activity)) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the parameter as a Serializable extra, which injectExtras_ reads back with
         * getSerializable and casts to NewReportParam.
         */
        public NewReportSelectCategoryActivity_.IntentBuilder_ newReportParam(NewReportParam NewReportParam) {
            return ((NewReportSelectCategoryActivity_.IntentBuilder_) super.extra(NEW_REPORT_PARAM_EXTRA, NewReportParam));
        }

    }

}
