/*
 * Shows HealthAidMenuFragment inside the layout from ItemCardBinding and handles back navigation:
 * a fragment back-stack entry is popped first, and the activity finishes only once the stack is
 * empty. createIntent builds the explicit intent that opens this screen.
 */
package id.go.evrazo.smartcity.jaki.calviza.kesehatan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.calviza.health.HealthAidMenuFragment;

import res.IdRes;

import app.binding6.ItemCardBinding;

public class KesehatanMenuActivity extends AppCompatActivity{
  private ItemCardBinding binding;

  private void showCalvizaFragment(){
    FragmentManager fragmentManager= getSupportFragmentManager();
    HealthAidMenuFragment fragment = (HealthAidMenuFragment) fragmentManager.findFragmentByTag("calviza_kesehatan");
    // Reuses a fragment restored under this tag after recreation, so rotation does not swap it for
    // a new instance.
    if(fragment==null){
      fragment=HealthAidMenuFragment.newInstance();
      fragmentManager.beginTransaction()
              .replace(IdRes.fragmentContainer,fragment,"calviza_kesehatan")
              .commit();
    }
  }
  private void onBackButtonClick(View view){
    onBackPressed();
  }
  /**
   * Sets only the target class, so callers add any extras or flags themselves.
   */
  public static Intent createIntent(Context context){
    Intent intent=new Intent();
    intent.setClass(context,KesehatanMenuActivity.class);
    return intent;
  }

  @Override
  public void onBackPressed() {
    FragmentManager fragmentManager=getSupportFragmentManager();
    int stackEntryCount=fragmentManager.getBackStackEntryCount();
    if (stackEntryCount >0) {
      fragmentManager.popBackStack();
    }else{
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    binding=ItemCardBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Routed through onBackPressed so a tap on the image follows the same pop-or-finish rule as
    // the system back button.
    binding.imageView.setOnClickListener(KesehatanMenuActivity.this::onBackButtonClick);

    showCalvizaFragment();
  }
}
