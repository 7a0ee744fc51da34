/*
 * Concrete preview fragment built by the factory methods, on the same pattern as the description
 * one: it injects arguments in onCreate, inflates the preview layout and binds views after
 * onViewCreated. No click listeners are set, so submit comes only from the action_submit menu
 * item. showProgress and showToast are dropped once the view is destroyed. showMessage and
 * onAuthRequired only need an attached activity, because the parent can queue their dialogs.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewReportPreviewFragment_ extends NewReportPreviewFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Must equal the key used by NewReportPreviewFragment.newInstance.
     */
    public static final String NEW_REPORT_PARAM_ARG = "newReportParam";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * True outside the span from onCreateView to onDestroyView; volatile so reads on any thread
     * see the latest write.
     */
    private volatile boolean viewDestroyed_ = true;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are injected before the parent's onCreate, so newReportParam is ready by the
        // time onActivityCreated reads it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent supplies no view, so the preview layout is inflated here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_new_report_preview, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears view references so the retained instance does not keep a destroyed view
        // hierarchy.
        super.onDestroyView();
        contentView_ = null;
        switcher = null;
        imageView = null;
        descriptionView = null;
        categoryView = null;
        categoryIconView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds views before the parent's onActivityCreated fills them in.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The switcher found here is the one showProgress flips between child 0 and child 1.
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.image_view));
        descriptionView = ((TextView) hasViews.internalFindViewById(R.id.description_view));
        categoryView = ((TextView) hasViews.internalFindViewById(R.id.category_view));
        categoryIconView = ((ImageView) hasViews.internalFindViewById(R.id.category_icon_view));
    }

    /**
     * If the key is absent, newReportParam stays null and the parent's onActivityCreated would
     * fail.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(NEW_REPORT_PARAM_ARG)) {
                newReportParam = ((NewReportParam) args.getSerializable(NEW_REPORT_PARAM_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // This menu provides action_submit, the only way to start a submit from this screen.
        menuInflater.inflate(R.menu.fragment_new_report_preview, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu action goes through submitButtonClicked, so the confirmation is queued if the
        // fragment is not resumed.
        if (item.getItemId() == R.id.action_submit) {
            submitButtonClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Dropped after onDestroyView because switcher is null by then.
        if (!viewDestroyed_) {
            super.showProgress(show);
        }
    }

    @Override
    public void showMessage(String message) {
        // Checks for an attached activity rather than a live view, since the parent can queue the
        // dialog until resume.
        if (getActivity() != null) {
            super.showMessage(message);
        }
    }

    @Override
    public void showToast(String message) {
        // Dropped after onDestroyView, so no toast appears for a screen whose view is gone.
        if (!viewDestroyed_) {
            super.showToast(message);
        }
    }

    @Override
    public void onAuthRequired(String failureMessage) {
        // Needs an attached activity only; the parent queues the auth dialog if the fragment is
        // not resumed.
        if (getActivity() != null) {
            super.onAuthRequired(failureMessage);
        }
    }

    /**
     * build() always returns this subclass with the builder's arguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NewReportPreviewFragment> {

        public NewReportPreviewFragment build() {
            NewReportPreviewFragment_ fragment_ = new NewReportPreviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ newReportParam(NewReportParam newReportParam) {
            args.putSerializable(NEW_REPORT_PARAM_ARG, newReportParam);
            return this;
        }

    }

}
