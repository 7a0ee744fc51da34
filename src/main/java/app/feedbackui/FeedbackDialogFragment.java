/*
 * Shows a bottom-sheet form where the user rates a report, picks improvement chips, writes a note
 * and attaches photos, then submits them through ReportFeedbackViewModel. newInstance packs the
 * report id, starting rating and improvement list into arguments, which onCreate reads back.
 * onViewCreated wires the views, builds one chip per improvement and binds the two-column photo
 * grid to the view model's image list. Tapping a photo slot stores it in selectedImage and runs a
 * permission activity, then a capture activity whose result fills that slot. Submitting validates,
 * builds a ReportFeedbackRequest and hands it to the view model, whose observed state goes to
 * ReportFeedbackStateBinder.renderFeedback with this fragment as the view.
 */
package app.feedbackui;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.AppLogs;
import app.common3.ContextUtils;
import app.gallery.ReportFeedbackViewModel;
import app.image.options.ArrayIds;
import app.image.options.StyleIds;
import app.picker.ItemClickListener;
import app.pkb.dialog.ConfirmDialog;
import app.report.reason.ReportFeedbackStateBinder;
import app.report.reason.ReportFeedbackView;
import app.resource.Ids;
import app.resource.ResourceIds;
import app.resource.Styles;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.ReportCaptureImageActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.ReportCapturePermissionActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.FeedbackImage;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest.DataImprovementResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import report.adapter.FeedbackImageAdapter;

/**
 * Acts as the click listener for the photo grid's FeedbackImage slots and as the
 * ReportFeedbackView that receives loading, success and error updates.
 */
public class
FeedbackDialogFragment extends BottomSheetDialogFragment implements ItemClickListener<FeedbackImage>, ReportFeedbackView {
    /**
     * Scoped to this fragment through ViewModelProvider(this), so its image list is the one shared
     * by the adapter and submitFeedback.
     */
    private ReportFeedbackViewModel viewModel;

    private String reportId;
    /**
     * Starting value from the arguments, shown in ratingBar; submitFeedback reads the bar, not
     * this field.
     */
    private float rating;
    /**
     * renderImprovementChips calls size() on this list in onViewCreated, so it must arrive through
     * the "list_improvement" argument.
     */
    private List<DataImprovementResponse> improvementList;
    private RatingBar ratingBar;
    private Button submitButton;
    private EditText feedbackInput;
    private RecyclerView recyclerView;
    private FeedbackImageAdapter adapter;
    private ChipGroup chipGroup;
    /**
     * One chip per entry of improvementList, in the same order; submitFeedback walks it to find
     * the checked ones.
     */
    private Chip[] chips;
    private ProgressDialog progressDialog;

    /**
     * The slot that the next capture result fills; if it is null when a photo returns, the photo
     * is dropped but the grid is still refreshed.
     */
    private FeedbackImage selectedImage;

    /**
     * Both launchers are registered as field initializers so registration happens before the
     * fragment starts, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> imageCaptureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::handleCaptureResult);

    // The permission screen runs first; the camera opens only once it returns OK.
    private final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::handlePermissionResult);

    /**
     * Any result other than RESULT_OK opens no camera, and selectedImage keeps its old value.
     */
    private void handlePermissionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            openImageCapture();
        }
    }

    private void openImageCapture() {
        Intent intent = ReportCaptureImageActivity.createIntent(getActivity());
        imageCaptureLauncher.launch(intent);
    }

    private void handleCaptureResult(ActivityResult result) {
        // A photo is applied only when the capture activity returns OK and an Intent is present.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            applyCapturedPhoto(result.getData());
        }
    }

    private void applyCapturedPhoto(Intent intent) {
        String photoPath = intent.getStringExtra("photo");
        // Missing coordinate extras fall back to 0, so a photo without location gets Location(0,
        // 0).
        double x = intent.getDoubleExtra("latitude", 0);
        double y = intent.getDoubleExtra("longitude", 0);
        String imageSource = intent.getStringExtra("EXTRA_IMAGE_SOURCE");
        AppLogs.LOG.debug("Got photo: {}", photoPath);
        if (selectedImage != null) {
            selectedImage.setUrl(photoPath);
            selectedImage.setLocation(new Location(x, y));
            selectedImage.setFrom(imageSource);
        }

        // The adapter holds the view model's list and the slot was edited in place, so a full
        // refresh is what makes the new photo show.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(FeedbackImage image, int index) {
        // The slot is stored before launching, because the capture result is applied to whatever
        // selectedImage holds when it returns.
        this.selectedImage = image;
        Intent intent = ReportCapturePermissionActivity.createIntent(getActivity());

        permissionLauncher.launch(intent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Makes the dialog window background transparent so only the inflated layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The activity is captured now and used later by the show listener to decide whether the
        // sheet expands.
        Context context = getActivity();
        dialog.setOnShowListener((di) -> onDialogShow(context, di));
        return dialog;
    }

    private void onDialogShow(Context context, DialogInterface dialogInterface) {
        // On non-tablets the sheet opens fully expanded; on tablets the default
        // BottomSheetBehavior state is kept.
        if (!ContextUtils.isTablet(context)) {
            expandBottomSheet((BottomSheetDialog) dialogInterface);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            reportId = args.getString("report_id");
            rating = args.getFloat("rating");
            // Unchecked cast of the list that newInstance stored with putSerializable.
            improvementList = (List<DataImprovementResponse>) args.getSerializable("list_improvement");
        }

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This call replaces the mode set on the line above, so the window ends with resize plus a
        // visible keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // setStyle must run before the dialog is created in onCreateDialog, which is why it sits
        // in onCreate.
        setStyle(0, R.style.bottom_sheet_theme);
    }

    /**
     * The list is cast to Serializable, so callers must pass a serializable List such as ArrayList
     * or the cast throws.
     */
    public static FeedbackDialogFragment newInstance(String reportId, float rating, List<DataImprovementResponse> improvementResponse) {
        
        Bundle args = new Bundle();
        FeedbackDialogFragment fragment = new FeedbackDialogFragment();
        args.putSerializable("rating", rating);
        args.putSerializable("list_improvement", (Serializable) improvementResponse);
        args.putString("report_id",reportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Styles.feedbackDialogLayout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ReportFeedbackViewModel.class);

        // Observing with the view's lifecycle owner stops state updates once the view is
        // destroyed.
        viewModel.getFeedbackState().observe(getViewLifecycleOwner(), this::showFeedbackState);

        ratingBar = view.findViewById(Ids.ratingBar);
        submitButton = view.findViewById(Ids.submitButton);
        submitButton.setOnClickListener(this::onSubmitClicked);

        chipGroup = view.findViewById(Ids.improvementChipGroup);
        feedbackInput = view.findViewById(Ids.feedbackInput);
        recyclerView = view.findViewById(Ids.photoRecyclerView);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading_message));

        // Must come after chipGroup is looked up, because renderImprovementChips adds its chips to
        // it.
        renderImprovementChips(improvementList);

        // Casts the bar's progress drawable, which throws if it is not a LayerDrawable.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();

        // Tints the layer at index 2, the filled-star progress layer of the standard RatingBar
        // drawable.
        stars.getDrawable(2).setColorFilter(Color.parseColor("#FFC300"), PorterDuff.Mode.SRC_ATOP);

        ratingBar.setRating(rating);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // The adapter gets the view model's list itself, so in-place edits to its items appear
        // after notifyDataSetChanged.
        adapter = new FeedbackImageAdapter(viewModel.getImages(), this);
        recyclerView.setAdapter(adapter);
    }

    private void onSubmitClicked(View v) {
        submitFeedback();
    }

    private void submitFeedback() {
        String improvement = feedbackInput.getText().toString().trim();

        // The rating is truncated to a whole star, for example 3.5 becomes 3.
        int ratingValue = (int) ratingBar.getRating();

        if (ratingValue == 0) {
            showErrorMessage(getString(ResourceIds.ratingRequiredMessage));
            return;
        }

        // Low ratings need a note of at least 10 characters after trimming: a rating of 3 with
        // "too slow" (8 characters) is rejected, while a rating of 4 with an empty note passes.
        if (ratingValue <= 3 && improvement.length() < 10) {

            showErrorMessage(getString(ResourceIds.feedbackTooShortMessage, 10));
            return;
        }

        // Only slots that received a photo, meaning they have a url, are sent as media.
        List<FeedbackImage> images = new ArrayList<>();
        for (FeedbackImage image : viewModel.getImages()) {
            if (image.getUrl() != null) {
                images.add(image);
            }
        }
        List<DataImprovementResponse> improvements = new ArrayList<>();

        // Checked chips are collected in chip order, and each chip's tag holds its
        // DataImprovementResponse.
        for(Chip chip : chips) {
            if(chip.isChecked()) {
                improvements.add((DataImprovementResponse) chip.getTag());
            }
        }

        AppLogs.LOG.debug("Improvement: {} ", improvements);

        ReportFeedbackRequest request = new ReportFeedbackRequest();
        request.setMedia(images);
        request.setRating(ratingValue);
        // The note is already trimmed, so an empty note is sent as null rather than "".
        request.setNotes(improvement.trim().length() == 0 ? null : improvement);
        request.setImprovements(toNameList(improvements));

        // The outcome comes back asynchronously through the feedback-state observer set up in
        // onViewCreated.
        viewModel.submitFeedback(reportId, request);
    }

    /**
     * Maps each improvement to its name and keeps the order; an empty input gives an empty list.
     */
    private List<String> toNameList(List<DataImprovementResponse> responses) {
        List<String> result = new ArrayList<>();
        for(DataImprovementResponse response : responses) {
            result.add(response.getName());
        }

        return result;
    }

    private void expandBottomSheet(BottomSheetDialog dialog) {
        BottomSheetBehavior bottomSheetBehavior = dialog.getBehavior();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Clears the group and replaces the chips array, so repeated calls do not duplicate chips; an
     * empty list leaves no chips, and submit then sends no improvements.
     */
    public void renderImprovementChips(List<DataImprovementResponse> improvements) {
        chips = new Chip[improvements.size()];
        chipGroup.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < improvements.size(); i++) {
            DataImprovementResponse improvement = improvements.get(i);
            // Inflating with the group as parent but not attached applies the group's layout
            // params before addView attaches the chip.
            Chip chip = (Chip) inflater.inflate(Styles.improvementChipLayout, chipGroup, false);
            chip.setText(improvement.getName());
            chip.setTag(improvement);
            chipGroup.addView(chip);

            chips[i] = chip;
        }
    }

    @Override
    public void showFeedbackState(ReportFeedbackViewState viewState) {
        ReportFeedbackStateBinder.renderFeedback(this, viewState);
    }

    @Override
    public void sendFeedback(ReportFeedbackRequest request) {
        // Success path: show a toast, open the report detail screen for reportId, then dismiss the
        // sheet and finish the host activity, in that order, since the earlier steps still use
        // getActivity().
        Toast.makeText(getActivity(), getActivity().getResources().getString(ResourceIds.feedbackSentMessage), Toast.LENGTH_LONG).show();
        startActivity(DetailLaporanActivity.createIntent(getActivity(), reportId));
        dismiss();
        getActivity().finish();
    }

    @Override
    public void showLoading(boolean active) {
        // Returns early when the fragment is not attached, so no progress dialog is shown or
        // dismissed for a detached fragment.
        if (!isAdded()) {
            return;
        }

        if (active) {
            progressDialog.show();
            // Non-cancelable so the back button cannot hide the progress dialog while a request
            // runs.
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Messages that arrive while the fragment is not resumed are dropped, not queued.
        if (isResumed()) {
            showFeedbackMessage(message);
        }
    }

    private void showFeedbackMessage(String message) {
        // Shown as an acknowledge-only ConfirmDialog on the parent fragment manager with the
        // "feedback_message" tag.
        ConfirmDialog.createAcknowledge(requireActivity(), message)
                .show(getParentFragmentManager(), "feedback_message");
    }
}
