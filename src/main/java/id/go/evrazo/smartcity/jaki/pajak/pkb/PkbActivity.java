/*
 * Hosts PlateInputFragment in frameContainer and turns its search callback into a launch of
 * PkbDetailActivity carrying nik and nopol. onCreate clears the header text, makes the header
 * image close the activity and then attaches the fragment. The fragment is looked up by tag first,
 * so a fragment restored after recreation is reused rather than added a second time.
 */
package id.go.evrazo.smartcity.jaki.pajak.pkb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.FrameContainerBinding;

import app.pkb.ui.PlateInputFragment;

import app.res7.ViewIds;

public class PkbActivity extends AppCompatActivity implements PlateInputFragment.SearchListener {

    private FrameContainerBinding binding;

    private void showPbbFragment(){
        FragmentManager manager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the fragment under this tag.
        // Creating a new fragment only when the lookup returns null avoids stacking two copies.
        PlateInputFragment fragment = (PlateInputFragment) manager.findFragmentByTag("pbb_fragment");
        if (fragment == null) {
            fragment = PlateInputFragment.newInstance();
            manager.beginTransaction()
                    .replace(binding.frameContainer.getId(), fragment, "pbb_fragment")
                    .commit();

        }
    }

    private void onCloseClick(View v){
        finish();
    }


    public static Intent createIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, PkbActivity.class);
        return intent;

    }

    /**
     * The fragment calls this with the entered values. Both are forwarded unchanged as extras.
     */
    @Override
    public void onSearch(String nik, String nopol) {
        Intent intent = PkbDetailActivity.newIntent(this, nik, nopol);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = FrameContainerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // The header text is set to an empty string so the shared header layout shows no title
        // here.
        this.binding.includedContent.textView.setText("");
        this.binding.includedContent.imageView.setOnClickListener(this::onCloseClick);
        showPbbFragment();

    }

}
