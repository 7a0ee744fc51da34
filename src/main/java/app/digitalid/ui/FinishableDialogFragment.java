/*
 * A non-cancelable dialog with a single text view that closes it. The factory flag decides whether
 * closing only dismisses the dialog or finishes the host activity.
 */
package app.digitalid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.res.misc.StyleRes;

import app.ui.binding7.SubtitleBinding;

public class FinishableDialogFragment extends DialogFragment {

    private SubtitleBinding binding;

    private boolean finishOnDismiss;

    /**
     * Defaults to dismissing only, leaving the activity open.
     */
    public static FinishableDialogFragment newInstance() {
        return newInstanceWithFlag(false);
    }

    public static FinishableDialogFragment newInstanceWithFlag(boolean finishOnDismiss) {
        final Bundle args = new Bundle();
        final FinishableDialogFragment fragment = new FinishableDialogFragment();
        // Kept in the arguments so the choice survives recreation. onCreate reads it back.
        args.putBoolean("finishOnDismiss", finishOnDismiss);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        // Overriding getTheme applies the dialog style for every instance without a setStyle call.
        return StyleRes.dialogTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable off, back presses and outside taps do not close the dialog, so the text
        // click in onCloseClick is the only exit.
        setCancelable(false);
        Bundle bundle = requireArguments();
        finishOnDismiss = bundle.getBoolean("finishOnDismiss");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SubtitleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textView.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        // When true, finishing the activity also removes this dialog with it.
        if (finishOnDismiss) {
            requireActivity().finish();
        } else {
            dismiss();
        }
    }

}
