/*
 * Shows PKB details for one nik and nopol, which are read from the launching Intent and passed
 * into a PkbDetailFragment. The fragment is created once under the tag "pkb_detail" and reused
 * after recreation. All three clickable views, the action button, the scroll view and the header
 * image, finish the activity. The header also gets a fixed title and a close icon.
 */
package id.go.evrazo.smartcity.jaki.pajak.pkb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.ButtonScrollBinding;

import app.pkb.ui.PkbDetailFragment;

import images.DrawableIds;

import app.res7.TextResIds;

public class PkbDetailActivity extends AppCompatActivity {

    private ButtonScrollBinding binding;
    private String nik;
    private String nopol;

    /**
     * This must run after nik and nopol are read in onCreate; otherwise the new fragment would
     * receive nulls.
     */
    private void showDetailFragment(){
        FragmentManager manager = getSupportFragmentManager();
        PkbDetailFragment fragment = (PkbDetailFragment) manager.findFragmentByTag("pkb_detail");
        if (fragment == null) {
            fragment = PkbDetailFragment.newInstance(this.nik, this.nopol);
            manager.beginTransaction()
                    .replace(this.binding.frameContainer.getId(), fragment, "pkb_detail")
                    .commit();

        }
    }

    private void onCloseClick(View v){
        finish();
    }

    private void onBackClick(View v){
        finish();
    }

    private void onDoneClick(View v){
        finish();
    }

    /**
     * The extra keys "nik" and "nopol" must match the getStringExtra calls in onCreate.
     */
    public static Intent newIntent(Context context, String nik, String nopol){
        Intent intent = new Intent();
        intent.putExtra("nik", nik);
        intent.putExtra("nopol", nopol);
        intent.setClass(context, PkbDetailActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ButtonScrollBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // This returns null when the Intent was built without newIntent or without the extra. The
        // null is then passed on to the fragment.
        this.nopol = getIntent().getStringExtra("nopol");
        this.nik = getIntent().getStringExtra("nik");
        this.binding.actionButton.setOnClickListener(this::onCloseClick);
        this.binding.scrollView.setOnClickListener(this::onBackClick);
        this.binding.includedContent.textView.setText(TextResIds.pkbDetailTitle);
        this.binding.includedContent.imageView.setOnClickListener(this::onDoneClick);
        this.binding.includedContent.imageView.setImageResource(DrawableIds.closeIcon);
        showDetailFragment();

    }

}
