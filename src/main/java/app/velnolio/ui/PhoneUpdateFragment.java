/*
 * Collects the phone number to use before the ambulance button screen. The input starts with the
 * number from the arguments, and the label acts as the submit control. Submitting checks for empty
 * input, then asks for confirmation in a dialog. On confirm, a number equal to the stored profile
 * number goes straight to VelnoLioButtonActivity. Any other number is sent to the activity-scoped
 * UpdatePhoneViewModel, whose state PhoneUpdateViewStates routes back. A successful update reaches
 * showProfile, which saves the number and starts that same activity with poi, address and the
 * typed number.
 */
package app.velnolio.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import app.image.options.StyleIds;
import app.pkb.dialog.InfoDialog;
import app.ui.binding8.FormScreenBinding;
import app.ui.binding8.ItemHeaderBinding;
import app.viewmodel2.UpdatePhoneActions;
import app.viewmodel2.UpdatePhoneViewModel;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.velnolio.VelnoLioButtonActivity;
import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;

import wo.DrawableIds;

public class PhoneUpdateFragment extends Fragment implements PhoneUpdateView {

    private static final Logger LOG = LoggerFactory.getLogger(PhoneUpdateFragment.class);
    private UpdatePhoneActions viewModel;
    private FormScreenBinding binding;

    private String poi;
    private String lastAddress;
    /**
     * Only used to prefill the input; the number actually sent onward is always read from the
     * input field.
     */
    private String numberPhone;

    /**
     * Built in onViewCreated and dismissed in onDestroyView.
     */
    private ProgressDialog progressDialog;


    /**
     * tracking Analytics
     */
    private LegacyTracker loader;
    private AppPreferences session;

    public PhoneUpdateFragment() {
    }

    /**
     * Create PhoneUpdateFragment instance
     *
     * @return PhoneUpdateFragment instance.
     */
    public static PhoneUpdateFragment newInstance(String poi, String address, String phoneNumber) {
        Bundle args = new Bundle();
        // Note the parameter order poi, address, phone, which differs from
        // AmbulanceRequestFragment.newInstance.
        args.putString("lastAddress", address);
        args.putString("poi", poi);
        args.putString("numberPhone", phoneNumber);
        PhoneUpdateFragment fragment = new PhoneUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoginError(String errorMessage) {
        InfoDialog.newInstance(errorMessage)
                .show(getParentFragmentManager(), "invalid_login");
    }

    @Override
    public void renderState(UpdatePhoneViewState state) {
        // Routes the state through PhoneUpdateViewStates, which sets loading and then chooses one
        // action.
        PhoneUpdateViewStates.dispatch(this, state);
    }

    @Override
    public void showProfile(Profile profile) {
        session.setPhoneNumber(profile.getPhone());
        // The intent carries the input field's text, not the profile's phone.
        startActivity(VelnoLioButtonActivity.createIntentWithDetails(this.getActivity(), poi, lastAddress, binding.inputField.getText().toString()));
    }

    @Override
    public void setLoading(boolean loading) {
        if (!isAdded()) {
            return;
        }

        if (loading) {
            progressDialog.show();
            // Made non-cancelable while loading, so the user cannot dismiss it mid-update.
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showError(String errorMessage) {

        // Applies to server errors and to the local empty-input message alike, so neither shows
        // while not resumed.
        if (isResumed()) {
            showLoginError(errorMessage);
        }
    }

    @Override
    public void showSnack(String snackMessage) {
        Snackbar.make(binding.scrollView, snackMessage, Snackbar.LENGTH_LONG)
                .show();
    }

    public void showConfirmDialog() {
        // This local binding shadows the field; the code uses this.binding and
        // PhoneUpdateFragment.this.binding to reach the form input.
        ItemHeaderBinding binding = ItemHeaderBinding.inflate(LayoutInflater.from(getActivity()));
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the three clickable views below close it.
        dialog.setCancelable(false);
        // This content is replaced below by the inflated binding root, which is the view that
        // carries the listeners.
        dialog.setContentView(DrawableIds.confirmDialog);
        binding.detailText.setText(this.binding.inputField.getText().toString());
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Confirming an unchanged number skips the server call and goes straight on to the
                // button screen.
                if (PhoneUpdateFragment.this.binding.inputField.getText().toString().equals(session.getUserProfile().getPhoneNumber())) {
                    Intent targetIntent = VelnoLioButtonActivity
                            .createIntentWithDetails(getActivity(), poi, lastAddress, PhoneUpdateFragment.this.binding.inputField.getText().toString());
                    startActivity(targetIntent);
                } else {
                    // A changed number goes to the view model; on success the observer calls
                    // showProfile, which navigates.
                    viewModel.updatePhone(PhoneUpdateFragment.this.binding.inputField.getText().toString());
                }
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both of the remaining controls only dismiss the dialog without any further
                // action.
                dialog.dismiss();
            }
        });
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(binding.getRoot());

        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            poi = arguments.getString("poi");
            lastAddress = arguments.getString("lastAddress");
            numberPhone = arguments.getString("numberPhone");
        }

        if (session == null) {
            // Created from the application context only when still null.
            session = AppPreferences.create(getActivity().getApplication());
        }

        /*
          Tracking Analytics
         */
        loader = LegacyTrackerFactory.create(getActivity());
        loader.logCode(StyleIds.screenVelnoLio);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FormScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("TAG_LOCATION", "getAddress:  " + lastAddress);
        Log.d("TAG_LOCATION", "getcity:  " + poi);
        viewModel = new ViewModelProvider(requireActivity()).get(UpdatePhoneViewModel.class);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StyleIds.loadingMessage));
        // A null or empty number leaves the field blank with a hint instead.
        if (numberPhone != null && !numberPhone.isEmpty() && !numberPhone.equals("")) {
            binding.inputField.setText(numberPhone);
        } else {
            binding.inputField.setHint("Isi No. Hp di sini");
        }
        // The label is the submit control; empty input shows an error instead of the confirm
        // dialog.
        binding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.inputField.getText().toString().equals("")) {
                    showError("Mohon masukkan nomor terlebih dahulu");
                } else {
                    showConfirmDialog();
                }
            }
        });

        // Observed with the view lifecycle, so states stop reaching the form once its view is
        // destroyed.
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog window does not outlive the fragment's view.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
