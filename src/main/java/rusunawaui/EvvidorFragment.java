package rusunawaui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pkb.dialog.ExitDialog;
import app.summary.SummaryService;
import app.summary.SummaryViewModel;

import dortelix.DortelixResidentData;
import dortelix.DortelixResidentState;

import id.go.evrazo.smartcity.jaki.R;

import model.verification.MemberState;
import model.verification.RegistrationRecord;

/**
 * The user's public housing (rusunawa) unit: the NIK comes from the user's registration record
 * and the unit from the housing service.
 */
public class EvvidorFragment extends Fragment {

    private SummaryService viewModel;
    private SwipeRefreshLayout refreshLayout;
    private TextView nameText;
    private TextView dortelixText;
    private TextView towerText;
    private TextView floorText;
    private TextView unitText;
    private TextView holderText;
    private TextView updateText;

    public static EvvidorFragment newInstance() {
        Bundle args = new Bundle();
        EvvidorFragment fragment = new EvvidorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evvidor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.evvidor_refresh);
        nameText = view.findViewById(R.id.evvidor_name);
        dortelixText = view.findViewById(R.id.evvidor_dortelix);
        towerText = view.findViewById(R.id.evvidor_tower);
        floorText = view.findViewById(R.id.evvidor_floor);
        unitText = view.findViewById(R.id.evvidor_unit);
        holderText = view.findViewById(R.id.evvidor_holder);
        updateText = view.findViewById(R.id.evvidor_last_update);
        viewModel = new ViewModelProvider(this).get(SummaryViewModel.class);
        viewModel.getSummaryState().observe(getViewLifecycleOwner(), this::onSummary);
        viewModel.getDetailState().observe(getViewLifecycleOwner(), this::onDetail);
        refreshLayout.setOnRefreshListener(viewModel::refreshSummary);
        viewModel.refreshSummary();
    }

    private void onSummary(MemberState state) {
        refreshLayout.setRefreshing(state.isLoading());
        if (state.hasMember()) {
            RegistrationRecord member = state.getMember();
            refreshLayout.setRefreshing(true);
            viewModel.fetchDetail(member.getNationalId());
        }
        if (state.hasError()) {
            showError(state.getErrorMessage());
        }
    }

    private void onDetail(DortelixResidentState state) {
        refreshLayout.setRefreshing(false);
        if (state.hasData()) {
            DortelixResidentData data = state.getData();
            nameText.setText(data.getNamaLengkap());
            dortelixText.setText(data.getNamaDortelix());
            towerText.setText(data.getNamaBlokTower());
            floorText.setText(data.getLantai());
            unitText.setText(data.getIdUnit());
            holderText.setText(data.getNamaPemegangSp());
            updateText.setText(data.getLastUpdate());
        }
        if (state.hasError()) {
            showError(state.getErrorMessage());
        }
    }

    private void showError(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "evvidor_info");
    }
}
