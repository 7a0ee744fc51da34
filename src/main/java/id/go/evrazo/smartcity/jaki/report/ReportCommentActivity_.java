/*
 * Subclass of ReportCommentActivity that binds its views, click handler and intent extras through
 * AndroidAnnotations API types, and offers a builder for launching it. onCreate installs this
 * instance's OnViewChangedNotifier, registers itself and injects extras before the parent's
 * onCreate runs, so reportId and autoFocusInput are ready when the fragment is created. When the
 * parent calls setContentView, each override here notifies listeners, which runs onViewChanged and
 * fills the view fields the parent then uses. The previous static notifier is put back after the
 * parent's onCreate returns.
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

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportCommentActivity_
    extends ReportCommentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{
    public static final String AUTO_FOCUS_INPUT_EXTRA = "autoFocusInput";
    public static final String REPORT_ID_EXTRA = "reportId";
    /**
     * Per-instance notifier that is current only during onCreate; setContentView still notifies
     * through it later.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; there is one object per class key, and a later put replaces the
     * earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one must be swapped
        // in first; the previous one is restored once the parent's onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookup hook that onViewChanged calls through the HasViews argument.
     */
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
        // Notifies only after the layout is inflated, so onViewChanged can find the views.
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

    public static ReportCommentActivity_ .IntentBuilder_ intent(Context context) {
        return new ReportCommentActivity_ .IntentBuilder_(context);
    }

    public static ReportCommentActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ReportCommentActivity_ .IntentBuilder_(fragment);
    }

    public static ReportCommentActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ReportCommentActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public<T >
        T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >
        void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null, so the click listener is attached only when
        // the button exists.
        commentInputView = hasViews.internalFindViewById(R.id.comment_input_view);
        userImageView = hasViews.internalFindViewById(R.id.user_image_view);
        addCommentButton = hasViews.internalFindViewById(R.id.add_comment_button);
        if (addCommentButton!= null) {
            addCommentButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportCommentActivity_.this.addCommentButtonClicked();
                }

            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home item is handled here, and it closes the screen through
        // backPressed; other items go to the parent.
        switch (item.getItemId()) {
            case android.R.id.home:
                backPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // A key absent from the extras leaves its field unchanged, which is null or false on first
        // launch.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(REPORT_ID_EXTRA)) {
                reportId = ((String) extras_.getString(REPORT_ID_EXTRA));
            }
            if (extras_.containsKey(AUTO_FOCUS_INPUT_EXTRA)) {
                autoFocusInput = extras_.getBoolean(AUTO_FOCUS_INPUT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so reportId and autoFocusInput follow the new intent.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReportCommentActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        /**
         * The fragment constructors use the fragment's activity as the launch context and keep the
         * fragment so startForResult can deliver the result to it.
         */
        public IntentBuilder_(Context context) {
            super(context, ReportCommentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ReportCommentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ReportCommentActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries support fragment, then platform fragment, then activity context. A non-activity
         * context starts without a result, and requestCode is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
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

        public ReportCommentActivity_ .IntentBuilder_ reportId(String reportId) {
            // Uses the same keys as newIntent, so both launch paths fill the same fields.
            return super.extra(REPORT_ID_EXTRA, reportId);
        }

        public ReportCommentActivity_ .IntentBuilder_ autoFocusInput(boolean autoFocusInput) {
            return super.extra(AUTO_FOCUS_INPUT_EXTRA, autoFocusInput);
        }

    }

}
