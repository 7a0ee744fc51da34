/*
 * Lets the user confirm the address and add notes for a report whose photo and coordinates are
 * already set. For a new report the address is reverse-geocoded on a background thread from the
 * param's latitude and longitude; in modify mode the stored address and notes are shown instead. A
 * checkbox makes the geocoded address the selected one. Unchecking it, or choosing manual input,
 * resets the selection to a placeholder, and a manual address arrives as activity-scoped view
 * model state that LocationViewStateRenderer passes to setAddress. Saving validates the address
 * and notes, writes them into the param and hands it to the host.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;
import app.image.options.StyleIds;

import app.laporan.viewmodel2.LocationPickerViewModel;
import app.laporan.viewmodel2.LocationPickerViewModelImpl;

import app.report.dialog.ReportDescriptionDialog;

import app.resource.Drawables;
import app.resource.ResourceIds;

import app.ui.binding4.LocationBinding;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.AturLokasiLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

import java.util.List;
import java.util.Locale;

import app.pkb.dialog.InfoDialog;

public class LocationFragment extends Fragment implements LocationView {

    private static final Logger logger = LoggerFactory.getLogger(LocationFragment.class);

    /**
     * Created in setupViews; showLoading expects it to already exist.
     */
    private ProgressDialog progressDialog;
    private LocationBinding binding;
    private LocationListener2 host;
    private NewReportParam reportParam;
    /**
     * True in modify mode. Read from the "modifyLokasi" argument, which defaults to false when the
     * one-argument factory was used.
     */
    private Boolean modifyLocation;
    private LocationPickerViewModel viewModel;

    public interface LocationListener2 {
        void onPickLocation(NewReportParam param);

        void onLocationSaved(NewReportParam newReportParam);
    }

    /**
     * Unchecks the box first, and its listener then replaces the selected address with the
     * placeholder until a manual address is set. The dialog is shown only while the fragment is
     * resumed, so a click landing after onPause is dropped.
     */
    private void openManualInput(NewReportParam param) {
        binding.useAddressCheck.setChecked(false);
        DialogFragment dialog = ReportDescriptionDialog.newInstance(param);
        if (isResumed()) {
            dialog.show(getParentFragmentManager(), "input_manual_fragment");
        }
    }

    /**
     * The last address shown, whether it came from geocoding or from setAddress.
     */
    String address;

    /**
     * Geocoder.getFromLocation blocks, so it runs on a new thread and its results are posted back
     * to the UI thread through the root view. Only the first address line of the first result is
     * shown. An empty result list makes get(0) throw; that exception lands in the catch and its
     * text is shown as a toast.
     */
    private void fetchAddress() {
        final Context context = getActivity();
        final View root = binding.getRoot();
        new Thread(() -> {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(context, Locale.getDefault());
            try {
                addresses = geocoder.getFromLocation(reportParam.getLatitude(), reportParam.getLongitude(), 1);
                String line = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();
                root.post(() -> {
                    // Drops the result if the fragment was detached or its view was replaced while
                    // the lookup ran, so a stale thread never writes into a newer binding.
                    if (!isAdded() || getView() != root) {
                        return;
                    }
                    address = line;
                    binding.addressText.setText(address);
                    // The selected address follows the geocoded one only while the box is still
                    // checked, so a manual choice made in the meantime is kept.
                    if (binding.useAddressCheck.isChecked()) {
                        binding.selectedAddressText.setText(address);
                    }
                });
            } catch (Exception ex) {
                root.post(() -> {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    private void setupViews() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_message));
        // The photo path must already be set before this screen opens, because it is passed
        // straight to Uri.parse.
        ImageLoader.loadUri(binding.photoImage, Uri.parse(reportParam.getLocalPhotoLocation()), R.drawable.image_placeholder);
        if (modifyLocation) {
            binding.addressText.setText(reportParam.getAddress());
            binding.notesInput.setText(reportParam.getNotes());
        } else {
            fetchAddress();
        }
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        binding.backButton.setOnClickListener(this::onCancelClicked);

        // Set before the listener below is attached, so the listener does not fire for this
        // initial state. In the geocoding case addressText is still empty here, so the selected
        // text starts empty until the posted lookup fills it.
        binding.useAddressCheck.setChecked(true);
        if (binding.useAddressCheck.isChecked()) {
            binding.selectedAddressText.setText(binding.addressText.getText());
            binding.manualInputButton.setBackground(
                    ContextCompat.getDrawable(getActivity(),
                            Drawables.bg_option_selected));
        } else {
            binding.manualInputButton.setBackground(
                    ContextCompat.getDrawable(getActivity(),
                            Drawables.bg_option_unselected));
        }


        binding.useAddressCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.selectedAddressText.setText(binding.addressText.getText());
                    binding.manualInputButton.setBackground(ContextCompat.getDrawable(getActivity(), Drawables.bg_option_selected));
                } else {
                    // This placeholder text is what saveLocation compares against when rejecting a
                    // save.
                    binding.selectedAddressText.setText(getResources().getString(ResourceIds.location_placeholder));
                    binding.manualInputButton.setBackground(ContextCompat.getDrawable(getActivity(), Drawables.bg_option_unselected));
                }
            }
        });
        binding.manualInputButton.setOnClickListener(this::onManualClicked);

        if (modifyLocation) {
            binding.saveButton.setText(getActivity().getResources().getString(ResourceIds.save_changes));
        }
        binding.notesInput.setOnClickListener(this::onFocusClicked);

        binding.pickLocationButton.setOnClickListener(this::onPickClicked);

        binding.notesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the 100-character limit; for example, 42
                // characters gives "42/100". Typing past 100 is allowed here but refused at save.
                binding.notesCounter.setText(s.length() + "/100");
            }
        });
    }

    private void onSaveClicked(View view) {
        saveLocation();
    }

    private void onCancelClicked(View view) {
        getActivity().finish();
    }

    private void onManualClicked(View view) {
        openManualInput(reportParam);
    }

    private void onFocusClicked(View view) {
        focusField(binding.notesInput);
    }

    private void onPickClicked(View view) {
        host.onPickLocation(reportParam);
    }

    /**
     * Leaves "modifyLokasi" unset, so onCreate reads false and the screen geocodes a new address.
     */
    public static LocationFragment newInstance(NewReportParam param) {
        Bundle args = new Bundle();
        args.putSerializable("newReportParam", param);
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LocationFragment newInstance(NewReportParam param, Boolean modifyLokasi) {
        Bundle args = new Bundle();
        args.putSerializable("newReportParam", param);
        args.putBoolean("modifyLokasi", modifyLokasi);
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showInvalidDialog(String message) {
        InfoDialog dialog = InfoDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "invalid");
    }

    /**
     * Refuses, with a toast, a selected address that is empty or equal to the placeholder string.
     * The address is written into the param before the notes check, so a save refused for overlong
     * notes (for example 101 characters) still leaves the address updated on the param without
     * notifying the host.
     */
    private void saveLocation() {
        if (binding.selectedAddressText.getText().length() == 0
                || binding.selectedAddressText.getText().equals(getActivity().getResources().getString(ResourceIds.location_placeholder))) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(ResourceIds.validation_lokasi), Toast.LENGTH_LONG).show();
            return;
        }
        reportParam.setAddress(binding.selectedAddressText.getText().toString());

        if (binding.notesInput.getText().length() > 100) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(ResourceIds.notes_too_long), Toast.LENGTH_LONG).show();
        } else {
            reportParam.setNotes(binding.notesInput.getText().toString());
            host.onLocationSaved(reportParam);
        }
    }

    @Override
    public void render(AturLokasiLaporanViewState state) {
        LocationViewStateRenderer.render(this, state);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Rendering can arrive after detach; this guard keeps the dialog untouched in that case.
        if (!isAdded()) {
            return;
        }
        if (isLoading) {
            progressDialog.show();
            // Made non-cancelable so the back button cannot dismiss it while work is in progress.
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // Errors are shown only while the fragment is resumed, so an error arriving in the
        // background produces no dialog.
        if (isResumed()) {
            showInvalidDialog(message);
        }
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Called with a manual address, and it overwrites the selected text whatever the checkbox
     * state.
     */
    @Override
    public void setAddress(String address) {
        binding.selectedAddressText.setText(address);
        this.address = address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            reportParam = (NewReportParam) args.getSerializable("newReportParam");
            modifyLocation = args.getBoolean("modifyLokasi", false);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = LocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // The activity must implement LocationListener2, or this cast throws.
        host = (LocationListener2) getActivity();

        // Runs before the view model is observed, so the progress dialog exists before render
        // calls showLoading.
        setupViews();

        // Activity scope shares this view model with other components of the same activity.
        // Observing with the view lifecycle stops updates once the view is destroyed.
        viewModel = new ViewModelProvider(requireActivity()).get(LocationPickerViewModelImpl.class);
        viewModel.getState().observe(getViewLifecycleOwner(), this::render);
    }

    /**
     * The soft keyboard is requested only if the view actually took focus.
     */
    public void focusField(View v) {
        if (v.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

}
