/*
 * Screen that scans QR codes with the camera and either returns the decoded text to its caller or
 * offers follow-up options in a dialog. Which mode runs depends on the forResult extra, which only
 * newIntentForResult sets. The camera preview starts in onResume after a permission check and
 * stops on each decode. Resources are released in onPause. Tapping the view or closing the options
 * dialog restarts the preview.
 */
package id.go.evrazo.smartcity.jaki.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.qrcode.view.ScanOptionDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.DeviceUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pub.devrel.easypermissions.EasyPermissions;

public class QRCodeScannerActivity extends AppCompatActivity
		implements ScanOptionDialogFragment.Listener {

	private final static Logger logger = LoggerFactory.getLogger(QRCodeScannerActivity.class);
	/**
	 * Request code that ties the camera permission prompt to onRequestPermissionsResult.
	 */
	private static final int REQ_CAMERA = 21;

	private CodeScanner codeScanner;
	private CodeScannerView scannerView;

	private String title;
	private String hint;
	private boolean forResult;
	private TextView hintView;
	private Analytics analytics;

	/**
	 * The instruction is stored under "hint"; passing an empty string hides the hint line, while
	 * null shows the default hint.
	 */
	public static Intent newIntentForResult(Context context, String title, String instruction) {
		Intent intent = new Intent();
		intent.putExtra("forResult", true);
		intent.putExtra("title", title);
		intent.putExtra("hint", instruction);
		intent.setClass(context, QRCodeScannerActivity.class);
		return intent;
	}

	/**
	 * No extras are set, so forResult reads false and a scan opens the options dialog.
	 */
	public static Intent newIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, QRCodeScannerActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_code_scan);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initView();

		analytics = Analytics.newInstance(this);
		analytics.trackShowFeature(R.string.analytics_feature_scan_qr);

		initScannerView();
	}

	private void initView() {
		hintView = findViewById(R.id.hint_view);

		forResult = getIntent().getBooleanExtra("forResult", false);
		title = getIntent().getStringExtra("title");
		hint = getIntent().getStringExtra("hint");

		if (title != null) {
			setTitle(title);

		} else {
			setTitle(R.string.label_qr_scan_title);
		}

		if (hint != null) {
			hintView.setText(hint);

		} else {
			hintView.setText(R.string.label_qr_scan_hint);
		}

		// Only an explicitly empty hint hides the view; e.g. hint "" gives GONE, while null
		// (default text) or "Scan ticket" gives VISIBLE.
		hintView.setVisibility(hint != null && hint.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private void initScannerView() {
		scannerView = findViewById(R.id.scanner_view);
		codeScanner = new CodeScanner(this, scannerView);
		// Restricting to QR_CODE keeps other barcode types from being decoded.
		codeScanner.setFormats(Arrays.asList(BarcodeFormat.QR_CODE));
		// runOnUiThread moves result handling to the main thread, since showResult stops the
		// camera and touches views, dialogs and the activity result.
		codeScanner.setDecodeCallback(result -> runOnUiThread(() -> showResult(result)));
		configAutoFocus(codeScanner);

		// After a decode stops the preview, a tap on the scanner view restarts it, and the
		// permission check runs again.
		scannerView.setOnClickListener(view -> startPreview());
	}

	private void configAutoFocus(CodeScanner codeScanner) {
		// Autofocus and its on-screen button are switched together, so the button never appears on
		// devices without autofocus.
		if(DeviceUtil.supportAutoFocus(this)) {
			scannerView.setAutoFocusButtonVisible(true);
			codeScanner.setAutoFocusEnabled(true);
		}  else {
			codeScanner.setAutoFocusEnabled(false);
			scannerView.setAutoFocusButtonVisible(false);
		}
	}

	protected void showResult(Result result) {
		// Stopping first prevents further decodes while the dialog is up or the screen is
		// finishing.
		codeScanner.stopPreview();

		if (forResult) {
			Intent resultIntent = new Intent();
			resultIntent.putExtra(Intent.EXTRA_TEXT, result.getText());
			setResult(RESULT_OK, resultIntent);
			finish();

		} else {
			ScanOptionDialogFragment dialog = ScanOptionDialogFragment.newInstance(result.getText());
			dialog.show(getSupportFragmentManager(), "scan_option");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen because onPause releases the camera.
		startPreview();
	}

	private void startPreview() {
		if(EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
			codeScanner.startPreview();

		} else {
			// The rationale string explains the prompt; the outcome arrives in
			// onRequestPermissionsResult with REQ_CAMERA.
			EasyPermissions.requestPermissions(this,
					getString(R.string.label_qr_scan_camera_rationale),
					REQ_CAMERA,
					Manifest.permission.CAMERA);
		}
	}

	@Override
	protected void onPause() {
		// Releases the camera before the system pauses the activity, so other apps can use it.
		codeScanner.releaseResources();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if(requestCode == REQ_CAMERA) {
			// The permission is checked again instead of reading grantResults; if it is still
			// missing, the screen shows the rationale as a toast and closes, since scanning cannot
			// work.
			if(EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
				codeScanner.startPreview();

			} else {
				ToastUtil.showToast(this, R.string.label_qr_scan_camera_rationale);
				finish();
			}
		}
	}

	@Override
	public void onDismiss(boolean openReportMode) {
		// Scanning resumes after the dialog closes unless report mode was chosen, or the screen
		// itself is closing (its dialog is dismissed then too, and a late result would have no
		// screen left to show on).
		if(!openReportMode && !isFinishing()) startPreview();
	}
}
