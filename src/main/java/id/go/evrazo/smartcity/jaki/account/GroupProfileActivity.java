/*
 * Screen for a group that shows its event list. createIntent packs the group id, list type and
 * source type as extras, and onCreate unpacks them and hands them to
 * EventListFragment.newGroupInstance. A toolbar from the view binding serves as the action bar,
 * with an up arrow that leaves the screen.
 */
package id.go.evrazo.smartcity.jaki.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.event.ui2.EventListFragment;

import id.go.evrazo.smartcity.jaki.event.model.ListType;

import app.binding.ToolbarContainerBinding;

import app.res4.StyleRes;
import app.res4.ViewRes;

public class GroupProfileActivity extends AppCompatActivity {
  /**
   * These fields are filled from the intent in onCreate before the fragment is built. They reach
   * only a newly created fragment; one found by tag after recreation keeps the arguments it was
   * created with.
   */
  private String groupId;
  private String sourceType;
  private ListType listType;
  private ToolbarContainerBinding binding;

  private void showEventCreator() {
    FragmentManager fm = getSupportFragmentManager();
    EventListFragment fragment =
        (EventListFragment) fm.findFragmentByTag("event_creator");
    if (fragment == null) {
      fragment = EventListFragment.newGroupInstance(listType, sourceType, groupId);
      fm.beginTransaction()
          .replace(ViewRes.fragmentContainer, fragment, "event_creator")
          .commit();
    }
  }

  private void onNavigationClicked(View view) {
    // Toolbar navigation goes through the back-press path rather than calling finish directly.
    this.onBackPressed();
  }

  public static Intent createIntent(Context context, ListType type,
                                    String sourceType, String groupId) {
    Intent i = new Intent();
    i.putExtra("group_id", groupId);
    i.putExtra("list_type", type);
    i.putExtra("source_type", sourceType);
    i.setClass(context, GroupProfileActivity.class);
    return i;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ToolbarContainerBinding.inflate(getLayoutInflater());
    this.setContentView(binding.getRoot());
    setSupportActionBar(binding.toolbar);

    // Non-null here because setSupportActionBar was just called with the binding's toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(StyleRes.groupProfileTitle);

    binding
        .toolbar
        .setNavigationOnClickListener(view -> onNavigationClicked(view));

    Intent intent = getIntent();
    this.groupId = intent.getStringExtra("group_id");
    this.sourceType = intent.getStringExtra("source_type");

    // Cast back from the Serializable extra that createIntent puts; null if the extra is missing.
    listType = (ListType) getIntent().getSerializableExtra("list_type");
    this.showEventCreator();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home item finishes the activity and consumes the event.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }


}
