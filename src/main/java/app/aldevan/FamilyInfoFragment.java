/*
 * Form that collects three family fields and opens the family main screen with them. On every
 * edit, three text watchers re-run applyValidation, which colours each label grey or red, switches
 * the submit button's style and sets canSubmit. submitForm acts only while canSubmit is true; it
 * packs the fields and the category from the arguments into a FamilyInfo. For the EDUCATION
 * category, its own labels and hints are applied before validation runs for the first time.
 */
package app.aldevan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding6.FormBinding;
import app.common3.EmptyTextWatcher;
import app.res.DrawableRes;
import res.StringRes;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;

public class FamilyInfoFragment extends Fragment {

    /**
     * Read from the "category" argument. It is passed on to FamilyInfo at submit time and decides
     * whether the education labels are used.
     */
    private FamilyInfo.Category category;

    private FormBinding binding;

    /**
     * Only applyValidation and onViewCreated write this. It gates submitForm because the submit
     * listener, once set, is never removed.
     */
    private boolean canSubmit;

    private void setEducationHints() {
        binding.footnote.setText(StringRes.calviza_anak_data_ayat3);
        binding.caption.setText(StringRes.calviza_anak_data_sub_text);
        binding.labelOne.setText(StringRes.calviza_anak_data_hint_kk);
        binding.labelThree.setText(StringRes.calviza_anak_data_hint_nik);
        binding.labelTwo.setText(StringRes.calviza_anak_data_hint_name);
        binding.submit.setText(StringRes.calviza_anak_data_submit);
    }

    /**
     * inputOne holds the KK, inputThree the NIK and inputTwo the name, the same mapping
     * applyValidation uses. Values are sent as typed, without the trim that was applied when their
     * lengths were measured.
     */
    private void submitForm() {
        if (canSubmit) {
            FamilyInfo info = new FamilyInfo();
            info.setNik(binding.inputThree.getText().toString());
            info.setKk(binding.inputOne.getText().toString());
            info.setName(binding.inputTwo.getText().toString());
            info.setCategory(category);
            startActivity(CalvizaActivity.createFamilyMainIntent(requireActivity(), info));
        }
    }

    private void refreshValidation() {
        // Measures all three fields. It runs once after the watchers are added, so the initial
        // colours and canSubmit match any text already present.
        applyValidation(-1, -1, -1);
    }

    // A negative length means the current text of that field is measured.
    private void applyValidation(int kkLength, int nikLength, int nameLength) {
        if (kkLength < 0) {
            kkLength = binding.inputOne.getText().toString().trim().length();
        }
        if (nikLength < 0) {
            nikLength = binding.inputThree.getText().toString().trim().length();
        }
        if (nameLength < 0) {
            nameLength = binding.inputTwo.getText().toString().trim().length();
        }
        boolean valid = true;
        // Example: a 16-character KK and a 15-character NIK turn labelOne grey and labelThree red,
        // and canSubmit ends up false.
        if (kkLength == 16) {
            binding.labelOne.setTextColor(Color.GRAY);
        } else {
            binding.labelOne.setTextColor(Color.RED);
        }
        if (nikLength == 16) {
            binding.labelThree.setTextColor(Color.GRAY);
        } else {
            binding.labelThree.setTextColor(Color.RED);
        }
        // A two-character name such as "Al" stays red, while a three-character name turns grey.
        if (nameLength > 2) {
            binding.labelTwo.setTextColor(Color.GRAY);
        } else {
            binding.labelTwo.setTextColor(Color.RED);
        }
        // Both numbers need 16 characters and the name more than two.
        if (kkLength != 16 || nikLength != 16 || nameLength <= 2) {
            valid = false;
        }
        canSubmit = valid;
        if (valid) {
            binding.submit.setTextColor(Color.WHITE);
            binding.submit.setBackgroundResource(DrawableRes.positive_button);
            // The same listener is set again on each valid pass and stays attached after the form
            // turns invalid; from then on, only the canSubmit check in submitForm blocks
            // submission.
            binding.submit.setOnClickListener(this::onSubmitClicked);
        } else {
            binding.submit.setTextColor(Color.GRAY);
            // The invalid state changes only the text colour and the background.
            binding.submit.setBackgroundResource(DrawableRes.negative_button);
        }
    }

    private void onSubmitClicked(View view) {
        this.submitForm();
    }

    private void onCloseClicked(View view) {
        this.requireActivity().finish();
    }

    private void addTextWatchers() {
        // Each watcher passes the fresh trimmed length of its own field and -1 for the other two,
        // so applyValidation reads those two from their inputs.
        binding.inputOne.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // getText already contains the edit, because onTextChanged runs after the text has
                // been replaced.
                int length = FamilyInfoFragment.this.binding.inputOne.getText().toString().trim().length();
                FamilyInfoFragment.this.applyValidation(length, -1, -1);
            }
        });
        binding.inputThree.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                int length = FamilyInfoFragment.this.binding.inputThree.getText().toString().trim().length();
                FamilyInfoFragment.this.applyValidation(-1, length, -1);
            }
        });
        binding.inputTwo.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                int length = FamilyInfoFragment.this.binding.inputTwo.getText().toString().trim().length();
                FamilyInfoFragment.this.applyValidation(-1, -1, length);
            }
        });
    }

    public static FamilyInfoFragment newInstance(FamilyInfo.Category category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        FamilyInfoFragment fragment = new FamilyInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupForm() {
        // Watchers are added before the first validation, so every edit after this point
        // re-validates the form.
        this.addTextWatchers();
        this.refreshValidation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match newInstance; a null category is passed through and skips the
        // education labels.
        this.category = (FamilyInfo.Category)this.requireArguments().getSerializable("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FormBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.logo.setOnClickListener(this::onCloseClicked);
        if (category == FamilyInfo.Category.EDUCATION) {
            this.setEducationHints();
        }

        // Reset before setupForm so that a value left over from an earlier view is not kept;
        // setupForm then computes it again.
        this.canSubmit = false;
        this.setupForm();
    }
}
