/*
 * Runs the multi-step receipt ("struct") submission flow, swapping one fragment at a time into a
 * single container. The flow starts on the tax-data form when no StructSourceItem came with the
 * Intent, and goes straight to photo upload when one did. The fragments report progress through
 * the StructFlowListener callbacks: openSubmit, showUploadedPhoto, submitStruct and onFlowDone.
 * Each callback moves to the next screen. A StructViewModel holds the StructInfo being built, so
 * the steps share it and it survives activity recreation. Back handling walks the fragment back
 * stack, but it closes the activity outright once a submission has succeeded.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.res7.ViewIds;
import app.reward.ui.RewardFormFragment;
import app.reward.ui.StructFlowListener;
import app.reward.ui.StructFormFragment;
import app.reward.ui.StructResultFragment;
import app.reward.ui.UploadStructFragment;
import app.reward.viewmodel.StructViewModel;
import app.ui.binding10.FrameCardBinding;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

public class JakRewardSubmitStructActivity extends AppCompatActivity implements StructFlowListener {
    private static final Logger log = LoggerFactory.getLogger(JakRewardSubmitStructActivity.class);
    private static final String TAG_FRAGMENT_TAX_DATA = "jakreward_tax_data";
    private static final String TAG_FRAGMENT_CONFIRM_PHOTO = "jakreward_confirm_photo_fragment";
    private static final String TAG_FRAGMENT_INPUT_STRUCT = "jakreward_input_struct_fragment";
    private static final String TAG_FRAGMENT_SUBMIT_RESULT = "jakreward_submit_result";
    /**
     * Set from the "struct" extra in onCreate; null means the caller gave no tax object, so the
     * flow begins on the tax-data form.
     */
    private StructSourceItem structSourceItem;
    private FrameCardBinding binding;
    /**
     * Owns the StructInfo that the upload and input steps read and update; it is set in
     * showInitialFragment or openSubmit before any later step reads it.
     */
    private StructViewModel viewModel;

    /**
     * The item travels as a Serializable extra under the key "struct", the same key onCreate reads
     * back, so StructSourceItem and every field it holds must stay serializable.
     */
    public static Intent createIntent(Context context, StructSourceItem structSourceItem){
        Intent intent = new Intent();
        intent.putExtra("struct", structSourceItem);
        intent.setClass(context, JakRewardSubmitStructActivity.class);
        return intent;
    }

    private void onBackClick(View view){
        onBackPressed();
    }

    /**
     * Pops one step if any transaction is on the back stack; with an empty stack, it falls through
     * to the default back behaviour, which finishes the activity.
     */
    private void popFragmentOrExit(FragmentManager fragmentManager) {
        if(fragmentManager.getBackStackEntryCount() > 0){
            fragmentManager.popBackStack();
        } else {
            // This must call super and not this class's onBackPressed, because the override would
            // come straight back here and recurse forever on an empty stack.
            super.onBackPressed();
        }
    }

    /**
     * A preselected item skips the tax-data form: a fresh StructInfo is seeded with that item
     * before the upload screen opens, so later steps can read it from the view model.
     */
    private void showInitialFragment(){
        if(structSourceItem != null){
            StructInfo structInfo = new StructInfo();
            structInfo.setStructSourceItem(structSourceItem);
            viewModel.setStructInfo(structInfo);
            // The upload screen is not pushed to the back stack here, so back from it ends the
            // activity rather than revealing an empty container.
            showConfirmPhotoFragment(false);
        } else {
            showTaxDataFragment();
        }
    }

    private void showTaxDataFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Lookup by tag first: after recreation the fragment manager restores its fragments, and
        // adding another would stack a duplicate in the container.
        RewardFormFragment fragment = (RewardFormFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT_TAX_DATA);
        if(fragment == null){
            fragment = RewardFormFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(binding.frameContainer.getId(), fragment, TAG_FRAGMENT_TAX_DATA)
                    .commit();
        }
    }

    private void showConfirmPhotoFragment(boolean addToBackStack){
        FragmentManager fragmentManager = getSupportFragmentManager();
        UploadStructFragment fragment = (UploadStructFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT_CONFIRM_PHOTO);
        if(fragment == null){
            fragment = UploadStructFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .replace(binding.frameContainer.getId(), fragment, TAG_FRAGMENT_CONFIRM_PHOTO);
            // When reached from the tax-data form, the step is pushed so back returns to that
            // form; as the first screen it is not pushed.
            if(addToBackStack){
                transaction.addToBackStack(TAG_FRAGMENT_CONFIRM_PHOTO);
            }
            transaction.commit();
        }
    }

    private void showStructInputFragment(StructInfo structInfo){
        FragmentManager fragmentManager = getSupportFragmentManager();
        StructFormFragment fragment = (StructFormFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT_INPUT_STRUCT);
        if(fragment == null){
            fragment = StructFormFragment.newInstance(structInfo);

            fragmentManager.beginTransaction()
                    .replace(binding.frameContainer.getId(), fragment, TAG_FRAGMENT_INPUT_STRUCT)
                    .addToBackStack(TAG_FRAGMENT_INPUT_STRUCT)
                    .commit();
        }
    }

    private void showSubmitResultFragment(StructInfo structInfo){
        FragmentManager fragmentManager = getSupportFragmentManager();
        StructResultFragment fragment = (StructResultFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT_SUBMIT_RESULT);
        if(fragment == null){
            fragment = StructResultFragment.newInstance(structInfo);

            fragmentManager.beginTransaction()
                    .replace(binding.frameContainer.getId(), fragment, TAG_FRAGMENT_SUBMIT_RESULT)
                    .addToBackStack(TAG_FRAGMENT_SUBMIT_RESULT)
                    .commit();
        }
    }

    @Override
    public void onFlowDone() {
        onBackPressed();
    }

    @Override
    public void openSubmit(StructSourceItem structSourceItem) {
        StructInfo structInfo = new StructInfo();
        structInfo.setStructSourceItem(structSourceItem);
        viewModel.setStructInfo(structInfo);

        showConfirmPhotoFragment(true);
    }

    @Override
    public void showUploadedPhoto(UploadedStructPhoto uploadedStructPhoto) {
        // Relies on a StructInfo already stored by showInitialFragment or openSubmit; the photo is
        // attached to that shared object before the input form receives it.
        StructInfo structInfo = viewModel.getStructInfo();
        structInfo.setStructPhoto(uploadedStructPhoto);

        showStructInputFragment(structInfo);
    }

    @Override
    public void submitStruct(StructInfo structInfo) {
        showSubmitResultFragment(structInfo);
    }

    /**
     * Example with the tax-data start: openSubmit, then the photo step, then submit leave 3
     * back-stack entries. A failed send pops to the input form, while a successful one finishes
     * immediately instead of unwinding 3 steps.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        StructResultFragment structResultFragment = (StructResultFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT_SUBMIT_RESULT);
        if(structResultFragment != null){
            // A successful submission closes the whole flow instead of going back a step
            boolean success = structResultFragment.isLastSendSucceeded();
            if(success){
                finish();
            } else {
                popFragmentOrExit(fragmentManager);
            }
        } else {
            popFragmentOrExit(fragmentManager);
        }
    }

    /**
     * Both setTitle overloads mirror the title into the custom caption text in the bound layout,
     * so fragments can title the screen through the standard Activity API.
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        binding.captionText.setText(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        binding.captionText.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FrameCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when the activity was started without the extra, for example from an Intent not
        // built by createIntent.
        this.structSourceItem = (StructSourceItem) getIntent().getSerializableExtra("struct");

        binding.imageView.setOnClickListener(this::onBackClick);

        // The view model must exist before showInitialFragment, which writes StructInfo into it.
        viewModel = new ViewModelProvider(this).get(StructViewModel.class);
        showInitialFragment();
    }
}
