package app.payment.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;

import java.io.Serializable;

import app.res7.StyleResIds;
import app.res7.ViewIds;

import app.ui.binding10.RadioGroupFormBinding;

/**
 * Bottom sheet for filtering the payment history.
 */
public class PaymentHistoryFilterSheet extends BottomSheetDialogFragment {
    private static final Logger LOG = LoggerFactory.getLogger(PaymentHistoryFilterSheet.class);

    private RadioGroupFormBinding binding;
    private PaymentHistoryFilter filter;
    private PaymentHistoryFilterSheet.FilterSheetListener listener;

    /**
     * Handler when the sort radio group changed.
     *
     * @param group     the parent radio group.
     * @param checkedId    the ID of the checked button.
     */
    private void onSortChecked(RadioGroup group, int checkedId) {
        // groupOne holds the sort options. Any other ID, including NO_ID after clearCheck, leaves
        // the sort unchanged.
        if (checkedId == ViewIds.optionTwo) {
            filter.setSort(PaymentHistoryFilter.SortFilter.LARGEST);
        } else if (checkedId == ViewIds.optionFour) {
            filter.setSort(PaymentHistoryFilter.SortFilter.SMALLEST);
        }

        updateApplyButton();
    }

    /**
     * Handler when the status radio group changed.
     *
     * @param group     the parent radio group.
     * @param checkedId    the ID of the checked button.
     */
    private void onStatusChecked(RadioGroup group, int checkedId) {
        // groupTwo holds the status options. Unmatched IDs, including NO_ID, leave the status
        // unchanged.
        if (checkedId == ViewIds.optionThree) {
            filter.setStatus(PaymentHistoryFilter.StatusFilter.PAID);
        } else if (checkedId == ViewIds.optionFive) {
            filter.setStatus(PaymentHistoryFilter.StatusFilter.WAIT);
        } else if (checkedId == ViewIds.optionOne) {
            filter.setStatus(PaymentHistoryFilter.StatusFilter.EXPIRED);
        }

        updateApplyButton();
    }

    /**
     * Handler when reset button clicked.
     *
     * @param view  the button clicked.
     */
    private void onResetClick(View view) {
        // clearCheck calls the change handlers with NO_ID. Those handlers change nothing in the
        // filter but do refresh the tint, so both fields are set to null explicitly below.
        binding.groupTwo.clearCheck();
        binding.groupOne.clearCheck();

        filter.setSort(null);
        filter.setStatus(null);
    }

    /**
     * Handler when the apply button clicked.
     *
     * @param view  the button clicked.
     */
    private void onApplyClick(View view) {
        // Passes the same filter instance that the handlers have changed in place. The listener
        // comes from getActivity and may be null.
        listener.onFilterApplied(filter);

        dismiss();
    }

    /**
     * Creates new instance of the payment filter sheet.
     *
     * @param filter    the payment filter.
     *
     * @return payment history filter sheet.
     */
    public static PaymentHistoryFilterSheet newInstance(PaymentHistoryFilter filter) {
        final Bundle args = new Bundle();
        // A null filter is allowed. onCreate then starts from a new PaymentHistoryFilter.
        args.putSerializable("filter", filter);

        final PaymentHistoryFilterSheet fragment = new PaymentHistoryFilterSheet();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Read the active filter and check the corresponding filter options.
     */
    private void restoreSelection() {
        final PaymentHistoryFilter.SortFilter sortFilter = filter.getSort();
        if (sortFilter != null) {
            // Only LARGEST and SMALLEST map to buttons. Any other value leaves the group
            // unchecked.
            switch (sortFilter) {
                case LARGEST: {
                    binding.optionTwo.setChecked(true);
                    break;
                }
                case SMALLEST: {
                    binding.optionFour.setChecked(true);
                    break;
                }
            }
        }

        final PaymentHistoryFilter.StatusFilter statusFilter = filter.getStatus();
        if (statusFilter != null) {
            switch (statusFilter) {
                case PAID: {
                    binding.optionThree.setChecked(true);
                    break;
                }
                case WAIT: {
                    binding.optionFive.setChecked(true);
                    break;
                }
                case EXPIRED: {
                    binding.optionOne.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Update the apply button background tint color: the active color when both filter
     * groups have a selection, the inactive color otherwise.
     */
    private void updateApplyButton() {
        // Only the tint changes. The button stays clickable whether or not both groups have a
        // selection.
        final boolean hasSort = binding.groupOne.getCheckedRadioButtonId() != View.NO_ID;
        final boolean hasStatus = binding.groupTwo.getCheckedRadioButtonId() != View.NO_ID;

        if (hasSort && hasStatus) {
            binding.submitButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0B45B7")));
        } else {
            binding.submitButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EBF0FE")));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), StyleResIds.Widget_Filter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws if no arguments were set. newInstance always sets a bundle.
        final Bundle bundle = requireArguments();

        final Serializable obj = bundle.getSerializable("filter");
        if (obj == null) {
            filter = new PaymentHistoryFilter();
        } else {
            filter = (PaymentHistoryFilter) obj;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = RadioGroupFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity must implement FilterSheetListener, or this cast throws.
        listener = (FilterSheetListener) getActivity();

        final PaymentHistoryFilterSheet fragment = this;

        // Restores the selection before the change listeners are attached, so setChecked does not
        // run the handlers. The tint is then computed once.
        restoreSelection();
        updateApplyButton();

        binding.groupOne.setOnCheckedChangeListener((group, checkedId) -> fragment.onSortChecked(group, checkedId));
        binding.groupTwo.setOnCheckedChangeListener((group, checkedId) -> fragment.onStatusChecked(group, checkedId));

        binding.statusText.setOnClickListener(resetView -> fragment.onResetClick(resetView));
        binding.submitButton.setOnClickListener(applyView -> fragment.onApplyClick(applyView));
    }

    /**
     * Filter sheet listener.
     */
    public interface FilterSheetListener {
        /**
         * Invoked when filter applied.
         *
         * @param filter    the new active filter.
         */
        void onFilterApplied(PaymentHistoryFilter filter);
    }

}
