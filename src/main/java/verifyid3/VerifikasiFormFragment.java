/*
 * Form screen for verification. It has name (inputOne), NIK (inputTwo), a two-option radio choice
 * and a KTP photo opened via KtpCaptureFragment. updateButtonState recolours the hints and enables
 * submit; the text watchers, the radio group and layout changes of the photo frame all call it.
 * Photo data arrives from the activity-scoped VerifikasiIdViewModel. Submit writes a new
 * VerifikasiId to the ViewModel and replaces this screen with the selfie instruction screen. The
 * host activity must implement VerifikasiFormHost, which resetForm casts to.
 */
package verifyid3;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import binding.FormBinding;

import id.go.evrazo.smartcity.jaki.verifyid.model.VerifikasiId;

import app.verifyid.VerifikasiIdViewModel;

import app.common3.ImageLoader;
import app.common3.EmptyTextWatcher;
import app.common3.ViewUtils;

import app.image.options.DrawableIds;
import res.ColorRes;
import app.res2.DrawableRes;
import app.res2.IdRes;
import app.res2.StringRes;

public class VerifikasiFormFragment extends Fragment {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(VerifikasiFormFragment.class);

    public interface VerifikasiFormHost {}

    private VerifikasiIdViewModel viewModel;

    private FormBinding binding;

    /**
     * Filled only by bindKtpPhoto when the ViewModel delivers a photo; submitForm copies them as
     * they are.
     */
    private String ktpPhotoUrl = "";
    private String ktpFacingIdentity = "";
    /**
     * Set by the radio listener; ktpChoiceValue is also overwritten from getKtpDki whenever a
     * photo is bound.
     */
    public Boolean ktpChoiceMade = false;
    public Boolean ktpChoiceValue = false;

    private boolean canSubmit;

    private Context context;

    private int nikLength;
    private int nameMinLength;

    /**
     * Passing -1 for both makes updateButtonState measure both fields itself.
     */
    private void refreshSubmitButton() {
        updateButtonState(-1, -1);
    }

    /**
     * A negative argument means "read the field's trimmed text length"; callers that already know
     * a length pass it in. Example: a name of "  Ana " gives 3, which is at least nameMinLength of
     * 1, so its hint turns gray; a NIK of 15 digits turns its hint red and keeps submit disabled.
     */
    private void updateButtonState(int inputOne, int inputTwo) {

        if (inputOne < 0) {
            inputOne = binding.inputOne.getText().toString().trim().length();
        }
        if (inputTwo < 0) {
            inputTwo = binding.inputTwo.getText().toString().trim().length();
        }

        if (inputOne >= nameMinLength) {
            binding.subtitleText.setTextColor(Color.GRAY);
        } else {
            binding.subtitleText.setTextColor(Color.RED);
        }
        // The hint colour compares against the literal 16; the enable check below uses nikLength,
        // which onViewCreated sets to 16.
        if (inputTwo == 16) {
            binding.hintText.setTextColor(Color.GRAY);
        } else {
            binding.hintText.setTextColor(Color.RED);
        }

        // All four conditions are required: a radio choice, a name of at least nameMinLength, a
        // NIK of exactly nikLength, and an image view tag whose string equals "changed".
        boolean currentEnabled = (ktpChoiceMade && inputOne >= nameMinLength && inputTwo == nikLength
                && binding.imageView.getTag().toString().equals("changed"));

        canSubmit = currentEnabled;
        binding.submitButton.setEnabled(currentEnabled);

        if (binding.submitButton.isEnabled()) {

            binding.submitButton.setTextColor(getResources().getColor(android.R.color.white));
            binding.submitButton.setBackgroundResource(DrawableRes.BUTTON_ENABLED);

        } else {

            // Only the background changes in the disabled branch; the text colour keeps whatever
            // was last set.
            binding.submitButton.setBackgroundResource(DrawableRes.BUTTON_DISABLED);
        }

        // While no KTP photo has been taken, tapping the image opens the capture screen
        if (binding.imageView.getTag().toString().equals(getString(StringRes.KTP_PHOTO_PROMPT))) {
            binding.imageView.setOnClickListener(this::onKtpPhotoClick);
        }
    }

    /**
     * Runs for every value the ViewModel emits. When the value has a photo, it copies the choice,
     * path and facing flag, sets the tag, loads the preview and shows the section. The retake
     * listener is rebound on every emission so it always edits the latest VerifikasiId.
     */
    private void bindKtpPhoto(VerifikasiId verifikasi) {
        if (verifikasi.getFotoKtp() != null) {
            ktpChoiceValue = verifikasi.getKtpDki();
            binding.imageView.setTag(getString(StringRes.KTP_PHOTO_TAKEN));
            ktpPhotoUrl = verifikasi.getFotoKtp();
            ktpFacingIdentity = verifikasi.getIsFacingIdentity();
            ImageLoader.loadUri(binding.imageView, Uri.parse(ktpPhotoUrl), DrawableIds.PLACEHOLDER);
            binding.optionsLayout.setBackgroundResource(DrawableRes.PHOTO_FRAME);
            binding.sectionLayout.setVisibility(View.VISIBLE);
        }
        binding.iconImage.setOnClickListener(l -> onRetakeKtp(verifikasi, l));
    }

    /**
     * The tag lookup keeps a second instruction fragment from being added while one exists;
     * replace plus addToBackStack lets back return to this form.
     */
    private void openSwafotoInstruction(VerifikasiId verifikasi) {
        FragmentManager fragmentManager = getParentFragmentManager();
        String tag = "verifikasi_swafoto_instruction";

        VerifikasiSwafotoInstructionFragment fragment = (VerifikasiSwafotoInstructionFragment)
                fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {
            fragment = VerifikasiSwafotoInstructionFragment.newInstance(verifikasi);

            fragmentManager.beginTransaction()
                    .replace(IdRes.CONTAINER, fragment, tag)
                    .addToBackStack("fragment_instruction")
                    .commit();
        }
    }

    /**
     * Always starts from an empty VerifikasiId, so the capture screen never receives the earlier
     * photo.
     */
    private void openKtpCapture() {
        VerifikasiId verifikasi = new VerifikasiId();
        FragmentManager fragmentManager = getParentFragmentManager();
        String tag = "verifikasi_foto_ktp_capture";

        KtpCaptureFragment fragment = (KtpCaptureFragment) fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {
            fragment = KtpCaptureFragment.newInstance(verifikasi);

            fragmentManager.beginTransaction()
                    .replace(IdRes.CONTAINER, fragment, tag)
                    .addToBackStack("fragment_ktp")
                    .commit();
        }
    }

    private void onKtpPhotoClick(View view) {
        openKtpCapture();
    }

    /**
     * Clears the preview and resets the tag to the prompt string, so the next updateButtonState
     * attaches the photo click listener again. The photo fields are nulled on the VerifikasiId
     * passed in, which is the object the ViewModel emitted.
     */
    private void onRetakeKtp(VerifikasiId verifikasi, View view) {
        binding.sectionLayout.setVisibility(View.GONE);
        binding.optionsLayout.setBackgroundResource(DrawableRes.PHOTO_EMPTY);
        binding.imageView.setImageResource(0);
        binding.imageView.setTag(getString(StringRes.KTP_PHOTO_PROMPT));
        binding.imageView.setClickable(true);
        verifikasi.setFotoKtp(null);
        verifikasi.setIsFacingIdentity(null);

        bindTextWatchers();
    }

    /**
     * Re-runs the submit check whenever the photo frame's layout changes, for example after the
     * preview loads or is cleared.
     */
    private void onLayoutChanged(@NonNull View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updateButtonState(-1, binding.inputTwo.getText().toString().trim().length());
    }

    private void onSubmitClick(View view) {
        submitForm();
    }

    private void bindTextWatchers() {
        binding.inputOne.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = binding.inputOne.getText().toString().trim().length();
                updateButtonState(length, -1);
            }
        });

        binding.inputTwo.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = binding.inputTwo.getText().toString().trim().length();
                updateButtonState(-1, length);
            }
        });

        binding.optionsLayout.addOnLayoutChangeListener(this::onLayoutChanged);
    }

    public static VerifikasiFormFragment newInstance() {
        Bundle args = new Bundle();
        VerifikasiFormFragment fragment = new VerifikasiFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Name and NIK are stored as raw text, untrimmed, although validation measured trimmed
     * lengths.
     */
    private void submitForm() {
        VerifikasiId verifikasi = new VerifikasiId();
        verifikasi.setKtpDki(ktpChoiceValue);
        verifikasi.setNik(binding.inputTwo.getText().toString());
        verifikasi.setNama(binding.inputOne.getText().toString());

        verifikasi.setFotoKtp(ktpPhotoUrl);
        verifikasi.setIsFacingIdentity(ktpFacingIdentity);

        // The ViewModel is updated before navigating, so bindKtpPhoto also receives this new
        // VerifikasiId.
        viewModel.setVerifikasiId(verifikasi);
        openSwafotoInstruction(verifikasi);
    }

    private void setupToolbar() {
        requireActivity().setTitle(StringRes.VERIFIKASI_TITLE);

        Window window = requireActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Reads colours through the context field, so setupToolbar must run after onViewCreated
        // assigns it.
        window.setStatusBarColor(context.getResources().getColor(ColorRes.PRIMARY_COLOR));
    }

    private void resetForm() {
        // Throws ClassCastException if the host activity does not implement VerifikasiFormHost.
        VerifikasiFormHost host = (VerifikasiFormHost) requireActivity();
        bindTextWatchers();
        canSubmit = false;
        // invalidateOptionsMenu makes the activity rebuild its menu after canSubmit is cleared.
        requireActivity().invalidateOptionsMenu();
        refreshSubmitButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FormBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(StringRes.VERIFIKASI_TITLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = requireActivity().getApplicationContext();

        setupToolbar();

        viewModel = new ViewModelProvider(requireActivity()).get(VerifikasiIdViewModel.class);
        // The activity is the lifecycle owner here, so this observer follows the activity's
        // lifecycle rather than this fragment's view.
        viewModel.getVerifikasiId().observe(requireActivity(), this::bindKtpPhoto);

        binding.submitButton.setOnClickListener(this::onSubmitClick);

        ViewUtils.setHtmlText(binding.footerText, getString(StringRes.VERIFIKASI_FOOTER));

        // Set before resetForm below, because updateButtonState reads both lengths.
        nikLength = 16;
        nameMinLength = 1;

        // The second radio marks the choice as made with value true, and the first marks it made
        // with value false. Any other id, such as -1 after the check is cleared, unsets the choice
        // and leaves the value unchanged.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.secondRadio.getId()) {
                    ktpChoiceValue = ktpChoiceMade = true;
                } else if (checkedId == binding.firstRadio.getId()) {
                    ktpChoiceMade = true;
                    ktpChoiceValue = false;
                } else {
                    ktpChoiceMade = false;
                }
                refreshSubmitButton();
            }
        });

        // Called last, once viewModel, the lengths and the listeners are in place.
        resetForm();
    }
}
