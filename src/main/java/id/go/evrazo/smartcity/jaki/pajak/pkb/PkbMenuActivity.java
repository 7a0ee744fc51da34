package id.go.evrazo.smartcity.jaki.pajak.pkb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.FrameTextImageBinding;

import app.pkb.ui.PkbHomeFragment;

import app.res7.ViewIds;

/**
 * Hosts PkbHomeFragment in frameContainer under the tag "pkb_menu_fragment" and creates it only
 * when no fragment with that tag exists yet. The image view acts as a back button by calling
 * onBackPressed, so normal back handling runs, for example popping a fragment back stack entry
 * before the activity finishes.
 */
public class PkbMenuActivity extends AppCompatActivity {

    private FrameTextImageBinding binding;

    /**
     * The tag lookup lets a fragment restored after recreation be reused instead of replaced by a
     * duplicate.
     */
    private void showMenuFragment(){
        FragmentManager manager = getSupportFragmentManager();
        PkbHomeFragment fragment = (PkbHomeFragment) manager.findFragmentByTag("pkb_menu_fragment");
        if (fragment == null) {
            fragment = PkbHomeFragment.newInstance();
            manager.beginTransaction()
                    .replace(binding.frameContainer.getId(), fragment, "pkb_menu_fragment")
                    .commit();

        }
    }


    private void onBackClick(View v){
        onBackPressed();
    }


    public static Intent createIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, PkbMenuActivity.class);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding  = FrameTextImageBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.imageView.setOnClickListener(this::onBackClick);
        showMenuFragment();

    }

}
