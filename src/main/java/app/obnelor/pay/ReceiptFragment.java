/*
 * Shows a transaction receipt built from one of two token types and lets the user share it or save
 * it as a PNG into a folder they pick. The factory used decides which token goes into the
 * arguments, and onCreate reads it by the redirect_from value, where "pin" means the create token.
 * onViewCreated fills the receipt fields from that same token. Sharing saves the receipt view
 * through ReceiptUtils and passes the file on. Saving asks for confirmation, opens the system
 * folder picker, and onActivityResult then writes a bitmap of the receipt view into the chosen
 * folder.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding.ReceiptBinding;
import app.res8.StringResIds;
import app.util.ReceiptUtils;

import core.CoreStrings;

import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLor;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import androidx.documentfile.provider.DocumentFile;

public class ReceiptFragment extends Fragment {

    private static final Logger log = LoggerFactory.getLogger(ReceiptFragment.class);

    private String balance;
    private Merchant merchant;
    private TokenValidateJalriLor validateToken;
    private String redirectFrom;
    private TokenCreateJalriLor createToken;
    private ProgressDialog progressDialog;
    private CountDownTimer countDownTimer = null;
    private ReceiptBinding binding;
    private LegacyTracker tracker;
    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Stores the token under "token_create". Callers must pass redirectFrom "pin" for onCreate to
     * read that key, since any other value makes it look up "token_validate" instead.
     */
    public static ReceiptFragment newCreateInstance(String balance, Merchant merchant, TokenCreateJalriLor tokenCreateJalriLor, String redirectFrom) {
        Bundle args = new Bundle();
        args.putString("balance_obnelor", balance);
        args.putSerializable("merchant", merchant);
        args.putSerializable("token_create", tokenCreateJalriLor);
        args.putString("redirect_from", redirectFrom);

        ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the token under "token_validate". redirectFrom must be something other than "pin", or
     * onCreate reads the create key and finds no token.
     */
    public static ReceiptFragment newValidateInstance(String balance, Merchant merchant, TokenValidateJalriLor tokenValidateJalriLor, String redirectFrom) {
        Bundle args = new Bundle();
        args.putString("balance_obnelor", balance);
        args.putSerializable("merchant", merchant);
        args.putSerializable("token_validate", tokenValidateJalriLor);
        args.putString("redirect_from", redirectFrom);

        ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ReceiptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(CoreStrings.progress_message));
        // This branch mirrors onCreate: a non-"pin" redirect uses validateToken and "pin" uses
        // createToken, and only the chosen token is non-null here. The formatted amount is wrapped
        // as "Rp." + text + ",00".
        if(!redirectFrom.equals("pin") && redirectFrom != "pin"){
            binding.referenceText.setText(validateToken.getNoRefference());
            binding.invoiceText.setText(validateToken.getInvoiceId());
            // The merchant line joins reserved20 and the merchant's name with a hyphen.
            binding.merchantText.setText(validateToken.getReserved20() + "-" + validateToken.getMerchant().getName());
            binding.amountText.setText("Rp." + ReceiptUtils.formatRupiah(validateToken.getAmount()) + ",00");
            binding.noteText.setText(validateToken.getNote());
            binding.dateTimeText.setText(validateToken.getDateTime());
        }else{
            binding.referenceText.setText(createToken.getNoRefference());
            binding.invoiceText.setText(createToken.getInvoiceId());
            binding.merchantText.setText(createToken.getReserved20() + "-" + createToken.getMerchant().getName());
            binding.amountText.setText("Rp." + ReceiptUtils.formatRupiah(createToken.getAmount()) + ",00");
            binding.noteText.setText(createToken.getNote());
            binding.dateTimeText.setText(createToken.getDateTime());
        }

        binding.shareButton.setOnClickListener(this::onShareClick);
        binding.requestFolderButton.setOnClickListener(this::onRequestFolderClick);

        // A tracker is created again here from requireActivity, replacing the one from onCreate,
        // before the screen is logged.
        tracker = LegacyTrackerFactory.create(requireActivity());
        tracker.logCode(CoreStrings.obnelor_screen);
    }

    private void onRequestFolderClick(View view) {
        requestFolderAccess();
    }

    private void onShareClick(View view) {
        shareReceipt();
    }

    private void requestFolderAccess() {
        showFolderPermissionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            balance = args.getString("balance_obnelor");
            merchant = (Merchant) args.getSerializable("merchant");
            redirectFrom = args.getString("redirect_from");
            // Only the token matching redirectFrom is read. redirectFrom must be non-null because
            // equals is called on it; both factories put it in the bundle.
            if (redirectFrom.equals("pin") || redirectFrom == "pin") {
                createToken = (TokenCreateJalriLor) args.getSerializable("token_create");
            } else {
                validateToken = (TokenValidateJalriLor) args.getSerializable("token_validate");
            }
        }
        tracker = LegacyTrackerFactory.create(getActivity());
    }


    /**
     * Draws the view in its current layout into a new ARGB_8888 bitmap of the given size. A width
     * or height of zero, as before the view is laid out, makes createBitmap throw.
     */
    public static Bitmap captureViewBitmap(final View view,
                                           final int width, final int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that methods marked with @AfterPermissionGranted can run once the request is
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The positive button opens the system folder picker with request code 42, and the chosen tree
     * comes back through onActivityResult. The negative button only shows a toast saying storage
     * access is needed.
     */
    private void showFolderPermissionDialog() {
        new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(StringResIds.storage_access_title))
                .setMessage(getString(StringResIds.storage_access_message))
                .setPositiveButton(getString(StringResIds.storage_access_allow), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        startActivityForResult(intent, 42);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(StringResIds.storage_access_deny), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(getActivity(), "Fitur ini membutuhkan akses kepada penyimpanan perangkat kamu", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * If saving throws, the trace is printed and nothing is shared.
     */
    private void shareReceipt() {
        // The receipt view is saved through ReceiptUtils under the name "share", then passed on
        // together with the upper-case app name string.
        File imagePath = null;
        try {
            imagePath = ReceiptUtils.saveReceiptImage(binding.receipt, getActivity(), "share");
        } catch (IOException e){
            e.printStackTrace();
            return;
        }

        ReceiptUtils.shareImage(imagePath, getResources().getString(StringResIds.app_name_upper), getActivity());
    }

    @AfterPermissionGranted(100)
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
        } else {
            EasyPermissions.requestPermissions(getActivity(), getString(StringResIds.storage_permission_rationale), 100, perms);
        }
    }

    /**
     * Creates a PNG document named Struk_ plus the current epoch milliseconds, so each save gets a
     * new name. It then captures the receipt view at its laid-out size and compresses it into the
     * document's stream. The stream is closed in finally even if compression throws, and any
     * IOException is rethrown as a RuntimeException that keeps the original as its cause.
     */
    public void saveBitmapToDocument(DocumentFile parentDir) {
        DocumentFile newFile = null;
        try {
            String desiredfile = "Struk_" + Calendar.getInstance().getTimeInMillis();
            newFile = parentDir.createFile("image/png", desiredfile);
            OutputStream outputStream = getActivity().getContentResolver().openOutputStream(newFile.getUri());
            try {
                Bitmap bitmap = captureViewBitmap(binding.receipt, binding.receipt.getWidth(), binding.receipt.getHeight());
                // PNG is lossless, so the quality value of 90 does not change the output.
                boolean isSaved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Any result code other than RESULT_OK, such as a cancelled picker, ends here without
        // saving.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // On success, resultData carries the picked tree URI.
        Uri currentUri = resultData.getData();
        DocumentFile dir = DocumentFile.fromTreeUri(getActivity(), currentUri);
        getActivity().grantUriPermission
                (getActivity().getPackageName(), currentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A persistable grant keeps read and write access to the folder across app restarts, not
        // only for this session.
        getActivity().getContentResolver().takePersistableUriPermission(currentUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Runs after the grants, so the write into the chosen folder is permitted.
        saveBitmapToDocument(dir);
    }
}
