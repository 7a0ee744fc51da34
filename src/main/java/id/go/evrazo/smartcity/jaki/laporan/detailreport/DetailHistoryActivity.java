/*
 * Shows the history fragment for the report id passed in the "reportId" extra, which createIntent
 * sets and onCreate reads back under the same key.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding4.CoordinatorHostBinding;

import app.report.reason.ReportHistoryFragment;

public class DetailHistoryActivity extends AppCompatActivity {
    private String reportId;
    private CoordinatorHostBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.reportId = getIntent().getStringExtra("reportId");

        showHistoryFragment();
    }

    /**
     * The fragment is created and committed only when none is registered under "detail_history". A
     * recreated activity therefore keeps the restored instance rather than replacing it.
     */
    private void showHistoryFragment() {
        FragmentManager fm = getSupportFragmentManager();
        ReportHistoryFragment fragment = (ReportHistoryFragment) fm.findFragmentByTag("detail_history");

        if (fragment == null) {
            fragment = ReportHistoryFragment.newInstance(reportId);

            fm.beginTransaction().replace(binding.container.getId(), fragment, "detail_history")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    /**
     * Builds an explicit intent. The extra key must match the one read in onCreate, or the
     * fragment receives a null id.
     */
    public static Intent createIntent(Context ctx, String reportId) {
        Intent intent = new Intent();
        intent.putExtra("reportId", reportId);
        intent.setClass(ctx, DetailHistoryActivity.class);

        return intent;
    }
}
