/*
 * Binds arguments, views, the options menu and click handlers for NewReportSelectCategoryFragment
 * through the AndroidAnnotations API. onCreate swaps in this instance's OnViewChangedNotifier
 * while init_ registers the fragment and reads the "newReportParam" argument, then restores the
 * previous notifier. onCreateView inflates the layout, and onViewCreated fires onViewChanged,
 * which looks up each view and fills the parent's protected fields before the parent's
 * onActivityCreated uses them. The viewDestroyed_ flag makes showCategory, showProgress and
 * showError drop calls that arrive before onCreateView or after onDestroyView. FragmentBuilder_
 * creates the same fragment with the same argument key.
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
import android.widget.ViewSwitcher;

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

@Deprecated
public final class NewReportSelectCategoryFragment_
    extends NewReportSelectCategoryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Must equal the key the parent's newInstance uses, or injectFragmentArguments_ finds nothing.
     */
    public final static String NEW_REPORT_PARAM_ARG = "newReportParam";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Class-keyed object store behind getBean and putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static NewReportSelectCategoryFragment_.FragmentBuilder_ builder() {
        return new NewReportSelectCategoryFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces; restoring that one after
        // super.onCreate confines the registration in init_ to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate so arguments and the options-menu flag are in place
        // when the parent code starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Without this, onCreateOptionsMenu is never called and the next action cannot be reached.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null unless a layout was given to its
        // constructor, so this normally falls through to inflating
        // fragment_select_report_category.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_select_report_category, container, false);
        }
        // From here on the show methods forward to the parent instead of returning early.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the view exists, which binds the fields that onActivityCreated
        // in the parent then uses.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Drops every view reference so the retained fragment does not hold a destroyed hierarchy;
        // the flag set below keeps later presenter callbacks from reaching these null fields.
        switcher = null;
        recycleView = null;
        swipeRefreshView = null;
        searchEditText = null;
        imagePreview = null;
        showHidePreview = null;
        hideImageOverlay = null;
        viewDestroyed_ = true;
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no matching key, newReportParam stays null.
        if (args!= null) {
            if (args.containsKey(NEW_REPORT_PARAM_ARG)) {
                newReportParam = ((NewReportParam) args.getSerializable(NEW_REPORT_PARAM_ARG));
            }
        }
    }

    /**
     * Starts true because no view exists until onCreateView; volatile so a change is seen by a
     * callback running on another thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void showCategory(List<Category> categoryList) {
        // Skips the update while no view is attached.
        if (viewDestroyed_) {
            return ;
        }
        super.showCategory(categoryList);
    }

    @Override
    public void showProgress(boolean show) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(show);
    }

    @Override
    public void showError(String message) {
        if (viewDestroyed_) {
            return ;
        }
        super.showError(message);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Adds this fragment's menu items before the default handling runs.
        menuInflater.inflate(R.menu.fragment_select_category, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected_result;
        switch (item.getItemId()) {
            // The next action runs onNextClicked and reports the event as handled; any other item
            // falls through to Fragment's handling.
            case R.id.action_next:
                onNextClicked();
                onOptionsItemSelected_result = true;
                break;
            default:
                onOptionsItemSelected_result = super.onOptionsItemSelected(item) ;
        }
        return onOptionsItemSelected_result;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which leaves the bound fields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null for a class never stored.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null rather than throwing.
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
        swipeRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view));
        searchEditText = ((EditText) hasViews.internalFindViewById(R.id.search_edit_text));
        imagePreview = ((ImageView) hasViews.internalFindViewById(R.id.image_preview));
        showHidePreview = hasViews.internalFindViewById(R.id.show_hide_preview);
        hideImageOverlay = hasViews.internalFindViewById(R.id.hide_image_overlay);
        View view_search_button = hasViews.internalFindViewById(R.id.search_button);
        // Click handlers are attached only for views that were found.
        if (view_search_button != null) {
            view_search_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchButtonClicked();
                }
            });
        }
        if (imagePreview!= null) {
            imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imagePreviewClicked();
                }
            });
        }
    }

    /**
     * Builder over the shared args bundle; build creates a fresh fragment carrying whatever
     * newReportParam set.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<NewReportSelectCategoryFragment_.FragmentBuilder_, NewReportSelectCategoryFragment>
    {


        @Override
        public NewReportSelectCategoryFragment build() {
            NewReportSelectCategoryFragment_ fragment_ = new NewReportSelectCategoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public NewReportSelectCategoryFragment_.FragmentBuilder_ newReportParam(NewReportParam newReportParam) {
            args.putSerializable(NEW_REPORT_PARAM_ARG, newReportParam);
            return this;
        }

    }

}
