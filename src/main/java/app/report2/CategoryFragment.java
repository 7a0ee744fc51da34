/*
 * Lets the user pick a report category from two lists: a horizontal list of fixed categories built
 * from string-array resources, and a vertical, searchable list filled by an activity-scoped view
 * model. onViewCreated observes the view model's state and routes it through
 * CategoryStateRenderer, which calls back into setLoading, showCategories, showSnackbar or
 * showError. showCategories builds the filterable adapter and only then attaches the search
 * watcher, because the watcher uses that adapter. A click in either list writes the category into
 * the report param taken from the arguments and hands it to the host activity through
 * CategoryListener.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.Analytics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.laporan.viewmodel2.CategoryContract;
import app.laporan.viewmodel2.CategoryViewModel;
import app.feature.FeatureProviders;
import app.pkb.dialog.InfoDialog;
import app.resource.Attrs;
import app.image.options.StyleIds;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.FilterableCategoryAdapter;
import app.ui.binding4.ListScreenBinding2;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.PilihKategoriLaporanViewState;

import java.util.ArrayList;
import java.util.List;

/**
 * Report Category
 */
public class CategoryFragment extends Fragment implements CategoryView {

    private static final Logger log = LoggerFactory.getLogger(CategoryFragment.class);

    /**
     * Report data read from the arguments in onCreate; choosing a category writes into this same
     * instance before it is passed to the listener.
     */
    private NewReportParam reportParam;

    /**
     * Read from the arguments in onCreate, defaulting to false when the key is absent.
     */
    private Boolean modifyFlag;

    private ListScreenBinding2 binding;

    /**
     * Fixed primary categories built from resource arrays in onViewCreated; they back the
     * horizontal list.
     */
    private List<Category> categories;

    /**
     * The list most recently delivered by the view model through showCategories; it backs the
     * searchable vertical list.
     */
    private List<Category> filteredCategories;

    /**
     * The host activity, cast in onViewCreated; a host that does not implement CategoryListener
     * makes that cast throw ClassCastException.
     */
    private CategoryListener listener;

    private CategoryAdapter categoryAdapter;

    /**
     * Created in setupFilteredAdapter; the search watcher dereferences this field, so it must
     * exist before attachSearchListener runs.
     */
    private FilterableCategoryAdapter filteredAdapter;

    /**
     * Created in onViewCreated and driven by setLoading; onDestroyView dismisses it.
     */
    private ProgressDialog progressDialog;

    private CategoryContract viewModel;

    private Analytics analytics;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param newReportParam New Report Param
     * @return A new instance of fragment CategoryFragment.
     */
    public static CategoryFragment newInstance(NewReportParam newReportParam) {
        // The param travels as a Serializable in the arguments bundle, so it is restored with the
        // fragment; onCreate reads it back under the same key.
        Bundle args = new Bundle();

        args.putSerializable("newReportParam", newReportParam);

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same as newInstance, plus the modify flag stored under "modifyKategori".
     */
    public static CategoryFragment newInstanceForModify(NewReportParam newReportParam, Boolean modifyFlag) {
        Bundle args = new Bundle();

        args.putSerializable("newReportParam", newReportParam);
        args.putBoolean("modifyKategori", modifyFlag);

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            reportParam = (NewReportParam) args.getSerializable("newReportParam");
            modifyFlag = args.getBoolean("modifyKategori", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListScreenBinding2.inflate(inflater, container, false);

        return binding.getRootView();
    }

    /**
     * Each text change runs the adapter's filter over the whole current text, so the vertical list
     * narrows to the matches.
     */
    private void attachSearchListener() {
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filteredAdapter.getFilter().filter(editable.toString());
            }
        });
    }

    private void onNextAction() {
    }

    private void showInvalidMessage(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "invalid");
    }

    /**
     * Passes the shared reportParam, now carrying the chosen category, to the host activity.
     */
    private void notifyListener() {
        listener.onCategoryConfirmed(reportParam);
    }

    /**
     * Back closes the whole host activity rather than popping this fragment.
     */
    private void onBackClicked(View view) {
        getActivity().finish();
    }

    private void onNextClicked(View view) {
        onNextAction();
    }

    private void onCategoryClicked(Category category, int position) {
        onCategorySelected(categories, category, position);
    }

    private void onFilteredCategoryClicked(List<Category> categoryList, Category category, int position) {
        onCategoryChosen(categoryList, category, position);
    }

    @Override
    public void setLoading(boolean progress) {
        // Safeguard
        if (!isAdded()) return;

        // While loading, the dialog is shown and made non-cancelable so the user cannot dismiss it
        // mid-load; false dismisses it.
        if (progress) {
            progressDialog.show();
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void renderState(PilihKategoriLaporanViewState state) {
        CategoryStateRenderer.renderCategoryState(this, state);
    }

    @Override
    public void showError(String errorMessage) {
        // The dialog is shown only while the fragment is resumed, because showing a fragment
        // dialog after the state is saved throws IllegalStateException; errors arriving at other
        // times are dropped.
        if (isResumed()) {
            showInvalidMessage(errorMessage);
        }
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Keeps the delivered list, then builds the vertical list's adapter from it before the
        // watcher that filters it is attached.
        this.filteredCategories = categories;

        setupFilteredAdapter(categories);

        attachSearchListener();
    }

    @Override
    public void showSnackbar(String message) {
        // The snackbar is anchored to contentLayout and stays for LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG);

        snackbar.show();
    }

    /**
     * Path for the primary list. It logs a select-content event whose id is "rek_kat_" plus the
     * category name, so a name of "Jalan" gives "rek_kat_Jalan". It then stores the category and
     * notifies the host.
     */
    public void onCategorySelected(List<Category> categories, Category category, int position) {
        analytics.logSelectContent("rek_kat_" + category.getName(), "button", "lapor_screen");

        reportParam.setCategory(category);

        notifyListener();
    }

    /**
     * Path for the search list: it stores the category and notifies the host like
     * onCategorySelected, but logs no analytics event.
     */
    public void onCategoryChosen(List<Category> categories, Category category, int position) {
        reportParam.setCategory(category);

        notifyListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listener = (CategoryListener) getActivity();

        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();

        // The provider is scoped to the activity, so the view model outlives this fragment's view
        // and is the same instance for anything else in the activity that asks for
        // CategoryViewModel.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());

        viewModel = viewModelProvider.get(CategoryViewModel.class);

        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);

        // Starts the fetch; the results come back as states through renderState.
        viewModel.loadCategories();

        this.progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage(getString(R.string.loading_message));

        // The layout keeps these hidden for the report list, which inflates it too.
        binding.headerImage.setVisibility(View.VISIBLE);
        binding.primaryList.setVisibility(View.VISIBLE);
        binding.searchField.setVisibility(View.VISIBLE);
        binding.headerImage.setOnClickListener(this::onBackClicked);

        binding.primaryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        this.categories = new ArrayList<>();

        // The three arrays are read in parallel by index, so the id and icon arrays need at least
        // as many entries as the names array, or the loop throws ArrayIndexOutOfBoundsException.
        String[] primaryCategory = getResources().getStringArray(Attrs.primaryCategoryNames);
        String[] primaryId = getResources().getStringArray(Attrs.primaryCategoryIds);
        String[] primaryIcon = getResources().getStringArray(Attrs.primaryCategoryIcons);

        Category category = null;

        // i runs from 1 to the length and reads index i-1; for three names it reads entries 0, 1
        // and 2.
        for (int i = 1; i <= primaryCategory.length; i++) {
            category = new Category();
            category.setName(primaryCategory[i - 1]);
            category.setId(primaryId[i - 1]);
            category.setIconUrl(primaryIcon[i - 1]);

            categories.add(category);
        }

        binding.actionBar.setOnClickListener(this::onNextClicked);

        setupCategoryAdapter();
    }

    public void setupCategoryAdapter() {
        // Each click on this adapter goes to onCategoryClicked, which resolves against the fixed
        // categories list.
        categoryAdapter = new CategoryAdapter(categories, false, this::onCategoryClicked);

        binding.primaryList.setAdapter(categoryAdapter);
    }

    public void setupFilteredAdapter(List<Category> filteredCategories) {
        // The click lambda captures the list passed in here, so clicks are reported against the
        // list given at setup.
        filteredAdapter = new FilterableCategoryAdapter(filteredCategories, false,
                (category, position) -> onFilteredCategoryClicked(filteredCategories, category, position));

        binding.secondaryList.setAdapter(filteredAdapter);

        filteredAdapter.setItems(getActivity(), filteredCategories);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog when the view goes away so its window is not left attached to a
        // destroyed view.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        super.onDestroyView();
    }

    /**
     * The host activity must implement this to receive the report param once a category is chosen.
     */
    public interface CategoryListener {
        public void onCategoryConfirmed(NewReportParam newReportParam);
    }
}
