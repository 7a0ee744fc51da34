/*
 * Shows the notification list screen. onCreate inflates the layout, makes the toolbar the action
 * bar with an up arrow and a title, and then attaches a NotifListFragment under the tag
 * "notif_list". newIntent targets the subclass NotifActivity_, which maps the home item to
 * upClicked, and upClicked finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.notiflist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.notiflist.view.NotifListFragment;

public class NotifActivity extends AppCompatActivity {
    private NotifListFragment fragment;

    /**
     * The intent names NotifActivity_ rather than this class so that the subclass's home-button
     * handling is the code that runs.
     */
    public static final Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotifActivity_.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.label_notif);

        initFragment();
    }

    protected void upClicked() {
        finish();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After a recreation such as a rotation, the fragment manager restores the earlier
        // fragment, so looking it up by tag first keeps a second copy from being added.
        fragment = (NotifListFragment) fm.findFragmentByTag("notif_list");
        if (fragment == null) {
            fragment = NotifListFragment.newInstance();
            fm.beginTransaction().replace(R.id.content_view, fragment, "notif_list").commit();
        }
    }
}
