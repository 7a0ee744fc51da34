/*
 * Concrete fragment that the factory methods create. It reads newReportParam from the arguments,
 * inflates the layout, binds views into the parent's fields, and wires the button, photo and menu
 * clicks. In onCreate it installs its own OnViewChangedNotifier, so init_ registers this fragment
 * with it, and then puts the previous notifier back. onViewCreated later fires that notifier,
 * which binds views through onViewChanged. viewDestroyed_ records whether a view exists, and view
 * callbacks that arrive while it is true are dropped.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewReportDescriptionFragment_ extends NewReportDescriptionFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Must equal the key used by NewReportDescriptionFragment.newInstance.
     */
    public static final String NEW_REPORT_PARAM_ARG = "newReportParam";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * True before onCreateView and after onDestroyView; volatile so reads on any thread see the
     * latest write.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * Alternative to newInstance that builds the same arguments through a fluent builder.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are injected before the parent's onCreate, so newReportParam is set by then.
        // The previous notifier is put back afterwards so later registrations go to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns no view of its own, so the layout is inflated here as a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_new_report_description, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Drops every view reference so the retained instance does not hold on to a destroyed view
     * hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        newReportView = null;
        refreshLayout = null;
        descriptionView = null;
        imageView = null;
        suggestionGroup = null;
        suggestionTextView = null;
        nextButton = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Without this call, onCreateOptionsMenu would never be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here, after onCreateView and before onActivityCreated, so the parent sees
        // bound views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Plain lookup by class; returns null for a class that was never put.
     */
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        newReportView = hasViews.internalFindViewById(R.id.new_report_view);
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.refresh_layout));
        descriptionView = ((EditText) hasViews.internalFindViewById(R.id.description_view));
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.image_view));
        suggestionGroup = hasViews.internalFindViewById(R.id.suggestion_group);
        suggestionTextView = ((TextView) hasViews.internalFindViewById(R.id.suggestion_text_view));
        nextButton = ((ImageView) hasViews.internalFindViewById(R.id.next_button));
        // Click listeners are attached only to views found in the layout.
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewReportDescriptionFragment_.this.nextClicked();
                }
            });
        }
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewReportDescriptionFragment_.this.imageViewClicked();
                }
            });
        }
    }

    /**
     * If arguments or the key are missing, newReportParam stays null.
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
        // Supplies the action_next item that onPrepareOptionsMenu tints.
        menuInflater.inflate(R.menu.activity_new_report_desc, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu Next goes through the same validation as the on-screen button.
        if (item.getItemId() == R.id.action_next) {
            nextClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showSuggestionText(String suggestionText) {
        // Ignores presenter callbacks after the view is destroyed, when the view fields are null;
        // showProgress and showMessage below do the same.
        if (!viewDestroyed_) {
            super.showSuggestionText(suggestionText);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (!viewDestroyed_) {
            super.showProgress(show);
        }
    }

    @Override
    public void showMessage(String message) {
        if (!viewDestroyed_) {
            super.showMessage(message);
        }
    }

    /**
     * build() always returns this subclass with the builder's arguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NewReportDescriptionFragment> {

        public NewReportDescriptionFragment build() {
            NewReportDescriptionFragment_ fragment_ = new NewReportDescriptionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ newReportParam(NewReportParam newReportParam) {
            args.putSerializable(NEW_REPORT_PARAM_ARG, newReportParam);
            return this;
        }

    }

}
