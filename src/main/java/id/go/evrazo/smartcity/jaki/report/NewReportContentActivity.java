/*
 * Hosts the report-content step: first a description fragment, then a preview fragment in the same
 * container. onCreate sets up the toolbar and adds the description fragment once. When that
 * fragment saves, onDescriptionSaved replaces it with the preview and pushes it on the back stack.
 * Back and up both go through onBackPressed, which pops the preview only if it allows closing and
 * otherwise shows a toast; with an empty back stack the activity finishes.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.report.view.NewReportDescriptionFragment;
import id.go.evrazo.smartcity.jaki.report.view.NewReportPreviewFragment;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

public class NewReportContentActivity extends AppCompatActivity
        implements NewReportDescriptionFragment.Listener {

    /**
     * Filled from the "newReportParam" extra by the NewReportContentActivity_ subclass before
     * onCreate runs.
     */
    protected NewReportParam newReportParam;

    public static Intent newIntent(Context context, NewReportParam reportParam) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", reportParam);
        // Targets the subclass, because only it copies the extra into newReportParam.
        intent.setClass(context, NewReportContentActivity_.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_report_content);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initFragment();
    }

    /**
     * Called by the subclass when the toolbar home item is selected, so up behaves exactly like
     * back.
     */
    protected void onUpClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            mayCloseFragment();
        } else {
            finish();
        }
    }

    private void mayCloseFragment() {
        FragmentManager fm = getSupportFragmentManager();

        NewReportPreviewFragment fragment = (NewReportPreviewFragment) fm.findFragmentByTag("new_report_preview");
        // With no preview present the pop goes ahead; a preview that is still working blocks it.
        if (fragment == null || fragment.allowClose()) {
            fm.popBackStack();
        } else {
            ToastUtil.showToast(this, R.string.label_still_working);
        }
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        NewReportDescriptionFragment fragment = (NewReportDescriptionFragment) fm.findFragmentByTag("add_description");
        // After recreation the fragment manager restores the fragment under its tag, so this check
        // keeps a second copy from being added.
        if (fragment == null) {
            fragment = NewReportDescriptionFragment.newInstance(newReportParam);
            fm.beginTransaction()
                    .replace(R.id.content_view, fragment, "add_description")
                    .commit();
        }
    }

    @Override
    public void onDescriptionSaved(NewReportParam reportParam) {
        FragmentManager fm = getSupportFragmentManager();
        NewReportPreviewFragment fragment = (NewReportPreviewFragment) fm.findFragmentByTag("new_report_preview");
        // Prevents a second preview being stacked if the description is saved again while one
        // already exists.
        if (fragment == null) {
            fragment = NewReportPreviewFragment.newInstance(reportParam);
            fm.beginTransaction()
                    .replace(R.id.content_view, fragment, "new_report_preview")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
        }
    }
}
