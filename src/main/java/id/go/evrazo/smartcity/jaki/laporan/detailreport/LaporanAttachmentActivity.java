/*
 * Displays report media in a fragment under a toolbar with an up button, using a title and a
 * ReportMedia array carried as intent extras. createIntent and onCreate share the "title" and
 * "reportMedia" keys, and the up button simply finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportMedia;

import app.report.reason.ReportMediaFragment;

import app.resource.Ids;
import app.resource.Styles;

public class LaporanAttachmentActivity extends AppCompatActivity {
    private ReportMedia[] attachments;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Styles.activityLaporanAttachment);
        setSupportActionBar((Toolbar) findViewById(Ids.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.title = getIntent().getStringExtra("title");
        // The array is read back through the serializable extra. If the extra is missing this
        // yields null, which goes to the fragment unchanged when it is first created.
        this.attachments = (ReportMedia[]) getIntent().getSerializableExtra("reportMedia");

        final String fileTitle = title;
        // Without a title extra, the activity keeps its default title.
        if (fileTitle != null) {
            setTitle(fileTitle);
        }
        showAttachmentFragment();
    }

    private void showAttachmentFragment() {
        final FragmentManager fm = getSupportFragmentManager();
        ReportMediaFragment fragment = (ReportMediaFragment) fm.findFragmentByTag("report_attachment");

        // On recreation the fragment restored under "report_attachment" is kept, so the
        // attachments are passed on only at first creation.
        if (fragment == null) {
            fragment = ReportMediaFragment.newInstance(attachments);

            fm.beginTransaction().replace(Ids.fragmentContainer, fragment, "report_attachment")
                    .commit();
        }
    }

    public static Intent createIntent(Context ctx, String fileTitle, ReportMedia[] items) {
        Intent intent = new Intent();
        intent.putExtra("reportMedia", items);
        intent.putExtra("title", fileTitle);
        intent.setClass(ctx, LaporanAttachmentActivity.class);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, which onCreate enables.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
