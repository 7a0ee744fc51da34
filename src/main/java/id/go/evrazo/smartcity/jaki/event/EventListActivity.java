/*
 * Shows one EventListFragment whose variant and title come from intent extras. onCreate reads the
 * extras, defaults listType to LARGE_NEWS and picks a title. It swaps the up icon for a twitter
 * drawable when the twitter flag is set, then adds the fragment once, reusing one restored by its
 * tag.
 */
package id.go.evrazo.smartcity.jaki.event;

import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.image.options.StyleIds;

import app.binding.AppBarFrameBinding;

import app.res4.DrawableRes;
import app.res4.StyleRes;
import app.res4.ViewRes;

import app.event.ui2.EventListFragment;

import id.go.evrazo.smartcity.jaki.event.model.ListType;

public class EventListActivity extends AppCompatActivity {
    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(EventListActivity.class);

    private AppBarFrameBinding binding;

    private String groupId;
    private String query;
    private boolean showBookmark;
    private String title;
    private ListType listType;
    private String sourceType;
    private boolean twitter;

    /**
     * Checks in a fixed order and the first match wins: query, then showBookmark, then groupId,
     * then twitter, else the default news list. For example, newLargeNewsIntent sets only
     * list_type, so every check fails and newJakiNewsInstance is used. listType and sourceType
     * only reach the search and group variants.
     */
    private EventListFragment createListFragment() {
        EventListFragment fragment;

        if (query != null) {
            fragment = EventListFragment.newSearchInstance(listType, sourceType, query);
        } else if (showBookmark) {
            fragment = EventListFragment.newLargeNewsInstance();
        } else if (groupId != null){
            fragment = EventListFragment.newGroupInstance(listType, sourceType, groupId);
        } else if (twitter) {
            fragment = EventListFragment.newTwitterFeedInstance();
        } else {
            fragment = EventListFragment.newJakiNewsInstance();
        }

        return fragment;
    }

    /**
     * Installed as the toolbar's navigation listener, so the toolbar arrow runs onBackPressed
     * instead of arriving as a home item in onOptionsItemSelected.
     */
    private void onNavigateBack(View v) {
        onBackPressed();
    }

    /**
     * group_id may be null. With no query or flags set, a null groupId falls through to the
     * default list.
     */
    public static Intent newIntent(Context context, ListType listType, String sourceType, String title, String groupId) {
        Intent intent = new Intent();
        intent.setClass(context, EventListActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("title", title);
        intent.putExtra("list_type", listType);
        intent.putExtra("source_type", sourceType);
        return intent;
    }

    /**
     * Sets only a title; listType then defaults to LARGE_NEWS, and the default news list is shown
     * under that title.
     */
    public static Intent newTitleIntent(Context context, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(context, EventListActivity.class);
        return intent;
    }

    public static Intent newLargeNewsIntent(Context context) {
        Intent intent = new Intent();

        intent.setClass(context, EventListActivity.class);
        intent.putExtra("list_type", ListType.LARGE_NEWS);
        return intent;
    }

    private void showListFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A list restored after recreation is kept, so the extras are only turned into a fragment
        // on first creation.
        EventListFragment fragment = (EventListFragment) fragmentManager.findFragmentByTag("event_list");
        if (fragment == null) {
            fragment = createListFragment();
            fragmentManager.beginTransaction().replace(ViewRes.container, fragment, "event_list").commit();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppBarFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getString("group_id");
            query = extras.getString("query");
            title = extras.getString("title");
            showBookmark = extras.getBoolean("show_bookmark");
            listType = (ListType) extras.getSerializable("list_type");
            sourceType = extras.getString("source_type");
            twitter = extras.getBoolean("twitter");
        }

        // Covers intents without list_type, including the title-only one, so the variants that
        // take listType never receive null.
        if (listType == null) {
            listType = ListType.LARGE_NEWS;
        }

        // A query wins over an explicit title, which wins over the default event title; the query
        // is formatted into the search-result string.
        if (query != null) {
            setTitle(getString(StyleIds.searchResultTitle, query));
        } else if (title != null) {
            setTitle(title);
        } else {
            setTitle(StyleRes.eventTitle);
        }

        // Shows the home icon as the twitter drawable, while the click still goes to
        // onNavigateBack.
        if (twitter) {
            actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(true);

            actionBar.setHomeAsUpIndicator(DrawableRes.twitterIcon);
        }

        showListFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
