/*
 * Extends ReportListActivity with AndroidAnnotations wiring. onCreate copies the "filter" and
 * "title" intent extras into inherited fields before the parent's onCreate runs. Each
 * setContentView call then notifies a per-instance notifier, which calls back onViewChanged. That
 * callback looks up the toolbar, filter and search views and hooks the clear button to
 * clearButtonClicked. The nested IntentBuilder_ lets callers put those same extras into an Intent
 * and choose which Activity or Fragment launches it. A class-keyed map serves as the store behind
 * the BeanHolder methods.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportListActivity_
    extends ReportListActivity
    implements
        BeanHolder,
        HasViews,
        OnViewChangedListener
{

    /**
     * injectExtras_ reads the extras with these constants, but the builder's filter and title
     * methods write the same keys as literal strings, so renaming a key means changing both
     * places.
     */
    public final static String FILTER_EXTRA = "filter";
    public final static String TITLE_EXTRA = "title";
    /**
     * Collects the listener registered in init_; the three setContentView overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, holding one object per class key.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. The static notifier is swapped in first, so the
        // registerOnViewChangedListener call inside init_ lands on this instance's notifier.
        // Extras are injected before the parent's onCreate can read filter or title. The previous
        // notifier is restored once the parent has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends android.view.View> T internalFindViewById(int id) {
        // This is an unchecked cast, so the caller's expected type decides T. A mismatch surfaces
        // as a ClassCastException where the result is assigned, and an id that is not in the
        // layout gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static ReportListActivity_.IntentBuilder_ intent(Context context) {
        return new ReportListActivity_.IntentBuilder_(context);
    }

    public static ReportListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ReportListActivity_.IntentBuilder_(fragment);
    }

    public static ReportListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ReportListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after every setContentView. Any id absent from the layout leaves its field null,
        // and only clearButton is checked for null before use.
        toolbarIconGroup = hasViews.internalFindViewById(R.id.toolbar_icon_group);
        filterGroup = hasViews.internalFindViewById(R.id.filter_group);
        searchGroup = hasViews.internalFindViewById(R.id.search_group);
        searchView = ((EditText) hasViews.internalFindViewById(R.id.search_view));
        clearButton = hasViews.internalFindViewById(R.id.clear_button);
        if (clearButton!= null) {
            clearButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clearButtonClicked();
                }

            }
            );
        }
    }

    /**
     * A null extras bundle, or a missing key, leaves filter and title at whatever values they
     * already held.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(FILTER_EXTRA)) {
                // getSerializable returns whatever object was stored, so anything other than a
                // ReportFilter fails here with a ClassCastException.
                this.filter = ((id.go.evrazo.smartcity.jaki.report.model.ReportFilter) extras_.getSerializable(FILTER_EXTRA));
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                this.title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so that filter and title follow the replacement intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReportListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReportListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ReportListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ReportListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launchers are tried in this order: support fragment, then platform fragment, then the
         * context if it is an Activity. A plain Context falls back to startActivity, so no result
         * comes back for requestCode.
         */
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
         * Stores the value under the same key that injectExtras_ reads as FILTER_EXTRA.
         */
        public ReportListActivity_.IntentBuilder_ filter(ReportFilter filter) {
            return super.extra("filter", filter);
        }

        public ReportListActivity_.IntentBuilder_ title(String title) {
            return super.extra("title", title);
        }

    }

}
