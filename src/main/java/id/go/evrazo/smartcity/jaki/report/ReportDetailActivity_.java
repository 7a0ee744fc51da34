/*
 * Subclass of ReportDetailActivity that binds its seven view fields and three click handlers,
 * injects the "reportId" extra and offers a builder for launching it, using AndroidAnnotations API
 * types. onCreate swaps in this instance's OnViewChangedNotifier, registers itself and reads
 * extras before calling the parent's onCreate, so reportId is set when the fragment is created.
 * The parent's setContentView call reaches the overrides here, which notify the listener and run
 * onViewChanged; the parent's app bar listener and badge setup rely on that having happened. The
 * previous static notifier is restored once the parent's onCreate returns.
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

public final class ReportDetailActivity_
    extends ReportDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{
    public static final String REPORT_ID_EXTRA = "reportId";
    /**
     * Per-instance notifier that is current only during onCreate; later setContentView calls still
     * notify through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean with one object per class key; a later put replaces the earlier
     * one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this one is installed first and
        // the previous one is restored after the parent's onCreate.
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
        // Notifies only after inflation, so every view lookup in onViewChanged can succeed.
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

    public static ReportDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new ReportDetailActivity_ .IntentBuilder_(context);
    }

    public static ReportDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ReportDetailActivity_ .IntentBuilder_(fragment);
    }

    public static ReportDetailActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ReportDetailActivity_ .IntentBuilder_(supportFragment);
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
        // Each field is null if its id is absent, so listeners are attached only to views that
        // were found. Clicks go to the parent's handlers, which pass them on to the detail
        // fragment.
        appBar = hasViews.internalFindViewById(R.id.app_bar);
        collapsingToolbar = hasViews.internalFindViewById(R.id.collapsing_toolbar);
        imageView = hasViews.internalFindViewById(R.id.image_view);
        likeButton = hasViews.internalFindViewById(R.id.like_button);
        bookmarkButton = hasViews.internalFindViewById(R.id.bookmark_button);
        reportBadgeView = hasViews.internalFindViewById(R.id.report_badge_view);
        reportNoImageView = hasViews.internalFindViewById(R.id.report_no_image_view);
        if (imageView!= null) {
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportDetailActivity_.this.imageViewClicked();
                }

            });
        }
        if (likeButton!= null) {
            likeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportDetailActivity_.this.likeButtonClicked();
                }

            });
        }
        if (bookmarkButton!= null) {
            bookmarkButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportDetailActivity_.this.bookmarkButtonClicked();
                }

            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home item is handled, and it closes the screen through onUpClicked;
        // other items go to the parent.
        switch (item.getItemId()) {
            case android.R.id.home:
                onUpClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // Only reportId is injected here; the parent reads notification_id from the intent itself.
        // An absent key leaves the field unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(REPORT_ID_EXTRA)) {
                reportId = ((String) extras_.getString(REPORT_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so reportId follows the new intent.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReportDetailActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReportDetailActivity_.class);
        }

        /**
         * The fragment constructors launch from the fragment's activity and keep the fragment so
         * startForResult can deliver the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ReportDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ReportDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries support fragment, then platform fragment, then activity context. A non-activity
         * context starts without a result and ignores requestCode.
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

        public ReportDetailActivity_ .IntentBuilder_ reportId(String reportId) {
            // Same key that newIntent and newIntentNotif write, so every launch path fills
            // reportId the same way.
            return super.extra(REPORT_ID_EXTRA, reportId);
        }

    }

}
