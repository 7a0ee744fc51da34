/*
 * Completes NewReportCategoryFragment with the view, argument and menu wiring it depends on.
 * During onCreate, this fragment registers itself as a view listener and copies the newReportParam
 * argument into its field, and both steps happen before the base onCreate runs. onCreateView
 * inflates the category layout when the base class returns no view. Each onViewCreated then binds
 * the view fields and click handlers in onViewChanged. The flag viewDestroyed_ is cleared when the
 * view is created and set again when it is destroyed. The presenter callbacks consult it, so they
 * do nothing while there is no view. The builder stores the same argument key the injection reads.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewReportCategoryFragment_
    extends NewReportCategoryFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Bundle key shared by newInstance, the builder and injectFragmentArguments_.
     */
    public final static String NEW_REPORT_PARAM_ARG = "newReportParam";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true, so presenter callbacks made before the first onCreateView are dropped.
     */
    private volatile boolean viewDestroyed_ = true;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current around init_ so that the registration in init_ attaches
        // this fragment to its own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView; the cast is unchecked.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base class supplies no view here, so the category layout is inflated without
        // attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_new_report_category, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Every bound view field is cleared so the retained instance holds no views between
        // onDestroyView and the next onCreateView.
        bottomSheetView = null;
        selectCategoryGroup = null;
        recycleView = null;
        swipeRefreshView = null;
        searchEditText = null;
        imagePreview = null;
        viewDestroyed_ = true;
    }

    /**
     * Runs before super.onCreate, so newReportParam is already set when the base class creates its
     * presenter and later builds its views.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment after the base class has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NewReportCategoryFragment_.FragmentBuilder_ builder() {
        return new NewReportCategoryFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Binds fields by id from the current content view. The search button and image preview are
     * optional, and click handlers are attached only when they exist.
     */
    public void onViewChanged(HasViews hasViews) {
        bottomSheetView = hasViews.internalFindViewById(R.id.bottom_sheet_view);
        selectCategoryGroup = hasViews.internalFindViewById(R.id.select_category_group);
        recycleView = hasViews.internalFindViewById(R.id.recycle_view);
        swipeRefreshView = hasViews.internalFindViewById(R.id.swipe_refresh_view);
        searchEditText = hasViews.internalFindViewById(R.id.search_edit_text);
        imagePreview = hasViews.internalFindViewById(R.id.image_preview);
        View view_search_button = hasViews.internalFindViewById(R.id.search_button);
        if (view_search_button!= null) {
            view_search_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchButtonClicked();
                }
            });
        }
        if (imagePreview != null){
            imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imagePreviewClicked();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(NEW_REPORT_PARAM_ARG)) {
                // The field is left unchanged when the key is absent or the arguments are null.
                newReportParam = ((NewReportParam) args.getSerializable(NEW_REPORT_PARAM_ARG));
            }
        }
    }

    /**
     * Next is handled here and reported as consumed; every other item goes to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            onNextClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * While the view is destroyed, these three callbacks are dropped rather than queued, so an
     * error raised then is never shown.
     */
    public void showCategory(List<Category> categories) {
        if (!viewDestroyed_) {
            super.showCategory(categories);
        }
    }

    public void showProgress(boolean progress) {
        if (!viewDestroyed_) {
            super.showProgress(progress);
        }
    }

    public void showError(String string) {
        if (!viewDestroyed_) {
            super.showError(string);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NewReportCategoryFragment_.FragmentBuilder_, NewReportCategoryFragment>
    {


        @Override
        public NewReportCategoryFragment build() {
            NewReportCategoryFragment_ fragment_ = new NewReportCategoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the parameter under the same key injectFragmentArguments_ reads, and returns the
         * builder so calls can be chained.
         */
        public NewReportCategoryFragment_.FragmentBuilder_ newReportParam(NewReportParam newReportParam) {
            args.putSerializable(NEW_REPORT_PARAM_ARG, newReportParam);
            return this;
        }

    }

}
