/*
 * Takes an email from the "email" extra and shows it in a read-only field. On submit, it passes
 * that email to the registration view model's registerByNik while a non-cancelable progress dialog
 * is up. Registration states from the view model's LiveData go through
 * RegistrationPresenterDispatcher back into this class's RegistrationPresenterView callbacks.
 * Success dismisses the dialog and shows a confirmation dialog, an error shows a fixed failure
 * toast, and a snack message is shown as a toast. Without an email extra, submit does nothing.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import garderel.ui.ConfirmDialogFragment;
import garderel.ui.RegistrationPresenterDispatcher;
import garderel.ui.RegistrationPresenterView;

import app.cyraria.GarderelRegistrationContract;
import app.cyraria.GarderelRegistrationViewModel;
import app.common3.ToastUtils;
import app.resources3.StringRes;
import app.ui.binding5.ScrollEditBinding;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;

public class JakGarderelForgotActivity extends AppCompatActivity implements RegistrationPresenterView {
    private final static Logger logger = LoggerFactory.getLogger(JakGarderelForgotActivity.class);

    private GarderelRegistrationContract viewModel;
    private Context context;
    private ProgressDialog progressDialog;
    private ScrollEditBinding binding;

    /**
     * Null when the launching intent has no "email" extra. submitReset checks this before sending
     * anything.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScrollEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appBar.textView.setText(" ");
        binding.appBar.imageView.setOnClickListener(this::onCloseClicked);
        context = getApplicationContext();

        // Both cancel options are turned off, so the user cannot dismiss the dialog. It is
        // dismissed in the success, error and snack callbacks after submitReset shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringRes.loadingMessage));

        viewModel = new ViewModelProvider(this).get(GarderelRegistrationViewModel.class);
        // With this activity as lifecycle owner, states arrive only while it is at least started,
        // and the observer is removed on destroy. ViewModelProvider keeps the same view model
        // across configuration changes.
        viewModel.getRegistrationState().observe(this, this::renderState2);

        email = getIntent().getStringExtra("email");
        // InputType.TYPE_NULL stops the soft keyboard from editing the shown email, and the gray
        // text marks it as fixed. Text typed into the field is never read, because submitReset
        // sends only the extra's value.
        if (email!=null){
            binding.editField.setText(email);
            binding.editField.setTextColor(Color.GRAY);
            binding.editField.setFocusable(true);
            binding.editField.setFocusableInTouchMode(true);
            binding.editField.setInputType(InputType.TYPE_NULL);
        }

        binding.actionButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pops one framework back-stack entry if there is one. Otherwise it finishes directly instead
     * of calling the default back behaviour.
     */
    protected void handleBackPress() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }


    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void onRegistrationSuccess2(JakGarderelRegistrasiResponse response) {
        progressDialog.dismiss();
        showLogoutDialog();
    }

    @Override
    public void showError(String message) {
        progressDialog.dismiss();
        ToastUtils.showMessage(this.context, StringRes.requestFailedMessage);
    }

    @Override
    public void showSnack(String message) {
        progressDialog.dismiss();
        ToastUtils.showText(this.context, message);
    }

    @Override
    public void renderState2(JakGarderelViewState state) {
        // Decoding the state is left to the dispatcher, which receives this activity as the
        // RegistrationPresenterView to call back.
        RegistrationPresenterDispatcher.dispatchState(this, state);
    }

    private void showLogoutDialog() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog is shown through the support fragment manager under the confirm_logout tag.
        dialog.show(fragmentManager, "confirm_logout");
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onSubmitClicked(View view) {
        submitReset();
    }

    private void submitReset() {
        if (this.email != null) {
            progressDialog.show();
            viewModel.registerByNik(this.email);
        }
    }
}
