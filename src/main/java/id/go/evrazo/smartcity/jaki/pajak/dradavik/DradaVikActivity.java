/*
 * Inflates a frame layout through its binding and places DradaVikFragment in the container under
 * the tag dradavik_fragment.
 */
package id.go.evrazo.smartcity.jaki.pajak.dradavik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.dradavik.DradaVikFragment;
import app.ui.binding10.FrameBinding2;

import pajakres.PajakIds;

/**
 * Hosts DradaVikFragment, the entry of the e-retribution web app.
 */
public class DradaVikActivity extends AppCompatActivity {

    private FrameBinding2 binding;

    /**
     * The intent carries no extras, and the fragment is created with no arguments.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DradaVikActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FrameBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under its tag, so this check
        // keeps a second copy from being added over it.
        if (fragmentManager.findFragmentByTag("dradavik_fragment") == null) {
            fragmentManager.beginTransaction()
                    .replace(PajakIds.fragmentContainer, DradaVikFragment.newInstance(), "dradavik_fragment")
                    .commit();
        }
    }
}
