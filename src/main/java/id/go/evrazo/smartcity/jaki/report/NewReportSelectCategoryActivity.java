/*
 * The category-selection screen of a new report, which hosts the category picker fragment. Its
 * NewReportParam arrives through a subclass that injects the intent extra, and the picker is added
 * once. When a category is chosen, a new parameter is built from the stored one, a copy of the
 * category is set on it and NewReportContentActivity is started with it.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.report.view.NewReportCategoryFragment;

public class NewReportSelectCategoryActivity extends AppCompatActivity implements NewReportCategoryFragment.Listener {

    protected NewReportParam newReportParam;

    public static Intent newIntent(Context context, NewReportParam reportParam) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", reportParam);
        // Targets the subclass, which fills newReportParam from this extra.
        intent.setClass(context, NewReportSelectCategoryActivity_.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_report_select_category);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initFragment();
    }

    protected void onUpClicked() {
        finish();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        NewReportCategoryFragment fragment = (NewReportCategoryFragment) fm.findFragmentByTag("select_category");
        // A fragment restored under the tag after recreation is reused rather than added again.
        if (fragment == null) {
            fragment = NewReportCategoryFragment.newInstance(newReportParam);
            fm.beginTransaction()
                    .replace(R.id.content_view, fragment, "select_category")
                    .commit();
        }
    }

    @Override
    public void onCategorySelected(Category category) {
        // The category goes on a new NewReportParam, not on the field, so picking again starts
        // from the same stored value.
        NewReportParam reportParam = new NewReportParam(newReportParam);
        reportParam.setCategory(new Category(category));
        startActivity(NewReportContentActivity.newIntent(this, reportParam));
    }
}
