/*
 * Extends ReportSentActivity so that when the parent's onCreate inflates the layout, the
 * overridden setContentView fires this instance's notifier. onViewChanged then attaches a click
 * listener to close_button that calls closeButtonClicked. No extras are injected; init_ only
 * registers the listener. IntentBuilder_ builds an Intent for this class and starts it from a
 * support fragment, a platform fragment or a context. The map behind getBean and putBean holds one
 * object per class.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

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

public final class ReportSentActivity_
    extends ReportSentActivity
    implements
        BeanHolder,
        HasViews,
        OnViewChangedListener
{

    /**
     * Fired by each setContentView override; it receives the listener registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped first so that the static registration in init_ binds to this
        // instance's notifier before the parent's setContentView triggers it. Restoring it
        // afterwards leaves the shared static slot as it was.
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
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static ReportSentActivity_.IntentBuilder_ intent(Context context) {
        return new ReportSentActivity_.IntentBuilder_(context);
    }

    public static ReportSentActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ReportSentActivity_.IntentBuilder_(fragment);
    }

    public static ReportSentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ReportSentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; putBean overwrites any earlier entry for
        // the same class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks close_button, no listener is attached and closeButtonClicked is
        // never reached.
        View view_closeButton = hasViews.internalFindViewById(R.id.close_button);
        if (view_closeButton!= null) {
            view_closeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    closeButtonClicked();
                }

            }
            );
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReportSentActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReportSentActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from the fragment's activity, while the fragment itself is kept so
            // that startForResult can launch through it.
            super(fragment.getActivity(), ReportSentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ReportSentActivity_.class);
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

    }

}
