/*
 * Hosts a single fragment in a frame layout and adds it under the tag "request_sent" only when it
 * is not already restored. The home item finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.velnolio;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding8.FrameScreenBinding;

import wo.ViewIds;

import app.velnolio.ui.VelnoLioMenuFragment;

public class VelnoLioSentActivity extends AppCompatActivity {

  private FrameScreenBinding binding;
  private String message = "null";

  private void showRequestSentFragment() {
    FragmentManager fm = getSupportFragmentManager();
    VelnoLioMenuFragment fragment =
        (VelnoLioMenuFragment) fm.findFragmentByTag("request_sent");
    // A restored fragment is reused after recreation, so the container never holds two copies.
    if (fragment == null) {
      fragment = VelnoLioMenuFragment.newInstance();
      fm.beginTransaction().replace(ViewIds.fragment_container, fragment, "request_sent").commit();
    }
  }

  @Override
  protected void onCreate(Bundle sis) {
    super.onCreate(sis);

    binding = FrameScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRootView());

    showRequestSentFragment();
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
