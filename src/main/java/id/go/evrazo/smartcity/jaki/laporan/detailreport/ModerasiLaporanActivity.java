/*
 * Hosts the fragment that submits a moderation report about a whole Report, passing it the id and
 * the Report object read from the intent. Once the fragment reports success, control returns to
 * LaporanWargaActivity, and the activities stacked above it are cleared.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import reportbinding.ListItemBinding;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;

import app.report.reason.ReportReasonFragment;

public class ModerasiLaporanActivity extends AppCompatActivity implements ReportReasonFragment.ReportSentListener {
    private String reportId;
    private Report report;
    private ListItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ListItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.reportId = getIntent().getStringExtra("reportId");
        this.report = (Report) getIntent().getSerializableExtra("report");

        showModerationFragment();
    }

    private void showModerationFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // The tag lookup keeps one fragment across recreation. LaporkanKomentarActivity uses the
        // same tag string, but each activity has its own FragmentManager, so they do not clash.
        ReportReasonFragment fragment = (ReportReasonFragment) fm.findFragmentByTag("moderasi_laporan");

        if (fragment == null) {
            fragment = ReportReasonFragment.newInstance(this.reportId, this.report);

            fm.beginTransaction().replace(binding.container.getId(), fragment, "moderasi_laporan")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }

    }

    /**
     * The Report parameter named comment is stored under the "report" key, which onCreate reads.
     */
    public static Intent createIntent(Context ctx, String reportId, Report comment) {
        Intent intent = new Intent();
        intent.putExtra("reportId", reportId);
        intent.putExtra("report", comment);
        intent.setClass(ctx, ModerasiLaporanActivity.class);
        return intent;
    }

    @Override
    public void onReportSent(String reportId) {

        Intent intent = LaporanWargaActivity.newIntent(this);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a LaporanWargaActivity is already in the task, the
        // activities above it, such as this one, are closed instead of a new instance being pushed
        // on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }
}
