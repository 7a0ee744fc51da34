/*
 * Shows a category fragment for the category id passed in through createIntent. onCreate reads the
 * "source" and "category_id" extras and gets a FeatureToggle from the application's feature
 * provider before showCategoryFragment runs. The fragment is built from categoryId, and
 * onBackPressed depends on both source and navigator.
 */
package id.go.evrazo.smartcity.jaki.beranda.category;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import category2.CategoryFragment;
import app.beranda.resource.IdRes;
import ui.binding3.CoordinatorContentBinding;

public class MenuCategoryGroupActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(MenuCategoryGroupActivity.class);

    private FeatureToggle navigator;

    private String categoryId;

    private String source;

    private CoordinatorContentBinding binding;

    private void showCategoryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // When a fragment tagged "menu_category" is already attached, as after re-creation, it is
        // kept and categoryId is not used again.
        CategoryFragment categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag("menu_category");

        if (categoryFragment != null) return;

        categoryFragment = CategoryFragment.newInstance(categoryId);

        fragmentManager.beginTransaction()
                .replace(IdRes.fragmentContainer, categoryFragment, "menu_category")
                .commit();
    }


    /**
     * Both extras are plain strings and may be null; their keys must match the ones onCreate
     * reads.
     */
    public static Intent createIntent(Context context, String source, String categoryId) {
        Intent intent = new Intent();
        intent.setClass(context, MenuCategoryGroupActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("category_id", categoryId);
        return intent;
    }


    /**
     * Only the exact source "menu_category_other" takes the navigator branch; any other value,
     * null included, finishes the activity. Calling equals on the literal keeps a null source from
     * throwing.
     */
    @Override
    public void onBackPressed() {
        if("menu_category_other".equals(source)) {
            navigator.isEnabled("jaki:/feature/home");
        } else {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigator = FeatureProviders.getFeatureProvider(getApplication()).getFeatureToggleFor(this);
        source = getIntent().getStringExtra("source");
        categoryId = getIntent().getStringExtra("category_id");
        showCategoryFragment();
    }
}
