/*
 * Lists categories as titled sections, each a four-column grid, and either hands a tapped category
 * back to the calling activity or opens a screen for it. The mode comes from the arguments set by
 * newInstance and is read in onCreate. onViewCreated binds to an activity-scoped view model and
 * observes its category state, which CategoryStateRenderer turns into calls to showLoading,
 * showCategories and showInfo. Pull-to-refresh asks the view model to load again, and the new
 * state comes back through the same observer.
 */
package app.ixvevan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding3.RecyclerItemBinding;
import app.ui.binding3.SwipeListBinding;

import app.ui.model.CategoryModel;
import app.ui.model.ListUiState;

import app.ixvevan.CategoryListContract;
import app.ixvevan.CategoryViewModel;

import app.listing.CategoryAdapter;

import app.pkb.dialog.ExitDialog;

import id.go.evrazo.smartcity.jaki.ixvevan.IxveVanActivity;
import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;

import java.util.List;

/**
 * Shows categories grouped under titled sections. Tapping a category either returns it to the
 * caller or opens IxveVanActivity for it.
 */
public class CategoryListFragment extends Fragment implements CategoryListView {

    /**
     * True when a tapped category is returned to the calling activity as a result instead of
     * opening a new screen. It is set only from the arguments in onCreate.
     */
    private boolean forResult;

    private SwipeListBinding binding;

    private CategoryListContract viewModel;

    /**
     * The framework re-creates fragments through this no-argument constructor, so the mode has to
     * travel in the arguments bundle rather than as a constructor parameter.
     */
    public CategoryListFragment() {
    }

    public static CategoryListFragment newInstance(boolean forResult) {
        Bundle args = new Bundle();
        args.putBoolean("forResult", forResult);

        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when no bundle was set, so the fragment has to be built through
        // newInstance.
        Bundle args = requireArguments();
        forResult = args.getBoolean("forResult");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = SwipeListBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the view model is scoped to the activity, other fragments in the same activity
        // get the same instance and share its category state.
        viewModel = new ViewModelProvider(requireActivity())
                .get(CategoryViewModel.class);

        binding.swipeRefresh.setOnRefreshListener(this::reloadCategories);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // renderState does not touch a released binding.
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void renderState(ListUiState state) {
        CategoryStateRenderer.render(this, state);
    }

    private void reloadCategories() {
        viewModel.loadCategories();
    }

    @Override
    public void showLoading(boolean show) {
        binding.swipeRefresh.setRefreshing(show);
    }

    @Override
    public void showInfo(String message) {
        // If a dialog is already showing under this tag, a message is on screen and a second error
        // does not stack another dialog.
        if (getParentFragmentManager().findFragmentByTag("ixvevan_category_info") != null) {
            return;
        }
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "ixvevan_category_info");
    }

    @Override
    public void showCategories(List<CategoryModel> result) {
        // Old sections are cleared first so a reload does not append duplicates; an empty result
        // leaves the area empty.
        binding.headerLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        for (CategoryModel category: result) {
            RecyclerItemBinding item = RecyclerItemBinding.inflate(inflater,
                    binding.headerLayout, false);

            item.emptyText.setText(category.getName());

            item.recyclerList
                    .setLayoutManager(new GridLayoutManager(requireActivity(), 4));
            // Each section gets its own adapter over its own items, and all of them route taps to
            // onCategoryClick.
            item.recyclerList.setAdapter(
                    new CategoryAdapter(category.getItems(), this::onCategoryClick));

            binding.headerLayout.addView(item.getRootView());
        }
    }

    private void onCategoryClick(CategoryItem category, int position) {
        returnOrOpenCategory(category);
    }

    private void returnOrOpenCategory(CategoryItem category) {
        // In result mode the category goes back in the "data" extra with RESULT_OK and the
        // activity closes. Otherwise a new activity is started for the category and this one stays
        // open.
        if (forResult) {
            Intent result = new Intent();
            result.putExtra("data", category);

            Activity activity = requireActivity();
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        } else {
            startActivity(IxveVanActivity.createIntent(requireActivity(), category));
        }
    }
}
