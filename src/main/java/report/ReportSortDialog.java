/*
 * Bottom sheet offering four report sort orders as radio buttons. Checking one builds a SortOption
 * with a label, an order index and a field:direction sort string. It sends that option to the
 * activity-scoped FilteredReportViewModel through sortBy and closes the sheet. The window is
 * transparent, and the sheet opens fully expanded except on tablets.
 */
package report;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.laporan.viewmodel.FilteredReportActions;
import app.laporan.viewmodel.FilteredReportViewModel;
import app.common3.ContextUtils;
import app.image.options.ArrayIds;
import app.resource.Ids;
import app.resource.Styles;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.SortOption;

public class ReportSortDialog extends BottomSheetDialogFragment {

    private FilteredReportActions viewModel;

    private RadioButton newestRadio;
    private RadioButton oldestRadio;
    private RadioButton mostCommentedRadio;
    private RadioButton mostLikedRadio;

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onOldestSelected(CompoundButton button, boolean isChecked) {
        // Only the checked event acts, and uncheck events are ignored, so one selection yields one
        // sortBy call.
        if (isChecked) {
            selectOldest();
        }
    }

    private void onNewestSelected(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            selectNewest();
        }
    }

    private void onMostCommentedSelected(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            selectMostCommented();
        }
    }

    private void onMostLikedSelected(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            selectMostLiked();
        }
    }

    private void expandSheet(BottomSheetDialog dialog) {
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * No arguments are needed; the empty bundle is still attached.
     */
    public static ReportSortDialog newInstance() {
        Bundle args = new Bundle();
        ReportSortDialog fragment = new ReportSortDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void selectMostLiked() {
        SortOption option = new SortOption();
        option.setLabel("Paling banyak didukung");
        // Order indices run 0 newest, 1 oldest, 2 most commented, 3 most liked; the sort string is
        // field:direction, here total_likes descending.
        option.setOrder(3);
        option.setSort("total_likes:desc");
        viewModel.sortBy(option);
        // Dismisses right after sending, so the choice takes effect without a confirm step.
        dismiss();
    }

    private void selectMostCommented() {
        SortOption option = new SortOption();
        option.setLabel("Paling banyak komentar");
        option.setOrder(2);
        option.setSort("total_comments:desc");
        viewModel.sortBy(option);
        dismiss();
    }

    private void selectNewest() {
        SortOption option = new SortOption();
        option.setLabel("Paling baru");
        option.setOrder(0);
        // Newest and oldest sort on the same field and differ only in direction.
        option.setSort("reported_at:desc");
        viewModel.sortBy(option);
        dismiss();
    }

    private void selectOldest() {
        SortOption option = new SortOption();
        option.setLabel("Paling lama");
        option.setOrder(1);
        option.setSort("reported_at:asc");
        viewModel.sortBy(option);
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // Clears the window background, leaving only the sheet layout's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // perform listener
        Context ctx = getActivity();
        dialog.setOnShowListener((DialogInterface di) -> {
            onDialogShown(ctx, di);
        });
        return dialog;
    }

    private void onDialogShown(Context context, DialogInterface di) {
        // On phones the sheet opens fully expanded; on tablets it keeps the default state. The
        // cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        if (!ContextUtils.isTablet(context)) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) di;
            expandSheet(bottomSheetDialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Changes the host activity's window, not the dialog's: resize for the keyboard and
        // request it visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        setStyle(STYLE_NORMAL, R.style.bottom_sheet_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Styles.reportSortSheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewModelProvider vmp = new ViewModelProvider(requireActivity());
        // Activity scope: the sort choice reaches the same view model instance the activity and
        // its other fragments use.
        viewModel = vmp.get(FilteredReportViewModel.class);

        newestRadio = view.findViewById(Ids.sortNewest);
        oldestRadio = view.findViewById(Ids.sortOldest);
        mostCommentedRadio = view.findViewById(Ids.sortMostCommented);
        mostLikedRadio = view.findViewById(Ids.sortMostLiked);

        view.findViewById(Ids.closeButton).setOnClickListener(this::onCloseClick);

        // Each radio's handler sorts and dismisses, so checking a radio from code after this point
        // would also trigger sortBy.
        oldestRadio.setOnCheckedChangeListener(this::onOldestSelected);
        newestRadio.setOnCheckedChangeListener(this::onNewestSelected);
        mostCommentedRadio.setOnCheckedChangeListener(this::onMostCommentedSelected);
        mostLikedRadio.setOnCheckedChangeListener(this::onMostLikedSelected);
    }
}
