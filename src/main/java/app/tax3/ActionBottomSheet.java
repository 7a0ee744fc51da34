/*
 * Bottom sheet with a primary and a secondary button. The primary button dismisses the sheet and
 * then notifies an optional ActionListener; the secondary button only dismisses it. The view is
 * inflated from TwoButtonBarBinding in onCreateView, and the buttons are tinted and wired in
 * onViewCreated, which relies on that binding already existing.
 */
package app.tax3;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding10.TwoButtonBarBinding;

public class ActionBottomSheet extends BottomSheetDialogFragment {
    public interface ActionListener {
        void onAction();
    }

    /**
     * Kept only as a field, not in the arguments bundle, so a sheet recreated by the framework has
     * no listener until setListener is called again. When it is null, confirm just dismisses.
     */
    private ActionListener listener;
    private TwoButtonBarBinding binding;

    public ActionBottomSheet() {
    }

    public static ActionBottomSheet newInstance() {
        Bundle args = new Bundle();
        ActionBottomSheet fragment = new ActionBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TwoButtonBarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.buttonPrimary.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0B45B7")));
        binding.buttonSecondary.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F9FAFF")));

        binding.buttonPrimary.setOnClickListener(this::onConfirmClick);
        binding.buttonSecondary.setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View b) {
        onConfirm();
    }

    protected void onConfirm() {
        dismiss();
        if (listener != null) {
            listener.onAction();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    private void onCancelClick(View v) {
        onCancel();
    }

    protected void onCancel() {
        dismiss();
    }
}
