/*
 * Shows a four-column grid of report categories next to a preview of the report's local photo, and
 * hands the chosen category to the hosting activity through Listener. The presenter built in
 * onCreate is started in onStart and reports back through showCategory, showProgress and
 * showError. Typing in the search field calls filter or resetFilter on it. The view fields and
 * newReportParam are not assigned in this class, and onActivityCreated needs all of them set
 * before it runs. Scrolling down, tapping the search field or typing hides hideImageOverlay.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.report.adapter.CategoryGridAdapter;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.report.presenter.SelectCategoryPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.SelectCategoryPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class NewReportSelectCategoryFragment extends Fragment implements NewReportCategoryView {
    /*
     * Logger
     */
    private static final Logger logger = LoggerFactory.getLogger(NewReportSelectCategoryFragment.class);

    /**
     * Span count given to GridLayoutManager, so categories fill rows of four.
     */
    private static final int COLUMN = 4;

    private CategoryGridAdapter adapter;

    /**
     * Report draft whose local photo path feeds both the preview and the full-screen viewer; it
     * must be non-null by onActivityCreated or Uri.parse is reached through a null reference.
     */
    protected NewReportParam newReportParam;

    protected ViewSwitcher switcher;

    protected RecyclerView recycleView;

    protected SwipeRefreshLayout swipeRefreshView;

    protected EditText searchEditText;

    protected ImageView imagePreview;

    protected View showHidePreview;

    protected View hideImageOverlay;

    private Listener listener;

    private Analytics analytics;

    /**
     * The list last passed to showCategory; onNextClicked indexes it with the adapter's selected
     * position, so it must be the same list the current adapter was built from.
     */
    private List<Category> categoryList;

    private SelectCategoryPresenter presenter;

    /**
     * Instantiates the subclass NewReportSelectCategoryFragment_ rather than this class, storing
     * the param under "newReportParam", the key that subclass reads back into newReportParam.
     */
    public static NewReportSelectCategoryFragment newInstance(NewReportParam newReportParam) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("newReportParam", newReportParam);

        NewReportSelectCategoryFragment_ fragment = new NewReportSelectCategoryFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the presenter, adapter and category list across activity
        // recreation, because onCreate is not called again for a retained fragment.
        setRetainInstance(true);

        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Overridable factory wiring an interactor and presenter over the Application, with this
     * fragment as the presenter's view; it needs an attached activity.
     */
    protected SelectCategoryPresenter providePresenter() {
        Application application = getActivity().getApplication();
        ReportInteractorImpl interactor = new ReportInteractorImpl(application);
        return new SelectCategoryPresenterImpl(application, this, interactor);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onActivityCreated has set up the grid, so callbacks from the presenter find a
        // layout manager in place.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.label_select_category);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMN);
        recycleView.setLayoutManager(layoutManager);

        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener) getActivity();

        addListener();
        ImageUtil.loadLocalImageMedium(imagePreview, Uri.parse(newReportParam.getLocalPhotoLocation()), R.drawable.img_placeholder);

        analytics.trackShowFeature(R.string.analytics_feature_report_new_category);
    }

    private void addListener() {
        swipeRefreshView.setOnRefreshListener(() -> presenter.refresh());
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll (positive dy) hides the overlay; scrolling back up leaves
                // it hidden.
                if (dy > 0 && hideImageOverlay.getVisibility() == View.VISIBLE) {
                    hideImageOverlay.setVisibility(View.GONE);
                }
            }
        });

        searchEditText.setOnClickListener(view -> hideImageOverlay.setVisibility(View.GONE));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed slice, so each keystroke
                // re-filters on the full text, e.g. typing "ja" filters on "j" then on "ja".
                filterCategory(searchEditText.getText().toString());
                hideImageOverlay.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Consumes only the search action; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchButtonClicked();
                    return true;
                }

                return false;
            }
        });

        // Touches on showHidePreview go to a gesture detector built around the overlay view, and
        // the listener returns the detector's result as the touch's handled flag.
        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getActivity(), new HandleGestureListener(hideImageOverlay));
        showHidePreview.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @Override
    public void showCategory(List<Category> categoryList) {
        this.categoryList = categoryList;

        // A fresh adapter is built for every list, with onCategoryItemClick as its click callback.
        adapter = new CategoryGridAdapter(categoryList, this::onCategoryItemClick);
        recycleView.setAdapter(adapter);
    }

    /**
     * Does nothing while no list has arrived, and otherwise checks the adapter's selection against
     * the list: with 10 categories, a selection of -1 or 10 shows the required-category toast,
     * while 3 passes categoryList.get(3) to the listener.
     */
    protected void onNextClicked() {
        if (adapter == null) {
            return;
        }

        int selected = adapter.getSelected();
        if (categoryList == null || selected < 0 || selected >= categoryList.size()) {
            ToastUtil.showToast(getActivity(), R.string.message_category_required, Toast.LENGTH_LONG);
            return;
        }

        Category category = categoryList.get(selected);
        listener.onCategorySelected(category);
    }

    private void onCategoryItemClick(Category category, int position) {}

    @Override
    public void showProgress(boolean show) {
        // Child 1 of the switcher is shown while loading and child 0 otherwise, so the layout's
        // child order must match.
        switcher.setDisplayedChild(show ? 1 : 0);
        swipeRefreshView.setRefreshing(show);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(switcher, message, Snackbar.LENGTH_SHORT).show();
    }

    protected void searchButtonClicked() {
        filterCategory(searchEditText.getText().toString());
        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_new_search_category);
    }

    protected void showHidePreviewClicked() {
        if (hideImageOverlay.getVisibility() == View.VISIBLE) {
            hideImageOverlay.setVisibility(View.GONE);
        } else {
            hideImageOverlay.setVisibility(View.VISIBLE);
        }
    }

    protected void imagePreviewClicked() {
        startActivity(ImageFullActivity.newIntent(getActivity(), newReportParam.getLocalPhotoLocation()));
    }

    /**
     * An empty field calls resetFilter rather than filter(""), so deleting the last character
     * takes the reset path.
     */
    private void filterCategory(String text) {
        if (text.length() > 0) {
            presenter.filter(text);
        } else {
            presenter.resetFilter();
        }
    }

    /**
     * Must be implemented by the hosting activity.
     */
    public interface Listener {
        void onCategorySelected(Category category);
    }
}
