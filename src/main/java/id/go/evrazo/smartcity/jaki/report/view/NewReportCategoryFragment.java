/*
 * Lets the user pick a category for a new report from a grid that can be searched and refreshed. A
 * presenter loads and filters categories and calls back showCategory, showProgress and showError.
 * Each showCategory replaces the list and the adapter, and the adapter's selection callback sets
 * enableNext, which tints the Next menu icon. onNextClicked hands the selected category to the
 * host activity, which must implement Listener. Errors raised while the fragment is not resumed
 * are queued and shown on the next onResume. View fields and newReportParam are filled in by the
 * NewReportCategoryFragment_ subclass before they are used.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.report.adapter.CategoryGridAdapter;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.report.presenter.SelectCategoryPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.SelectCategoryPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.DefaultTextWatcher;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewReportCategoryFragment extends Fragment implements NewReportCategoryView {

    private static final Logger logger = LoggerFactory.getLogger(NewReportCategoryFragment.class);


    public interface Listener {

        void onCategorySelected(Category category);
    }

    /**
     * May be absent from the layout; the bottom sheet behaviour is only set up when it is present.
     */
    protected View bottomSheetView;

    protected CoordinatorLayout selectCategoryGroup;
    protected RecyclerView recycleView;
    protected SwipeRefreshLayout swipeRefreshView;
    protected EditText searchEditText;
    protected ImageView imagePreview;

    /**
     * Read by initViews for the photo preview, so it must be non-null whenever imagePreview
     * exists.
     */
    protected NewReportParam newReportParam;

    private SelectCategoryPresenter presenter;
    private CategoryGridAdapter adapter;
    /**
     * The list last given to showCategory; adapter positions index into it.
     */
    private List<Category> filteredList;
    /**
     * Drives the Next icon tint in onPrepareOptionsMenu: grey when false, untinted when true.
     */
    private boolean enableNext;
    // Runs actions that had to wait until the fragment is resumed
    private RunnableQueue pendingFragment;
    private Listener listener;
    private BottomSheetBehavior bottomSheetBehavior;
    private Analytics analytics;

    /**
     * Number of grid columns.
     */
    private static final int COLUMN = 4;

    public static NewReportCategoryFragment newInstance(NewReportParam newReportParam) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("newReportParam", newReportParam);
        // Instantiates the subclass, which copies the "newReportParam" argument into the field
        // before super.onCreate runs.
        NewReportCategoryFragment fragment = new NewReportCategoryFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the presenter and the pending queue across activity
        // recreation.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Created before the presenter so that an error reported at any point afterwards has a
        // queue to go into.
        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
    }

    /**
     * Needs the fragment to be attached, because it reads the application from the activity;
     * subclasses can override it to supply another presenter.
     */
    protected SelectCategoryPresenter providePresenter() {

        Application application = this.getActivity().getApplication();
        return new SelectCategoryPresenterImpl(application, this, new ReportInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host activity does not implement Listener.
        this.listener = (Listener) getActivity();
        // Views are wired before presenter.start so callbacks arriving during start find the grid
        // and the refresh view ready.
        initViews();
        presenter.start();
        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_report_new_category);
        enableNext = false;
        // Forces onPrepareOptionsMenu to run again so the Next icon starts grey.
        getActivity().invalidateOptionsMenu();
    }

    private void initViews() {

        swipeRefreshView.setOnRefreshListener(presenter::refresh);
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), COLUMN));
        if (bottomSheetView != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        }
        // Focusing the search box expands the bottom sheet, when there is one, to make room for
        // the results.
        searchEditText.setOnFocusChangeListener((view, hasFocus) -> {

            if (bottomSheetBehavior != null && hasFocus) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        searchEditText.addTextChangedListener(new DefaultTextWatcher() {

            // Filters on every keystroke, so typing and the search action both end in
            // filterCategory.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                filterCategory(searchEditText.getText().toString());
            }
        });
        searchEditText.setOnEditorActionListener((view, actionId, event) -> {

            // Only the IME search action is consumed; other editor actions fall through to the
            // default handling.
            boolean handled = actionId == EditorInfo.IME_ACTION_SEARCH;
            if (handled) {
                searchButtonClicked();
            }
            return handled;
        });

        if (imagePreview != null)
            ImageUtil.loadLocalImageMedium(imagePreview, Uri.parse(newReportParam.getLocalPhotoLocation()), R.drawable.img_placeholder);

        recycleView.requestFocus();
    }

    @Override
    public void onResume() {

        super.onResume();
        getActivity().setTitle(R.string.label_select_category);
        // Runs any error dialogs that showError queued while the fragment was not resumed.
        pendingFragment.executeAll();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.fragment_select_category, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.action_next);
        if (enableNext) {
            // mutate() gives this icon its own drawable state, so the tint does not spread to
            // other users of the same drawable.
            item.getIcon().mutate().setColorFilter(null);
        } else {
            item.getIcon().mutate().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP));
        }
    }

    protected void onNextClicked() {

        if (adapter == null) {
            return;
        }
        int position = adapter.getSelected();
        // Covers no selection as well as a stale index. For example, getSelected() returning -1,
        // or 8 against a list of 8, shows the "category required" error instead of selecting
        // anything.
        if (filteredList == null || position < 0 || position >= filteredList.size()) {
            showError(getString(R.string.message_category_required));
        } else {
            Category category = filteredList.get(position);
            listener.onCategorySelected(category);
        }
    }

    protected void searchButtonClicked() {

        filterCategory(searchEditText.getText().toString());
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_new_search_category);
    }

    protected void imagePreviewClicked() {

        startActivity(ImageFullActivity.newIntent(getActivity(), newReportParam.getLocalPhotoLocation()));
    }

    /**
     * An empty query clears the filter instead of filtering by "".
     */
    private void filterCategory(String text) {

        if (text.length() > 0) {
            presenter.filter(text);
        } else {
            presenter.resetFilter();
        }
    }

    public void showCategory(List<Category> categories) {

        this.filteredList = categories;
        // A new adapter starts with no selection, which is why enableNext is reset just below.
        adapter = new CategoryGridAdapter(categories, (category, position) -> {

            // Valid positions enable Next. With 8 categories, position 3 gives true, while -1 or 8
            // give false.
            enableNext = position >= 0 && position < categories.size();
            getActivity().invalidateOptionsMenu();
        });
        recycleView.setAdapter(adapter);
        enableNext = false;
        getActivity().invalidateOptionsMenu();
    }

    public void showProgress(boolean progress) {

        swipeRefreshView.setRefreshing(progress);
    }

    public void showError(String message) {

        // Showing the dialog is deferred until onResume while the fragment is not resumed.
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            pendingFragment.queue(() -> showMessageDialog(message));
        }
    }

    private void showMessageDialog(String message) {

        // Each dialog is added under the tag "category_error".
        MessageDialogFragment.newInstance(message).show(getFragmentManager(), "category_error");
    }
}
