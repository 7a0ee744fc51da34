/*
 * Shows a member's resident detail, switching between a filled detail view and a fallback panel.
 * loadProfile asks the view model to refresh a summary. The observed summary state passes through
 * StatusDispatcher to showProfile, which sends an eligible, non-empty national id to fetchDetail.
 * The observed detail state then passes through ViewDispatcher to showDetail, showEmpty or
 * showError, and each branch sets the toolbar and panel to opposite visibility.
 */
package app.profile4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.home.binding.FormBinding;
import app.pkb.dialog.ExitDialog;
import app.res2.StringRes;
import app.summary.SummaryService;
import app.summary.SummaryViewModel;

import model.verification.MemberState;
import model.verification.RegistrationRecord;

import dortelix.DortelixResidentData;
import dortelix.DortelixResidentState;

import util.MaskUtils;

public class ProfileFragment extends Fragment
        implements ProfileView, ProfileStatusView {

    private FormBinding binding;
    private RegistrationRecord profile;
    private SummaryService viewModel;

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profile = (RegistrationRecord) requireArguments().getSerializable("profile");
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = FormBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated.
        viewModel = new ViewModelProvider(this)
                .get(SummaryViewModel.class);


        binding.refresher.setOnRefreshListener(this::onRefresh);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not gain duplicates.
        viewModel.getSummaryState().observe(
                getViewLifecycleOwner(),
                this::onStatus
        );

        viewModel.getDetailState().observe(
                getViewLifecycleOwner(),
                this::onEvent
        );

        loadProfile();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the foreground, in addition to the load started from
        // onViewCreated.
        loadProfile();
    }


    // Returns the national id only when the profile has the eligible status and the id is not empty.
    private String validValue(RegistrationRecord profile){
        // Example: a status equal to the eligible_status text with an empty national id gives
        // null, as does any other status, so showProfile falls back to the panel.
        if( getString(StringRes.eligible_status).equals(
                profile.getStatus()
        )){
            String value = profile.getNationalId();
            return value == null || value.equals("") ? null : value;
        } else {
            return null;
        }
    }
    private void onRefresh(){
        loadProfile();
    }
    @Override
    public void showProfile(RegistrationRecord profile) {
        // StatusDispatcher calls setLoading before this, so a received member stops the spinner
        // even when the state still reports loading.
        binding.refresher.setRefreshing(false);
        String nik = validValue(profile);

        if( nik == null ){
            binding.toolbar.setVisibility(View.GONE);
            binding.panel.setVisibility(View.VISIBLE);
        } else {
            // The detail arrives later through onEvent; until then the toolbar and panel keep
            // their current visibility.
            viewModel.fetchDetail(nik);
        }
    }
    private void loadProfile(){
        viewModel.refreshSummary();
    }
    private void showInfoDialog(String message) {
        ExitDialog.newInstance(message)
                .show(getParentFragmentManager(), "bdt_info");
    }

    @Override
    public void onStatus(MemberState state) {
        StatusDispatcher.dispatch(this, state);
    }

    @Override
    public void showDetail(DortelixResidentData data) {
        // An error carried on the data object itself is treated like an empty result and shows the
        // panel.
        if(data.getError() != null){
            binding.toolbar.setVisibility(View.GONE);
            binding.panel.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.setVisibility(View.VISIBLE);
            binding.panel.setVisibility(View.GONE);
            binding.value3.setText(
                    MaskUtils.maskWithAsterisks(data.getNik())
            );
            // Appending "" turns each value into text so it can reach setText; a null value
            // appears as the text null.
            binding.value4.setText(data.getNamaLengkap() + "");
            binding.title.setText(data.getTglLahir() + "");
            binding.value2.setText(data.getHubunganKeluarga() + "");
            binding.value7.setText(data.getNamaDortelix() + "");
            binding.value5.setText(data.getNamaBlokTower() + "");
            binding.value10.setText(data.getIdUnit() + "");
            binding.value6.setText("" + data.getLantai());
            binding.value8.setText(data.getNoSp() + "");
            binding.value9.setText(data.getNamaPemegangSp() + "");

            String lastUpdate = "Terakhir diperbarui : " + data.getLastUpdate();
            binding.value1.setText(lastUpdate);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        binding.refresher.setRefreshing(loading);
    }

    @Override
    public void showMessage(String message) {
        // Messages that arrive while the fragment is not resumed are dropped rather than queued,
        // because showing a DialogFragment commits a fragment transaction.
        if( isResumed() )
            showInfoDialog(message);
    }

    public void onEvent(DortelixResidentState state) {
        ViewDispatcher.dispatch(this, state);
    }

    @Override
    public void showError(String message) {
        // The message is not displayed; an error shows the same panel as an empty result.
        binding.toolbar.setVisibility(View.GONE);
        binding.panel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        binding.toolbar.setVisibility(View.GONE);
        binding.panel.setVisibility(View.VISIBLE);
    }
}
