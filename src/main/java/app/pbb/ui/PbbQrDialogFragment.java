/*
 * Shows the QR code for one tax object in a dialog and can save that image to the gallery.
 * newInstance stores the NOP and year, and onCreate reads them back. getBinding inflates lazily,
 * so onCreateDialog and onCreateView share one binding whichever runs first. onViewCreated
 * observes a fragment-scoped TaxObjectViewModel, and onViewStateRestored asks it to load. Each
 * state goes through InfoBinder into this DetailView. showDetail renders the code as a square
 * bitmap on a generator that calls back through the provider's handler. Saving first asks for
 * storage permission. The bitmap is then written on the provider's executor, and a toast reporting
 * the result is posted back through the handler.
 */
package app.pbb.ui;

import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import org.slf4j.Logger;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;
import app.data.AuthCode;
import app.data.AuthCodeResult;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.image.options.ArrayIds;
import app.res7.TextResIds;
import app.session2.MediaSaver;
import app.session2.QrCodeGenerator;
import app.tax3.DetailView;
import app.tax3.InfoBinder;
import app.ui.binding10.ActionDialogBinding;
import app.viewmodel.TaxObjectStore;
import app.viewmodel.TaxObjectViewModel;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

public class PbbQrDialogFragment extends DialogFragment implements DetailView {
    private static final Logger LOG = org.slf4j.LoggerFactory.getLogger(PbbQrDialogFragment.class);

    private TaxObjectStore viewModel;
    private ActionDialogBinding binding;
    private String taxNumber;
    private String taxYear;
    private Bitmap qrBitmap;
    /**
     * Holds the tracker created in onViewCreated, which only logs the QR screen code.
     */
    private LegacyTracker loadingDialog;
    /**
     * Registered during field initialisation, which is early enough for the Activity Result API's
     * rule that registration happen before the fragment is started.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult
    );

    private SimpleDateFormat dateFormat;

    private void onPermissionResult(Map<String, Boolean> result) {
        // Only when the result reports every permission as granted does the save go ahead.
        if (PermissionUtils.allGranted(result)) {
            requestSave();
        } else {
            ToastUtils.showMessageFor(requireActivity(), TextResIds.PERMISSION_DENIED, Toast.LENGTH_LONG);
        }
    }

    // Up to API 28 the gallery needs the storage permission; later an empty request is granted at once.
    private void onSaveClick(@SuppressWarnings("unused") View view) {
        // Both branches go through the launcher, so onPermissionResult decides whether requestSave
        // runs.
        permissionLauncher.launch(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new String[0]
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void onCloseClick(@SuppressWarnings("unused") View view) {
        closeDialog();
    }

    public static PbbQrDialogFragment newInstance(@NonNull String taxNumber,
                                                  @NonNull String taxYear) {
        Bundle args = new Bundle();

        args.putString("nop", taxNumber);
        args.putString("year", taxYear);

        PbbQrDialogFragment fragment = new PbbQrDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // Closes the dialog when there is one, otherwise finishes the host activity.
    private void closeDialog() {
        if (getDialog() != null) {
            dismiss();
        } else {
            requireActivity().finish();
        }
    }

    private void requestSave() {
        // The application, not the activity, goes to the background save and the result toast, so
        // neither needs the fragment's activity once it is running.
        Application application = requireActivity().getApplication();
        FeatureProvider provider = FeatureProviders.getFeatureProvider(application);

        Executor executor = provider.getExecutorService();
        Handler handler = provider.getHandler();

        // Without a rendered bitmap, the save request does nothing and shows no message.
        if (qrBitmap != null) {
            // The gallery write runs on the provider's executor, off the main thread.
            executor.execute(() -> saveInBackground(application, handler));
        }
    }

    private void saveInBackground(Application application, Handler handler) {
        saveQrToGallery(application, handler);
    }

    private void saveQrToGallery(@NonNull Application application, Handler handler) {
        long time = System.currentTimeMillis();
        // The pattern set in onCreate gives names of the form PBB_QRIS_yyyy-MM-dd_HHmmss.JPG, down
        // to the second.
        String sTime = dateFormat.format(time);
        String fileName = String.format("PBB_QRIS_%s.JPG", sTime);

        // Runs on the executor thread and reads the qrBitmap field as it stands at that moment.
        boolean saved = MediaSaver.saveBitmapToGallery(application, qrBitmap, fileName);

        // The result goes back through the provider's handler before the toast is shown.
        handler.post(() -> showSaveResult(application, saved));
    }

    private void showSaveResult(Application application, boolean saved) {
        int message = saved ? TextResIds.QR_SAVED : TextResIds.QR_SAVE_FAILED;

        // Runs after the background save, when the dialog may already be closed.
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }

    private void renderQr(@NonNull ImageView view,@NonNull String text) {
        // The QR side equals the screen width in pixels. A display 1080 pixels wide gives a 1080
        // by 1080 bitmap.
        DisplayMetrics displayMetrics = new DisplayMetrics();

        requireActivity()
                .getWindow()
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;

        // The loader stays visible until onQrRendered hides it.
        setLoading(true);

        FeatureProvider provider = FeatureProviders.getFeatureProvider(requireActivity().getApplication());

        Handler handler = provider.getHandler();

        // The generator is given the code text, the width for both sides, a fixed colour argument
        // and the handler, and it delivers the bitmap to onQrRendered.
        new QrCodeGenerator(text, width, width,
                        -16441000, handler, bitmap -> onQrRendered(view, bitmap))
                .start8();
    }

    private ActionDialogBinding getBinding() {
        // The first caller inflates the binding, and later callers reuse it.
        if (binding == null) {
            binding = ActionDialogBinding.inflate(LayoutInflater.from(requireActivity()));
        }
        return binding;
    }

    private void onQrRendered(@NonNull ImageView view,Bitmap qrBitmap) {
        // Kept in a field so a later save can write it. Until this runs, requestSave does nothing.
        this.qrBitmap = qrBitmap;
        view.setImageBitmap(qrBitmap);
        setLoading(false);
    }

    @Override
    public void setLoading(boolean loading) {
        ActionDialogBinding actionDialogBinding = this.binding;

        // Reads the field without inflating, so a call before any inflation does nothing.
        if (actionDialogBinding != null) {
            actionDialogBinding.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ActionDialogBinding actionDialogBinding = this.binding;

        if (actionDialogBinding != null) {
            actionDialogBinding.messageText.setText(message);
            // A message replaces the QR footer, and showDetail makes the footer visible again.
            actionDialogBinding.footerLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(getBinding().getRoot())
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            // The window animation is set only when the dialog actually has a window.
            window.getAttributes().windowAnimations = ArrayIds.DIALOG_ANIMATION;
        }

        return dialog;
    }

    @Override
    public void showStatus(AuthCodeResult state) {
        // InfoBinder receives this fragment as the DetailView to update.
        InfoBinder.bind(this, state);
    }

    @Override
    public void showDetail(@NonNull AuthCode code) {
        ActionDialogBinding binding = this.binding;

        // State that arrives while the dialog is not resumed is skipped here, and no QR is
        // rendered for it.
        if (binding != null && isResumed()) {
            binding.messageText.setText(TextResIds.QR_LOADING);
            binding.footerLayout.setVisibility(View.VISIBLE);

            // The code string is the text encoded into the QR image.
            renderQr(binding.illustrationImage, code.getCode());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An English locale keeps the digits in the file name ASCII on every device locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'_'HHmmss", Locale.ENGLISH);

        Bundle bundle = getArguments();

        if (bundle != null) {
            taxNumber = bundle.getString("nop");
            taxYear = bundle.getString("year");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this dialog, so its load state belongs to this instance alone.
        viewModel = new ViewModelProvider(this)
                .get(TaxObjectViewModel.class);

        // The binding is set by this point, because onCreateView returned getBinding's root.
        this.binding.actionButton.setOnClickListener(this::onCloseClick);
        // The save button is found by id on the root view, not through the binding.
        view.findViewById(id.go.evrazo.smartcity.jaki.R.id.saveQrButtonId).setOnClickListener(this::onSaveClick);

        viewModel.getState().observe(getViewLifecycleOwner(), this::showStatus);

        loadingDialog = LegacyTrackerFactory.create(requireContext());

        loadingDialog.logCode(TextResIds.LOG_QR_SCREEN);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onViewCreated, so the store exists. It loads again for every recreated view.
        viewModel.load(taxNumber, taxYear);
    }
}
