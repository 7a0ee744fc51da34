/*
 * Instruction screen between the verification form and selfie capture. It keeps the VerifikasiId
 * handed over by the form and shows the instruction HTML text. Its next button opens
 * SelfieCaptureFragment with that VerifikasiId. onCreate reads the VerifikasiId from saved state
 * when the key is present and otherwise builds one from the argument.
 */
package verifyid3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import res.ColorRes;
import app.res2.IdRes;
import app.res2.StringRes;

import binding.SwafotoInstructionBinding;

import id.go.evrazo.smartcity.jaki.verifyid.model.VerifikasiId;

import app.common3.ViewUtils;

public class VerifikasiSwafotoInstructionFragment extends Fragment {

    private SwafotoInstructionBinding binding;

    private VerifikasiId verifikasi;

    public static VerifikasiSwafotoInstructionFragment newInstance(VerifikasiId verifikasi) {
        Bundle args = new Bundle();
        args.putSerializable("verifikasiId", verifikasi);

        VerifikasiSwafotoInstructionFragment fragment = new VerifikasiSwafotoInstructionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pending transactions are executed first so that a selfie fragment committed by an earlier
     * tap is already findable by tag. Without this, a quick second tap could add a duplicate.
     */
    private void openSelfieCapture(VerifikasiId verifikasi) {
        FragmentManager fragmentManager = getParentFragmentManager();
        String tag = "input_capture_selfie_ktp";
        fragmentManager.executePendingTransactions();
        SelfieCaptureFragment fragment = (SelfieCaptureFragment) fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {

            fragment = SelfieCaptureFragment.newInstance(verifikasi);

            // The back-stack entry added here is the one SelfieCaptureFragment's submit pops.
            fragmentManager.beginTransaction()
                    .replace(IdRes.CONTAINER, fragment, tag)
                    .addToBackStack("fragment_selfie_ktp")
                    .commit();
        }
    }

    private void onSelfieClick(View view) {
        openSelfieCapture(verifikasi);
    }

    private void setupStatusBar() {
        // The title is also set in onResume, which keeps it correct when this screen returns from
        // the back stack.
        requireActivity().setTitle(StringRes.INSTRUCTION_TITLE);

        Window window = requireActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(getResources().getColor(ColorRes.PRIMARY_COLOR));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            verifikasi = (VerifikasiId) savedInstanceState.getSerializable("verifikasiId");
        }

        if (verifikasi == null) {
            // Relies on arguments being present, as they are when the fragment is created through
            // newInstance.
            verifikasi = new VerifikasiId((VerifikasiId) getArguments().getSerializable("verifikasiId"));

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SwafotoInstructionBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(StringRes.INSTRUCTION_TITLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupStatusBar();
        // The application context is used only to read the instruction string.
        Context context = requireActivity().getApplicationContext();

        ViewUtils.setHtmlText(binding.instructionText, context.getString(StringRes.INSTRUCTION_FOOTER));

        binding.nextButton.setOnClickListener(this::onSelfieClick);
    }
}
