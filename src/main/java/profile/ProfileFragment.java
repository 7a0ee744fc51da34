package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.oblelia.state.PasswordResult;
import app.pkb.dialog.ExitDialog;
import app.profile.ProfileService;
import app.profile.ProfileServiceImpl;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.Profile;

/**
 * House information: the user's RW, taken from the profile, and what the housing service knows
 * about it.
 */
public class ProfileFragment extends Fragment {

    private ProfileService service;
    private SwipeRefreshLayout refreshLayout;
    private TextView addressText;
    private TextView kecamatanText;
    private TextView kelurahanText;
    private TextView rwText;
    private TextView statusText;
    private TextView noteText;

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_house, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        service = new ProfileServiceImpl(requireActivity().getApplication());
        refreshLayout = view.findViewById(R.id.info_house_refresh);
        addressText = view.findViewById(R.id.info_house_address);
        kecamatanText = view.findViewById(R.id.info_house_kecamatan);
        kelurahanText = view.findViewById(R.id.info_house_kelurahan);
        rwText = view.findViewById(R.id.info_house_rw);
        statusText = view.findViewById(R.id.info_house_status);
        noteText = view.findViewById(R.id.info_house_note);
        refreshLayout.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        refreshLayout.setRefreshing(true);
        service.getProfile(new Callback<Profile>() {
            @Override
            public void onSuccess(Profile profile) {
                if (!isAdded()) return;
                addressText.setText(profile.getAlamat());
                String kecamatan = profile.getKecamatan() != null ? profile.getKecamatan().getId() : null;
                service.getHouseInfo(kecamatan, profile.getRw(), new Callback<PasswordResult>() {
                    @Override
                    public void onSuccess(PasswordResult info) {
                        if (!isAdded()) return;
                        refreshLayout.setRefreshing(false);
                        showInfo(info);
                    }

                    @Override
                    public void onError(String message) {
                        showError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        });
    }

    private void showInfo(PasswordResult info) {
        if (info == null) {
            statusText.setText(R.string.info_house_no_data);
            return;
        }
        kecamatanText.setText(info.getKecamatan());
        kelurahanText.setText(info.getKelurahan());
        rwText.setText(info.getRw());
        statusText.setText(info.getStatus());
        noteText.setText(info.getKeterangan());
    }

    private void showError(String message) {
        if (!isAdded()) return;
        refreshLayout.setRefreshing(false);
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "info_house");
    }
}
