/*
 * Screen that hosts a single NotificationFragment inside a coordinator layout with a toolbar
 * header. onCreate inflates the binding, wires the header's action to close the screen, then adds
 * the fragment under the tag tag_report_statistic unless the fragment manager already holds one.
 * Selecting the home menu item also finishes the activity, and createIntent builds the explicit
 * intent that opens it.
 */
package id.go.evrazo.smartcity.jaki.statistic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res10.ViewIds;

import notification.ui.NotificationFragment;

import app.pkb.dialog.DialogViewHolder;

import ui.binding2.CoordinatorBinding;

public class ReportStatisticActivity extends AppCompatActivity {

    private CoordinatorBinding binding;
    private DialogViewHolder header;

    private void showReportStatistic() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        NotificationFragment fragment = (NotificationFragment) fragmentManager.findFragmentByTag("tag_report_statistic");
        // After a recreation such as rotation the fragment manager restores the fragment itself,
        // so looking it up by tag first keeps a second copy from being added.
        if (fragment == null) {
            fragment = NotificationFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(ViewIds.container, fragment, "tag_report_statistic")
                    .commit();
        }
    }

    private void onBackClicked(View view) {
        this.finish();
    }

    public static Intent createIntent(Context ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, ReportStatisticActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = CoordinatorBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());

        // The header wraps the toolbar from the inflated binding, so it can only be built once the
        // binding exists.
        this.header = new DialogViewHolder(this.binding.includedLayout.toolbar);
        this.header.setTitleEnabled(false);
        this.header.setActionListener(view -> ReportStatisticActivity.this.onBackClicked(view));

        this.showReportStatistic();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button; it closes the screen just as the header
        // action does.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
