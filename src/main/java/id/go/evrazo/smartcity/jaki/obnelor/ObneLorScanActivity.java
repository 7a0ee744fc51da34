/*
 * Scans a payment QR code with the camera and drives the payment flow through JalriLorViewModel.
 * onCreate reads the balance, username and msisdn, shows the balance, builds the scanner, and asks
 * for camera access: a disclosure screen comes first when ConsentManager requires one, then the
 * runtime permission. A decoded code is either returned to the caller as a result (forResult) or
 * sent to extractJalriLor. Each view state is handed to JalriLorStateRenderer together with this
 * activity as the JalriLorView2. After a payment QR is read, a static code opens the amount-entry
 * screen. A dynamic code is checked against the balance and then either shows an
 * insufficient-balance dialog or runs an inquiry, whose result opens the PIN screen.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import app.image.options.StyleIds;
import resource.ids.ViewIds;

import app.binding4.ScannerBinding;

import androidx.activity.result.ActivityResultLauncher;

import app.feature.FeatureProvider;

import app.util.ReceiptUtils;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.ExtractJalriLorViewState;
import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;

import app.res8.DrawableResIds;
import app.res8.LayoutResIds;
import app.res8.StringResIds;
import app.res8.ViewResIds;

import java.util.Arrays;

import app.obnelor.pay.JalriLorStateRenderer;
import app.obnelor.pay.JalriLorView2;

import obnelor.payment.InquiryJalriLorResponse;
import obnelor.payment.JalriLorExtract;

import jalrilor.ExtractJalriLorView;
import jalrilor.JalriLorViewModel;

import app.common3.ConsentManager;
import app.common3.ContextUtils;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

public class ObneLorScanActivity extends AppCompatActivity implements JalriLorView2 {
    private static final Logger logger = LoggerFactory.getLogger(ObneLorScanActivity.class);
    private ScannerBinding binding;

    private LegacyTracker tracker;
    private CodeScanner codeScanner;
    private String balance;
    private String username;
    private String msisdn;
    private ProgressDialog progressDialog;
    /**
     * This flag holds the torch state that switchFlashlight toggles. It starts off.
     */
    private Boolean flashlightOn = false;

    private ConsentManager permissionHelper;

    /**
     * The raw decoded text is kept so that the inquiry and the amount-entry screen can receive the
     * original QR payload.
     */
    private String scannedText;
    /**
     * This is set only on the dynamic-code path of showPaymentResult and later passed to the PIN
     * screen in showInquiryResult.
     */
    private Merchant merchant;

    private boolean forResult;
    private String title;
    private String hint;

    private ExtractJalriLorView viewModel;

    /**
     * Both launchers are field initializers because ActivityResult launchers must be registered
     * before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    private final ActivityResultLauncher<Intent> disclosureLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onDisclosureResult);

    /**
     * The key "home.scan_qr" is shared with onDisclosureResult, which records the disclosure under
     * that key. Without a required disclosure, scanning starts directly.
     */
    private void checkCameraPermission() {
        String dialogMessage = getString(StringResIds.cameraDisclosureMessage);
        if (permissionHelper.needsDisclosure("home.scan_qr", dialogMessage, Manifest.permission.CAMERA)) {
            Intent disclosureIntent = DisclosureActivity.newIntent(this, dialogMessage);
            disclosureLauncher.launch(disclosureIntent);
        } else {
            startScanning();
        }
    }

    /**
     * The autofocus button is shown only when the device supports autofocus, so the button and the
     * scanner setting always agree.
     */
    private void applyAutoFocus(CodeScanner codeScanner) {
        if (ContextUtils.hasAutofocus(this)) {
            binding.scannerView.setAutoFocusButtonVisible(true);
            codeScanner.setAutoFocusEnabled(true);
        } else {
            codeScanner.setAutoFocusEnabled(false);
            binding.scannerView.setAutoFocusButtonVisible(false);
        }
    }


    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * This must run before checkCameraPermission, because startScanning uses codeScanner. Only
     * QR_CODE is decoded. Tapping the scanner view repeats the permission check, which restarts
     * the preview after it was stopped or released.
     */
    private void setupScanner() {
        codeScanner = new CodeScanner(this, binding.scannerView);
        codeScanner.setFormats(Arrays.asList(BarcodeFormat.QR_CODE));
        codeScanner.setDecodeCallback(this::onDecoded);
        applyAutoFocus(codeScanner);

        binding.scannerView.setOnClickListener(this::onRequestCameraClick);
    }

    /**
     * The caller's title overrides the default scan title.
     */
    private void readExtras() {
        forResult = getIntent().getBooleanExtra("forResult", false);
        title = getIntent().getStringExtra("title");
        hint = getIntent().getStringExtra("hint");

        if (title != null) {
            setTitle(title);
        } else {
            setTitle(StringResIds.scanTitle);
        }
    }

    private void handleResultOnUi(Result result) {
        handleResult(result);
    }

    /**
     * Handling is posted to the UI thread because handleResult stops the preview, may finish the
     * activity and calls the view model.
     */
    private void onDecoded(Result result) {
        runOnUiThread(() -> handleResultOnUi(result));
    }


    private void onRequestCameraClick(View view) {
        checkCameraPermission();
    }

    /**
     * A denied permission shows a toast and closes the scanner, since nothing can be scanned.
     */
    private void onPermissionResult(Boolean permission) {
        if (permission) {
            codeScanner.startPreview();
        } else {
            ToastUtils.showMessage(this, StringResIds.cameraPermissionDenied);
            finish();
        }
    }

    /**
     * Declining the disclosure closes the scanner without requesting the permission.
     */
    private void onDisclosureResult(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            permissionHelper.markDisclosed("home.scan_qr");
            startScanning();
        } else {
            finish();
        }
    }

    private void onFlashClick(View view) {
        switchFlashlight(view);
    }

    /**
     * The extra keys must match those read in onCreate. The balance is later parsed with
     * Integer.parseInt, so it must be a plain integer string.
     */
    public static Intent createIntent(Context context, String saldo, String username, String msisdn) {
        Intent intent = new Intent();

        intent.putExtra("balance_obnelor", saldo);
        intent.putExtra("username_obnelor", username);
        intent.putExtra("msisdn", msisdn);

        intent.setClass(context, ObneLorScanActivity.class);

        return intent;
    }

    /**
     * If the permission is already granted, the preview starts at once. Otherwise, the result
     * arrives in onPermissionResult.
     */
    private void startScanning() {
        if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            codeScanner.startPreview();
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScannerBinding.inflate(getLayoutInflater());

        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();

        if (intent != null){
            balance = intent.getStringExtra("balance_obnelor");
            username = intent.getStringExtra("username_obnelor");
            msisdn = intent.getStringExtra("msisdn");
        }

        setSupportActionBar((Toolbar) findViewById(ViewIds.idToolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The formatted balance is shown with the prefix "Rp.".
        String nominal = "Rp." + ReceiptUtils.formatRupiah(balance);
        binding.errorText.setText(nominal);

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ObneLorTopUpActivity.createIntent(ObneLorScanActivity.this.getApplicationContext()));
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StyleIds.loadingMessage));

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(JalriLorViewModel.class);

        // The observer is tied to this activity's lifecycle, so states are rendered only while the
        // activity is active.
        viewModel.getViewState().observe(this, this::renderState);

        permissionHelper = new ConsentManager(this);

        readExtras();

        tracker = LegacyTrackerFactory.create(this);
        tracker.logCode(StringResIds.scanScreenName);

        // Without a camera flash, both the flash toggle icon and its label are hidden.
        if(!hasFlash()) {
            binding.topIcon.setVisibility(View.GONE);
            binding.resultText.setVisibility(View.GONE);
        }

        binding.topIcon.setOnClickListener(this::onFlashClick);

        setupScanner();
        checkCameraPermission();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause. onResume is not overridden, so the preview comes
        // back through the scanner-view tap or a later permission path.
        codeScanner.releaseResources();
        super.onPause();
    }

    @Override
    public void showPaymentResult(JalriLorExtract jalriLorExtract){
        // A static QR code carries no amount, so it is entered on the next screen
        if(jalriLorExtract.getStatic() != "true" && !jalriLorExtract.getStatic().equals("true")) {
            // The merchant is stored here so that showInquiryResult can pass it on.
            merchant = jalriLorExtract.getMerchant();

            // Both values are parsed as int, so a non-numeric string throws NumberFormatException.
            // For example, a balance of "50000" and stripped additional data of "75000" give 50000
            // < 75000, so the insufficient-balance dialog is shown.
            int saldo = Integer.parseInt(balance);
            int nominal = Integer.parseInt(ReceiptUtils.stripCurrencyFormat(jalriLorExtract.getAdditionalData()));

            if(saldo < nominal){
                final Dialog dialog = new Dialog(this);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(LayoutResIds.alertDialog);

                final ImageView btnCancel = dialog.findViewById(ViewResIds.dialogCloseIcon);
                TextView message = dialog.findViewById(ViewResIds.dialogMessage);
                message.setText(getString(StringResIds.insufficientBalanceMessage));
                final Button btnOkay = dialog.findViewById(ViewResIds.dialogButton);
                // Both dialog buttons open home and dismiss the dialog, but the scanner activity
                // itself is not finished here.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ((FeatureProvider)getApplication()).getNavigator().getHomeIntent(ObneLorScanActivity.this);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });


                btnOkay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ((FeatureProvider)getApplication()).getNavigator().getHomeIntent(ObneLorScanActivity.this);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            } else {
                // When the balance covers the amount, the inquiry receives the additional data as
                // the amount string plus the raw scanned text.
                viewModel.inquiryJalriLor(username, msisdn, jalriLorExtract.getAdditionalData().toString(), scannedText);
            }
        } else {
            // The static path hands the merchant and the raw text to the amount-entry screen, then
            // closes the scanner.
            startActivity(ObneLorInputNominalActivity.createIntent(this, username, msisdn, balance, jalriLorExtract.getMerchant(), scannedText));
            finish();
        }
    }

    /**
     * While loading, the dialog cannot be cancelled, so the user cannot dismiss it mid-request.
     */
    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            progressDialog.show();
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Both the close icon and the button dismiss the dialog and end the scanner screen.
     */
    @Override
    public void showError(String errorMessage) {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.alertDialog);

        final ImageView btnCancel = dialog.findViewById(ViewResIds.dialogCloseIcon);
        TextView message = dialog.findViewById(ViewResIds.dialogMessage);
        message.setText(errorMessage);
        final Button btnOkay = dialog.findViewById(ViewResIds.dialogButton);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });


        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * This builds the same dialog as showError: the message is shown, and either control dismisses
     * it and finishes.
     */
    @Override
    public void showSnack(String errorMessage){
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.alertDialog);

        final ImageView btnCancel = dialog.findViewById(ViewResIds.dialogCloseIcon);
        TextView message = dialog.findViewById(ViewResIds.dialogMessage);
        message.setText(errorMessage);
        final Button btnOkay = dialog.findViewById(ViewResIds.dialogButton);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });


        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    @Override
    public void showInquiryResult(InquiryJalriLorResponse inquiryJalriLorResponse){
        startActivity(ObneLorTransactionPINActivity.newIntent(this, balance, merchant, username, msisdn, inquiryJalriLorResponse.getAmount(), inquiryJalriLorResponse.getReference(), inquiryJalriLorResponse.getReserved()));
        finish();
    }

    @Override
    public void renderState(ExtractJalriLorViewState viewState) {
        JalriLorStateRenderer.renderJalriLorState(this, viewState);
    }

    /**
     * Both flash states use the same icon, so only the label text shows the state.
     */
    public void turnFlashlightOff() {
        flashlightOn = false;
        binding.topIcon.setImageResource(DrawableResIds.flashIcon);
        binding.resultText.setText(getString(StringResIds.flashOffLabel));
        codeScanner.setFlashEnabled(false);
    }

    public void turnFlashlightOn() {
        flashlightOn = true;
        binding.topIcon.setImageResource(DrawableResIds.flashIcon);
        binding.resultText.setText(getString(StringResIds.flashOnLabel));
        codeScanner.setFlashEnabled(true);
    }

    /**
     * Each call flips the torch based on flashlightOn. For example, the first tap turns it on, and
     * the next turns it off.
     */
    public void switchFlashlight(View view) {
        if (!flashlightOn) {
            turnFlashlightOn();
        } else {
            turnFlashlightOff();
        }
    }

    protected void handleResult(Result result) {
        // The preview stops first so that no further codes are decoded while this one is handled.
        codeScanner.stopPreview();
        // In result mode, the raw text goes back in Intent.EXTRA_TEXT with RESULT_OK, and no
        // payment processing happens.
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_TEXT, result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            scannedText = result.getText();
            viewModel.extractJalriLor(result.getText());
        }
    }
}
