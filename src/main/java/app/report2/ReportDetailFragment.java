/*
 * Collects the free-text description of a report. The screen has a text field with a live length
 * counter, a toggleable horizontal list of guide entries, and a vertical list of preset titles
 * that are appended to the description when tapped. The guide and title lists are built in
 * onViewCreated from string-array resources. Submit needs at least 50 characters, writes the text
 * into the report param from the arguments and passes it to the host activity through
 * ReportDetailListener. When the fragment is opened through newInstanceForModify, the button and
 * header use edit wording.
 */
package app.report2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.Attrs;
import app.resource.ResourceIds;
import app.ui.adapter.GuideAdapter;
import app.ui.adapter.StringAdapter;
import app.ui.binding4.ReportDetailBinding;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.PanduanLaporan;

import java.util.ArrayList;
import java.util.List;

/**
 * Report Description
 */
public class ReportDetailFragment extends Fragment {

    private static final Logger log = LoggerFactory.getLogger(ReportDetailFragment.class);

    private NewReportParam reportParam;

    /**
     * Set from the arguments in onCreate, false if the key is absent; onViewCreated unboxes it, so
     * it must be set by then.
     */
    private Boolean modifyDetail;

    private ReportDetailListener listener;

    private ReportDetailBinding binding;

    /**
     * Guide entries built from paired title and description resource arrays in onViewCreated.
     */
    private List<PanduanLaporan> guideItems;

    /**
     * Preset titles from a resource array; tapping one appends it to the description.
     */
    private List<String> detailTitles;

    private GuideAdapter guideAdapter;

    private StringAdapter titleAdapter;

    public ReportDetailFragment() {
    }

    public interface ReportDetailListener {
        public void onDetailSubmitted(NewReportParam newReportParam);
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    private void onGuideClicked(PanduanLaporan guide, int position) {
        handleGuideSelection(guideItems, guide, position);
    }

    private void onTitleClicked(String title, int position) {
        appendToDescription(detailTitles, title, position);
    }

    private void onSubmitClicked(View view) {
        submitDetail();

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param newReportParam Laporan Param
     * @return A new instance of fragment ReportDetailFragment.
     */
    public static ReportDetailFragment newInstance(NewReportParam newReportParam) {
        Bundle args = new Bundle();
        args.putSerializable("newReportParam", newReportParam);

        ReportDetailFragment fragment = new ReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance, plus the modify flag stored under "modifyDetail".
     */
    public static ReportDetailFragment newInstanceForModify(NewReportParam newReportParam, Boolean modifyDetail) {
        Bundle args = new Bundle();
        args.putSerializable("newReportParam", newReportParam);
        args.putBoolean("modifyDetail", modifyDetail);

        ReportDetailFragment fragment = new ReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void submitDetail() {
        // The count is in characters of the current text. With 49 characters the too-short toast
        // appears and nothing is sent; with 50 the text is stored and the host is notified.
        if(binding.descriptionEdit.getText().length() < 50) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(ResourceIds.descriptionTooShort), Toast.LENGTH_LONG).show();
        } else {
            reportParam.setDescription(binding.descriptionEdit.getText().toString());

            listener.onDetailSubmitted(reportParam);
        }
    }

    private void onGuideSelected(PanduanLaporan guide, int position) {
        handleGuideSelection(guideItems, guide, position);
    }

    public void handleGuideSelection(List<PanduanLaporan> guideList, PanduanLaporan guide, int position) {

    }

    public void appendToDescription(List<String> titleList, String title, int position) {
        // The check adds the current length to the title length and compares the sum with 2000.
        // For example, 1990 characters plus a 12-character title gives 2002, which is rejected
        // with a toast; otherwise a space and the title are appended.
        if ((binding.descriptionEdit.getText().length() + title.length()) > 2000) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(ResourceIds.detailDescriptionTooLong), Toast.LENGTH_LONG).show();
        } else {
            binding.descriptionEdit.setText(binding.descriptionEdit.getText().toString() + " " + title);
        }
    }

    private void onTitleSelected(String title, int position) {
        appendToDescription(detailTitles, title, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            reportParam = (NewReportParam) args.getSerializable("newReportParam");
            modifyDetail = args.getBoolean("modifyDetail", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReportDetailBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listener = (ReportDetailListener) getActivity();

        binding.backButton.setOnClickListener(this::onBackClicked);

        binding.guideList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.titleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Only the wording changes in modify mode; the submit path stays the same.
        if (modifyDetail) {
            binding.submitButton.setText(getActivity().getResources().getString(ResourceIds.save_changes));
            binding.headerText.setText(getActivity().getResources().getString(ResourceIds.editDetailTitle));
        }

        // The toggle is checked before its listener is attached, so the list is made visible
        // directly below rather than through the listener.
        binding.guideToggle.setChecked(true);

        if (binding.guideToggle.isChecked()) {
            binding.guideList.setVisibility(View.VISIBLE);
        }

        binding.guideToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling shows or hides the guide list with GONE, so the list takes no space
                // when it is hidden.
                if (b) {
                    binding.guideList.setVisibility(View.VISIBLE);
                } else {
                    binding.guideList.setVisibility(View.GONE);
                }
            }
        });

        this.guideItems = new ArrayList<>();

        String[] titles = getResources().getStringArray(Attrs.reportGuideTitles);
        // Titles and descriptions are read in parallel; the loop is bounded by the descriptions,
        // so the titles array needs at least as many entries.
        String[] desc = getResources().getStringArray(Attrs.reportGuideDescriptions);

        PanduanLaporan panduanLaporan = null;

        // i runs from 1 to the length and reads index i-1, covering each entry exactly once.
        for (int i = 1; i <= desc.length; i++) {
            panduanLaporan = new PanduanLaporan();
            panduanLaporan.setTitle(titles[i - 1]);
            panduanLaporan.setDesc(desc[i - 1]);

            guideItems.add(panduanLaporan);
        }

        this.detailTitles = new ArrayList<>();

        String[] detailTitle = getResources().getStringArray(Attrs.reportDetailTitles);

        for (int i = 1; i <= detailTitle.length; i++) {
            detailTitles.add(detailTitle[i - 1]);
        }

        setupGuideAdapter();
        setupTitleAdapter();

        this.guideAdapter = new GuideAdapter(guideItems, false, this::onGuideClicked);
        this.titleAdapter = new StringAdapter(detailTitles, false, this::onTitleClicked);

        binding.submitButton.setOnClickListener(this::onSubmitClicked);

        binding.descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over the 2000 cap that appendToDescription
                // enforces, for example "120/2000".
                binding.counterText.setText(editable.length() + "/" + "2000");
            }
        });
    }

    public void setupTitleAdapter() {
        // This adapter is attached to titleList, and its clicks go through onTitleSelected to
        // appendToDescription.
        titleAdapter = new StringAdapter(detailTitles, false, this::onTitleSelected);

        binding.titleList.setAdapter(titleAdapter);
    }

    public void setupGuideAdapter() {
        // This adapter is attached to guideList, and its clicks go through onGuideSelected to
        // handleGuideSelection.
        guideAdapter = new GuideAdapter(guideItems, false, this::onGuideSelected);

        binding.guideList.setAdapter(guideAdapter);
    }
}
