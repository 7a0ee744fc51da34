/*
 * Hosts the TakePhotoFragment full-screen inside a layout with a title, a close control and an
 * action button. onCreate sets the title and wires the two controls, then adds the fragment once
 * under a fixed tag. Tapping the action button looks the fragment up by that tag and calls
 * toggleFlash on it. The close control finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res7.TextResIds;
import app.res7.ViewIds;
import app.reward.ui.TakePhotoFragment;
import app.ui.binding10.FrameImageBinding;

public class JakRewardTakePhotoActivity extends AppCompatActivity {
    private static final String TAG_FRAGMENT_TAKE_PHOTO = "jakreward_take_photo";
    private FrameImageBinding binding;

    public static Intent createIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, JakRewardTakePhotoActivity.class);
        return intent;
    }

    private void onCaptureClick(View view){
        capturePhoto();
    }

    /**
     * The tag check prevents a second copy when the system recreates the activity and restores the
     * fragment it already had.
     */
    private void showTakePhotoFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        TakePhotoFragment fragment = (TakePhotoFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT_TAKE_PHOTO);
        if(fragment == null){
            fragment = TakePhotoFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(binding.frameLayout.getId(), fragment, TAG_FRAGMENT_TAKE_PHOTO)
                    .commit();
        }
    }

    /**
     * Finds the hosted fragment by its tag and forwards to toggleFlash; when the fragment is not
     * yet attached, the tap does nothing.
     */
    private void capturePhoto(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        TakePhotoFragment fragment = (TakePhotoFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT_TAKE_PHOTO);

        if(fragment != null){
            fragment.toggleFlash();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FrameImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The title comes from a string resource id, and the two click handlers are attached
        // before the fragment is added.
        binding.textView.setText(TextResIds.takePhotoTitle);
        binding.badgeView.setOnClickListener(this::onCloseClick);
        binding.imageView.setOnClickListener(this::onCaptureClick);

        showTakePhotoFragment();
    }
}
