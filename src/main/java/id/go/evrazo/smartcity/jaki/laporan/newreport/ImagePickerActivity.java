/*
 * Shows an image picker fragment and reacts to a selected image in one of two ways. When opened
 * through createIntent, which sets "forResult", it returns the image's URI as the result data with
 * RESULT_OK and finishes. Otherwise it opens the image full screen and stays open. A help dialog
 * is shown on first use, and either its dismissal or a posted call asks the picker fragment to
 * check permissions and load images.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import app.report2.ImageHelpDialogFragment;
import app.report2.ImagePickerFragment;

import app.resource.Dimens;
import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

import app.common3.Prefs;

public class ImagePickerActivity extends AppCompatActivity implements
        ImagePickerFragment.ImageSelectionListener,
        ImageHelpDialogFragment.HelpDismissListener {

    /**
     * Read from the intent in onCreate; false unless the activity was started through
     * createIntent.
     */
    private boolean forResult;

    /**
     * The tag lookup keeps a fragment restored after recreation instead of adding another.
     */
    private void showImagePicker() {
        FragmentManager manager = getSupportFragmentManager();
        ImagePickerFragment pickerFragment = (ImagePickerFragment) manager.findFragmentByTag("image_picker");
        if (pickerFragment == null) {
            pickerFragment = ImagePickerFragment.newInstance();
            manager.beginTransaction()
                    .replace(Ids.picker_container, pickerFragment, "image_picker")
                    .commit();
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("forResult", true);
        intent.setClass(context, ImagePickerActivity.class);
        return intent;
    }

    private void showPickerHelp() {
        ImageHelpDialogFragment dialogFragment = ImageHelpDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), "picker_help");
    }

    /**
     * Does nothing when no picker fragment is attached under its tag.
     */
    private void refreshPicker() {
        ImagePickerFragment imagePickerFragment = (ImagePickerFragment) getSupportFragmentManager().findFragmentByTag("image_picker");
        if (imagePickerFragment != null) {
            imagePickerFragment.checkPermissionsAndLoad();
        }
    }

    @Override
    public void onDismissed() {
        refreshPicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Styles.image_picker_layout);

        Toolbar toolbar = findViewById(Ids.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(ResourceIds.image_picker_title);

        forResult = getIntent().getBooleanExtra("forResult", false);
        showImagePicker();

        // While the help dialog is showing, the refresh waits until it is dismissed
        // (onDismissed). Otherwise it is posted so it runs after onCreate returns.
        if (!Prefs.getInstance(this).isImgPickerHelpShown()) {
            showPickerHelp();
        } else {
            toolbar.post(this::refreshPicker);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Dimens.image_picker_menu, menu);
        return true;
    }

    /**
     * Up finishes without a result. The help item shows the help dialog again, whose dismissal
     * later triggers another refresh.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == Ids.menu_help) {
            showPickerHelp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The URI goes in the intent's data field, not in an extra, and CaptureImageLaporanActivity
     * reads it from there.
     */
    @Override
    public void onImageSelected(ImagePickerItem item) {
        if (forResult) {
            Intent intent = new Intent();
            intent.setData(item.getUri());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = ImageFullActivity.newIntent(this, item.getUri().toString());
            startActivity(intent);
        }
    }
}
