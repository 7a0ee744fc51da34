/*
 * Shows the user's vaccination status and one row per dose, loaded through VaccineStatusViewModel
 * with pull-to-refresh. VaccineStateDispatcher routes each state to setLoading, showStatus,
 * showError or showNotFound. The error and not-found paths end in MessageDialogFragment, whose OK
 * finishes the activity, and a not-found without a message finishes it directly. The host activity
 * must implement Listener, which supplies the back action.
 */
package melnetix;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ui.binding.DetailBinding;
import ui.binding.SwipeRefreshBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common3.CustomTabs;
import app.common3.TextFormatter;

import vaccinestatus.VaccineStatusSource;
import vaccinestatus.VaccineStatusViewModel;

import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineDose;
import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatus;
import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatusViewState;

import res.ids.ColorIds;
import res.ids.DrawableIds;
import res.ids.StringIds;

public class VaccineStatusFragment extends Fragment implements VaccineStatusView {
    private static final Logger LOG = LoggerFactory.getLogger(VaccineStatusFragment.class);

    private SwipeRefreshBinding binding;
    /**
     * Cast from the host activity in onViewCreated. A host that does not implement Listener fails
     * there with a ClassCastException.
     */
    private Listener listener;
    private VaccineStatusSource viewModel;

    /**
     * Turns a colour resource id into a resolved colour int for the current context theme.
     */
    private int resolveColor(int color) {
        return ContextCompat.getColor(requireContext(), color);
    }

    /**
     * Before any status has loaded, the button opens the base site with no query parameters.
     */
    private void onCheckClicked(View view) {
        openWebsite(null, null);
    }

    private void onBackClicked(View view) {
        notifyBack();
    }

    private void onRefresh() {
        viewModel.refreshStatus();
    }

    private void onDetailClicked(VaccineStatus status, String name, View view) {
        openWebsite(status.getNik(), name);
    }

    /**
     * Inflates without attaching (attachToRoot false) and adds the row itself, so each call
     * appends exactly one row under parent.
     */
    private void addDoseRow(ViewGroup parent, VaccineDose dose, int labelId) {
        DetailBinding row = DetailBinding.inflate(LayoutInflater.from(requireActivity()), parent, false);

        row.phoneLabel.setText(labelId);

        // Only VACCINATED uses the detailed layout. Every other dose state gets the plain label
        // row.
        if(dose.getVaccineStatus() == VaccineDose.VaccineStatus.VACCINATED) {
            showVaccinatedDose(row, dose);
        } else {
            showNormalDose(row, dose);
        }

        parent.addView(row.getRoot());
    }

    public static VaccineStatusFragment newInstance() {
        Bundle bundle = new Bundle();

        VaccineStatusFragment fragment = new VaccineStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void notifyBack() {
        listener.goBack();
    }

    /**
     * Appends the query only when both values are present. Example: nik "123" and name "Ana" give
     * the site string plus "?nik=" and "&nama=" with each value URL-encoded. If either value is
     * null, only the bare site is opened.
     */
    private void openWebsite(String nik, String name) {
        String site = getString(StringIds.stringNineteen);

        if(nik != null && name != null) {
            site += "?nik=" + TextFormatter.urlEncode(nik) + "&nama=" + TextFormatter.urlEncode(name);
        }

        CustomTabs.openInChromeCustomTab(requireActivity(), site);
    }

    private void finishActivity() {
        requireActivity().finish();
    }

    /**
     * After these steps nameLayout is the only one of the three sections left visible. The label
     * is tinted with the vaccineDone colour.
     */
    private void showNormalDose(DetailBinding row, VaccineDose dose) {
        row.nameLabel.setText(dose.getVaccineStatusLabel());

        row.nameLayout.setVisibility(View.VISIBLE);
        row.addressLayout.setVisibility(View.VISIBLE);
        row.emailLayout.setVisibility(View.GONE);

        int color = resolveColor(ColorIds.vaccineDone);
        row.nameLabel.setTextColor(color);
        row.avatarImage.setColorFilter(color);

        row.actionLayout.setBackgroundResource(DrawableIds.vaccineRowBg);

        row.addressLayout.setVisibility(View.GONE);
    }

    /**
     * Date, location and vaccine name are each optional. A null value hides its own layout instead
     * of showing an empty label, so rows can differ in height.
     */
    private void showVaccinatedDose(DetailBinding row, VaccineDose dose) {
        row.phoneValue.setText(dose.getVaccineStatusLabel());
        row.emailLayout.setVisibility(View.VISIBLE);
        row.addressLayout.setVisibility(View.VISIBLE);
        row.nameLayout.setVisibility(View.GONE);

        if(dose.getDate() != null) {
            row.headerCard.setVisibility(View.VISIBLE);
            row.emailValue.setText(dose.getDate());
        } else {
            row.headerCard.setVisibility(View.GONE);
        }

        if(dose.getVaccinationLocation() != null) {
            row.footerLayout.setVisibility(View.VISIBLE);
            row.footerLabel.setText(dose.getVaccinationLocation());
        } else {
            row.footerLayout.setVisibility(View.GONE);
        }

        if(dose.getVaccineName() != null) {
            row.actionLayout.setVisibility(View.VISIBLE);
            row.actionLabel.setText(dose.getVaccineName());
        } else {
            row.actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * While loading, the content is hidden and only the refresh indicator shows, so stale or
     * half-filled content is never visible.
     */
    @Override
    public void setLoading(boolean active) {
        binding.scrollView.setVisibility(active ? View.GONE : View.VISIBLE);

        binding.refreshLayout.setRefreshing(active);
    }

    @Override
    public void showError(String message) {
        // Uses the same tag as showNotFound, and the dialog's OK finishes the activity.
        MessageDialogFragment.newInstance(message)
                .show(getParentFragmentManager(), "vaccine_info");
    }

    @Override
    public void renderState(VaccineStatusViewState state) {
        VaccineStateDispatcher.dispatch(this, state);
    }

    /**
     * Can run on every refresh, so each field is reset rather than added to.
     */
    @Override
    public void showStatus(VaccineStatus status) {
        String name = status.getName();
        
        // Replaces the listener set in onViewCreated. From now on the button opens the site with
        // this person's NIK and name instead of the bare site.
        binding.saveButton.setOnClickListener(v -> onDetailClicked(status, name, v));
        binding.phoneText.setText(name);
        binding.emailText.setText(getString(StringIds.vaccineNikFormat, status.getDisplayNik()));
        binding.statusText.setText(status.getVaccineStatusLabel());

        // A tri-state value: null hides the section, and true or false picks the DKI or non-DKI
        // label.
        Boolean dki = status.getDki();

        if(dki != null) {
            binding.bodyLayout.setVisibility(View.VISIBLE);
            binding.nameText.setText(dki.booleanValue() ? StringIds.vaccineDki : StringIds.vaccineNonDki);
        } else {
            binding.bodyLayout.setVisibility(View.GONE);
        }

        // The button is only shown when the status allows registering for a vaccine. It starts
        // hidden in onViewCreated.
        binding.saveButton.setVisibility(status.isMayRegisterForVaccine() ? View.VISIBLE : View.GONE);

        // Background follows the status colour code
        switch (status.getCode()) {
            case "green" :
                binding.formLayout.setBackgroundResource(DrawableIds.vaccineBgGreen);
                break;
            case "red":
                binding.formLayout.setBackgroundResource(DrawableIds.vaccineBgRed);
                break;
            case "yellow":
                binding.formLayout.setBackgroundResource(DrawableIds.vaccineBgYellow);
                break;
            default:
                binding.formLayout.setBackgroundResource(DrawableIds.vaccineBgGrey);
        }

        // Clears rows from an earlier load so a refresh does not stack a second set of four dose
        // rows.
        binding.avatarLayout.removeAllViews();

        // Rows are appended in dose order one to four, each with its own label resource.
        addDoseRow(binding.avatarLayout, status.getFirstDosage(), StringIds.vaccineDoseOne);
        addDoseRow(binding.avatarLayout, status.getSecondDosage(), StringIds.vaccineDoseTwo);
        addDoseRow(binding.avatarLayout, status.getThirdDosage(), StringIds.vaccineDoseThree);
        addDoseRow(binding.avatarLayout, status.getFourthDosage(), StringIds.vaccineDoseFour);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from getActivity rather than requireActivity, so a detached fragment gives a null
        // listener.
        listener = (Listener) getActivity();

        // The button stays hidden until showStatus decides whether registration is allowed.
        binding.saveButton.setVisibility(View.GONE);
        binding.saveButton.setOnClickListener(v -> onCheckClicked(v));

        binding.headerLayout.setOnClickListener(v -> onBackClicked(v));

        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
        // Content stays hidden until the first SUCCESS state turns loading off.
        binding.scrollView.setVisibility(View.GONE);

        viewModel = new ViewModelProvider(this).get(VaccineStatusViewModel.class);
        viewModel.getState().observe(this.getViewLifecycleOwner(), state -> renderState(state));
        // Starts the first load straight after the observer is attached, so the first emitted
        // state reaches renderState.
        viewModel.loadStatus();
    }

    @Override
    public void showNotFound(String message) {
        // Both branches end the activity. A message shows the dialog, whose OK finishes it, and a
        // null message finishes it at once.
        if(message != null) {
            MessageDialogFragment.newInstance(message)
                    .show(getParentFragmentManager(), "vaccine_info");
        } else {
            finishActivity();
        }
    }

    /**
     * Lets the host activity handle the header's back action instead of this fragment.
     */
    public interface Listener {
        void goBack();
    }
}
