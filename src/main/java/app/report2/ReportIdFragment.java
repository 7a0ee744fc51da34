/*
 * Screen holding a report ID with two actions, each forwarded to the host activity through
 * ReportIdListener. The action button sends the stored ID, and tapping the primary text triggers
 * onFirstAction. The ID arrives in the arguments bundle and is read in onCreate.
 */
package app.report2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding4.ItemDetailBinding;

/**
 * New Report Id Fragment
 */
public class ReportIdFragment extends Fragment {

    private static final Logger log = LoggerFactory.getLogger(ReportIdFragment.class);

    /**
     * Read from the arguments in onCreate; it stays null when there are no arguments.
     */
    private String reportId;

    /**
     * The host activity, cast in onViewCreated; every action goes through it.
     */
    private ReportIdListener listener;

    private ItemDetailBinding binding;

    public ReportIdFragment() {
    }

    public interface ReportIdListener {
        public void onFirstAction();

        public void onReportSelected(String reportId);
    }

    private void onSecondButtonClicked(View view) {
        sendReportId(reportId);
    }

    private void onFirstButtonClicked(View view) {
        callFirstAction();
    }

    private void sendReportId(String reportId) {
        listener.onReportSelected(reportId);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param reportId New Report ID
     * @return A new instance of fragment ReportIdFragment.
     */
    public static ReportIdFragment newInstance(String reportId) {
        Bundle args = new Bundle();
        // Stored with putSerializable but read back with getString; this works for a String value,
        // because getString returns the stored object when it is a String.
        args.putSerializable("reportId", reportId);

        ReportIdFragment fragment = new ReportIdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            reportId = args.getString("reportId");;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemDetailBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast fails with ClassCastException if the host does not implement ReportIdListener.
        listener = (ReportIdListener) getActivity();

        // The action button sends the stored ID, and the primary text triggers the first action.
        binding.actionButton.setOnClickListener(this::onSecondButtonClicked);
        binding.primaryText.setOnClickListener(this::onFirstButtonClicked);
    }

    private void callFirstAction() {
        listener.onFirstAction();
    }


}
