/*
 * Extends ReportCaptureImageActivity with AndroidAnnotations view binding. When a content view is
 * set, it looks up the camera view, image view and flash button and attaches click handlers that
 * call captureButtonClicked, flashButtonClicked and galleryButtonClicked. The parent's own
 * setContentView call in onCreate triggers this binding, because onCreate makes this activity's
 * notifier current for that call. The toolbar's home item is mapped to upClicked. The nested
 * IntentBuilder_ starts this activity from a context, a platform fragment or a support fragment,
 * with no extras of its own.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import id.go.evrazo.smartcity.jaki.R;

import io.fotoapparat.view.CameraView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportCaptureImageActivity_
        extends ReportCaptureImageActivity
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Fired by each setContentView override; this activity registers itself on it in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for BeanHolder: there is one object per class, and a later putBean for a class
     * replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be current while the parent's onCreate runs, since its setContentView
        // call is what binds cameraView before Fotoapparat uses it. The previous notifier is
        // restored afterwards.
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
        // Registers with whichever notifier is current, which at this point is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views exist only once the layout is attached, so in each overload the notification
        // follows the super call.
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

    public static ReportCaptureImageActivity_.IntentBuilder_ intent(Context context) {
        return new ReportCaptureImageActivity_.IntentBuilder_(context);
    }

    public static ReportCaptureImageActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ReportCaptureImageActivity_.IntentBuilder_(fragment);
    }

    public static ReportCaptureImageActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ReportCaptureImageActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Yields null for a class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the current layout, and those fields are left
        // null.
        cameraView = hasViews.internalFindViewById(R.id.camera_view);
        imageView = hasViews.internalFindViewById(R.id.image_view);
        flashButton = hasViews.internalFindViewById(R.id.flash_button);
        {
            View view = hasViews.internalFindViewById(R.id.capture_button);
            // Each click handler is attached only when its button exists in the layout.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        ReportCaptureImageActivity_.this.captureButtonClicked();
                    }

                }
                );
            }
        }
        {
            // The flash button is looked up a second time here for its click handler; both lookups
            // resolve the same id.
            View view = hasViews.internalFindViewById(R.id.flash_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        ReportCaptureImageActivity_.this.flashButtonClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.gallery_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        ReportCaptureImageActivity_.this.galleryButtonClicked();
                    }

                }
                );
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in the parent's onCreate, ends in upClicked, which
            // finishes the activity. Other items fall through to the default handling.
            case android.R.id.home:
                upClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<ReportCaptureImageActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ReportCaptureImageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, while the fragment is kept to
            // receive the result.
            super(fragment.getActivity(), ReportCaptureImageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ReportCaptureImageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the starter by priority: support fragment, then platform fragment, then the
            // context as an Activity. A non-Activity context starts the activity plainly, dropping
            // the request code, so no result is delivered.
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
            // Returned from every branch, wrapping the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
