/*
 * Runs a three-step identity form in a host activity: personal details with two fields of exactly
 * 16 characters, a birth date with a spinner choice, and three photos. Text watchers and the
 * spinner call validateNikFields and validateBirthDate. These set the public step flags and style
 * the step buttons, and the tab and button handlers check the same flags before changing which
 * panels are visible. A photo counts as present only when its image view's tag matches the
 * photo-set string, and URLs from an activity-scoped ViewModel are staged in draftId.
 * collectFormData copies the form into a new submittedId, which goes to the capture or preview
 * fragment pushed onto the back stack. Data that is already verified makes name and NIK read-only
 * and shows the stored photos instead.
 */
package garderel.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.cyraria.GarderelStepViewModel;
import app.ui.binding5.HeaderBinding3;
import app.common3.ImageLoader;
import app.common3.EmptyTextWatcher;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelId;
import image.CaptureLauncher;
import app.image.options.DrawableIds;
import res.DrawableRes;
import resources.ArrayRes;
import resources.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import account.storage.AppPreferences;

import java.util.Calendar;

public class GarderelVerificationFragment extends Fragment {
    private HeaderBinding3 binding;
    private Context context;

    /**
     * Step flags recomputed by the validators and updatePhotoState; they are instance fields, so
     * their values survive while the fragment waits on the back stack and its view is rebuilt.
     */
    public boolean nikStepValid = false;
    public boolean birthDateValid = false;
    public boolean photosComplete = false;
    public boolean optionSelected = false;

    /**
     * Shared with the activity, so a photo chosen on a capture screen reaches this fragment
     * through getSelectedId.
     */
    private GarderelStepViewModel viewModel;
    private ActivityCallback callback;
    /**
     * True only after prefillFromData matched the verified status; it keeps verified photos in
     * place of incoming ones and hides the photo delete overlays.
     */
    private boolean lockedMode;
    private AppPreferences sessionManager;
    private TextView selectedTextView;
    private TextView headerText;
    private LinearLayout toolbarLayout;

    /**
     * Limits set in onViewCreated before setupViews first validates; idLength is the exact trimmed
     * length required for NIK and KK.
     */
    private int idLength;
    private int maxDay;
    private int maxMonth;
    private int minYear;
    private int maxYear;

    private String selectedOption;
    private GetVerifikasiIdGarderel garderelData;
    /**
     * draftId collects photo URLs and facings as they arrive; submittedId is rebuilt from scratch
     * by each collectFormData call and passed to the next screen.
     */
    private JakGarderelId draftId;
    private JakGarderelId submittedId;

    /**
     * Passing -1 for every part makes validateBirthDate read all three fields from the screen;
     * this is used when only the spinner changed.
     */
    private void refreshBirthDateState() {
        validateBirthDate(-1, -1, -1);
    }

    /**
     * A negative argument means the caller had no fresh value, so the text of that field is parsed
     * instead; an empty field stays -1 and fails the day, month or year test.
     */
    private void validateBirthDate(int day, int month, int year) {
        if (day < 0 && binding.editText1.getText().toString().length() > 0) {
            day = Integer.parseInt(binding.editText1.getText().toString());
        }
        if (month < 0 && binding.editText2.getText().toString().length() > 0) {
            month = Integer.parseInt(binding.editText2.getText().toString());
        }
        if (year < 0 && binding.editText4.getText().toString().length() > 0) {
            year = Integer.parseInt(binding.editText4.getText().toString());
        }

        // Bounds are exclusive at both ends for the year: with minYear 1900 and maxYear Y, 1901
        // through Y-1 pass, while 1900 and Y fail. Day is checked only against 1..31 and not
        // against the month, and a real spinner choice is also required.
        this.birthDateValid = optionSelected && day > 0 && day <= maxDay && month > 0 && month <= maxMonth && year > minYear && year < maxYear;
        this.binding.button3.setEnabled(this.birthDateValid);

        // The disabled branch changes only the background, so the text color stays as it was last
        // set.
        if (this.binding.button3.isEnabled()) {
            this.binding.button3.setTextColor(getResources().getColor(android.R.color.white));
            this.binding.button3.setBackgroundResource(DrawableRes.buttonEnabled);
        } else {
            this.binding.button3.setBackgroundResource(DrawableRes.buttonDisabled);
        }
    }

    /**
     * Called on each ViewModel emission. It tries to open step two (which only happens if
     * birthDateValid) and copies each non-null URL with its facing into draftId. The tag it sets
     * is what collectFormData and updatePhotoState later test.
     */
    private void bindPhotoPreviews(JakGarderelId selectedId) {
        showTabTwo();

        // In locked mode the identity and selfie-identity slots come from the verified data rather
        // than from the emitted id; the swafoto slot below is taken from the emission in both
        // modes.
        if (this.lockedMode) {
            showVerifiedPhotos();
        } else {
            if (selectedId.getUrlIdentity() != null) {
                this.binding.imageView1.setTag(getString(resources.StringRes.photoSetTag));
                ImageLoader.loadUri(this.binding.imageView1, Uri.parse(selectedId.getUrlIdentity()), DrawableIds.placeholder);
                this.binding.linearLayout12.setBackgroundResource(DrawableRes.photoFilled);
                this.draftId.setUrlIdentity(selectedId.getUrlIdentity());
                this.draftId.setUrlIdentityFacing(selectedId.getUrlIdentityFacing());
            }

            if (selectedId.getUrlSwafotoIdentity() != null) {
                this.binding.imageView6.setTag(getString(resources.StringRes.photoSetTag));
                ImageLoader.loadUri(this.binding.imageView6, Uri.parse(selectedId.getUrlSwafotoIdentity()), DrawableIds.placeholder);
                this.binding.linearLayout14.setBackgroundResource(DrawableRes.photoFilled);
                this.draftId.setUrlSwafotoIdentity(selectedId.getUrlSwafotoIdentity());
                this.draftId.setUrlSwafotoIdentityFacing(selectedId.getUrlSwafotoIdentityFacing());
            }
        }

        if (selectedId.getSwafoto() != null) {
            this.binding.imageView5.setTag(getString(resources.StringRes.photoSetTag));
            ImageLoader.loadUri(this.binding.imageView5, Uri.parse(selectedId.getSwafoto()), DrawableIds.placeholder);
            this.binding.linearLayout13.setBackgroundResource(DrawableRes.photoFilled);
            this.draftId.setSwafoto(selectedId.getSwafoto());
            this.draftId.setSwafotoFacing(selectedId.getSwafotoFacing());
        }

        // The delete handlers capture this emission, so clearing nulls fields on selectedId, not
        // on draftId; draftId keeps the old URL, but the reset tag keeps collectFormData from
        // copying it.
        this.binding.imageView2.setOnClickListener(view -> this.clearBackPhoto(selectedId, view));
        this.binding.imageView4.setOnClickListener(view -> this.clearFrontPhoto(selectedId, view));
        this.binding.imageView3.setOnClickListener(view -> this.clearSelfiePhoto(selectedId, view));
        this.updatePhotoState();
    }

    /**
     * The tag lookup stops a second capture fragment being pushed while one is already registered
     * under that tag. replace plus addToBackStack lets Back return here, and the view is then
     * rebuilt through onViewCreated.
     */
    private void showKtpFragment(JakGarderelId id) {
        FragmentManager fm = getParentFragmentManager();
        JakGarderelCaptureKtpFragment fragment = (JakGarderelCaptureKtpFragment) fm.findFragmentByTag("jakalpukat_fragment_ktp");
        if (fragment == null) {
            fragment = JakGarderelCaptureKtpFragment.newInstance(id);
            fm.beginTransaction().replace(IdRes.containerId, fragment, "jakalpukat_fragment_ktp").addToBackStack("jakalpukat_fragment_ktp").commit();
        }
    }

    private void showSwafotoInstruction(JakGarderelId id) {
        FragmentManager fm = getParentFragmentManager();
        JakGarderelSwafotoFragment instructionFragment = (JakGarderelSwafotoFragment) fm.findFragmentByTag("jakalpukat_fragment_instruction_swafoto");
        if (instructionFragment == null) {
            instructionFragment = JakGarderelSwafotoFragment.newInstance(id);
            fm.beginTransaction().replace(IdRes.containerId, instructionFragment, "jakalpukat_fragment_instruction_swafoto").addToBackStack("jakalpukat_fragment_instruction_swafoto").commit();
        }
    }

    private void showSwafotoKtpInstruction(JakGarderelId id) {
        FragmentManager fm = getParentFragmentManager();
        JakGarderelKtpFragment instructionFragment = (JakGarderelKtpFragment) fm.findFragmentByTag("jakalpukat_fragment_instruction_swafoto_ktp");
        if (instructionFragment == null) {
            instructionFragment = JakGarderelKtpFragment.newInstance(id);
            fm.beginTransaction().replace(IdRes.containerId, instructionFragment, "jakalpukat_fragment_instruction_swafoto_ktp").addToBackStack("jakalpukat_fragment_instruction_swafoto_ktp").commit();
        }
    }

    /**
     * Same push pattern as the capture screens, but it opens the review screen with both the
     * collected form and the original verification data.
     */
    private void showPreview(JakGarderelId id, GetVerifikasiIdGarderel userData) {
        FragmentManager fm = getParentFragmentManager();
        GarderelDetailFragment previewFragment = (GarderelDetailFragment) fm.findFragmentByTag("jakalpukat_fragment_preview");
        if (previewFragment == null) {
            previewFragment = GarderelDetailFragment.newInstance(id, userData);
            fm.beginTransaction().replace(IdRes.containerId, previewFragment, "jakalpukat_fragment_preview").addToBackStack("jakalpukat_fragment_preview").commit();
        }
    }

    /**
     * Every call builds a new object from the current field text, so edits made after an earlier
     * call are never lost. Birth, day, month and year are copied as raw text without parsing.
     */
    private void collectFormData() {
        this.submittedId = new JakGarderelId();
        this.submittedId.setName(this.binding.editText7.getText().toString());
        this.submittedId.setNik(this.binding.editText8.getText().toString());
        this.submittedId.setKk(this.binding.editText5.getText().toString());
        this.submittedId.setEmail(this.binding.textView9.getText().toString());
        this.submittedId.setHandphone(this.binding.editText6.getText().toString());
        this.submittedId.setGender(this.selectedOption);
        this.submittedId.setBirth(this.binding.editText3.getText().toString());
        this.submittedId.setDay(this.binding.editText1.getText().toString());
        this.submittedId.setMonth(this.binding.editText2.getText().toString());
        this.submittedId.setYear(this.binding.editText4.getText().toString());

        String photoSetTag = getString(resources.StringRes.photoSetTag);
        // A photo URL is copied from draftId only when its view is tagged as set; a slot cleared
        // by a delete handler holds the empty tag and is left null. getTag must not be null here.
        if (this.binding.imageView1.getTag().toString().equals(photoSetTag)) {
            this.submittedId.setUrlIdentity(this.draftId.getUrlIdentity());
            this.submittedId.setUrlIdentityFacing(this.draftId.getUrlIdentityFacing());
        }

        if (this.binding.imageView6.getTag().toString().equals(photoSetTag)) {
            this.submittedId.setUrlSwafotoIdentity(this.draftId.getUrlSwafotoIdentity());
            this.submittedId.setUrlSwafotoIdentityFacing(this.draftId.getUrlSwafotoIdentityFacing());
        }

        if (this.binding.imageView5.getTag().toString().equals(photoSetTag)) {
            this.submittedId.setSwafoto(this.draftId.getSwafoto());
            this.submittedId.setSwafotoFacing(this.draftId.getSwafotoFacing());
        }

        // Marks the details section as filled so the screens that receive this id can tell it came
        // from this form.
        this.submittedId.setSectionOne(true);
    }

    private void collectAndShowKtp() {
        this.collectFormData();
        this.showKtpFragment(this.submittedId);
    }

    private void collectAndShowSwafoto() {
        this.collectFormData();
        this.showSwafotoInstruction(this.submittedId);
    }

    private void collectAndShowSwafotoKtp() {
        this.collectFormData();
        this.showSwafotoKtpInstruction(this.submittedId);
    }

    /**
     * Clears the slot shown in imageView6 (the selfie-identity URL): it hides the delete overlay,
     * restores the empty background and tag, removes the image, and re-runs updatePhotoState so
     * the capture click and submit styling follow.
     */
    private void clearFrontPhoto(JakGarderelId targetId, View view) {
        this.binding.linearLayout11.setVisibility(View.GONE);
        this.binding.linearLayout14.setBackgroundResource(resources.DrawableRes.emptyBackBg);
        // The empty tag is an Integer, so its toString never matches the photo-set string that the
        // state checks compare against.
        this.binding.imageView6.setTag(Integer.valueOf(res.StringRes.emptyTag));
        this.binding.imageView6.setImageResource(0);
        this.binding.imageView6.setClickable(true);
        targetId.setUrlSwafotoIdentity(null);
        targetId.setUrlSwafotoIdentityFacing(null);
        this.updatePhotoState();
    }

    /**
     * Same reset for the swafoto slot in imageView5.
     */
    private void clearSelfiePhoto(JakGarderelId targetId, View view) {
        this.binding.linearLayout10.setVisibility(View.GONE);
        this.binding.linearLayout13.setBackgroundResource(resources.DrawableRes.emptySelfieBg);
        this.binding.imageView5.setTag(Integer.valueOf(res.StringRes.emptyTag));
        this.binding.imageView5.setImageResource(0);
        this.binding.imageView5.setClickable(true);
        targetId.setSwafoto(null);
        targetId.setSwafotoFacing(null);
        this.updatePhotoState();
    }

    /**
     * Same reset for the identity slot in imageView1 (urlIdentity).
     */
    private void clearBackPhoto(JakGarderelId targetId, View view) {
        this.binding.linearLayout9.setVisibility(View.GONE);
        this.binding.linearLayout12.setBackgroundResource(resources.DrawableRes.emptyFrontBg);
        this.binding.imageView1.setTag(Integer.valueOf(res.StringRes.emptyTag));
        this.binding.imageView1.setImageResource(0);
        this.binding.imageView1.setClickable(true);
        targetId.setUrlIdentity(null);
        targetId.setUrlIdentityFacing(null);
        this.updatePhotoState();
    }

    /**
     * Click handlers for the empty photo slots; each one saves the current form before opening its
     * capture screen, so typed values travel with the id.
     */
    private void onKtpClicked(View view) {
        this.collectAndShowKtp();
    }

    private void onSwafotoKtpClicked(View view) {
        this.collectAndShowSwafotoKtp();
    }

    private void onSwafotoClicked(View view) {
        this.collectAndShowSwafoto();
    }

    /**
     * Tab icon handlers; the tab methods they call check the step flags themselves.
     */
    private void onTabOneClicked(View view) {
        this.showTabOne();
    }

    private void onTabThreeClicked(View view) {
        this.showTabThree();
    }

    private void onTabTwoClicked(View view) {
        this.showTabTwo();
    }

    private void onNikConfirmed(View view) {
        this.showNikStep();
    }

    private void onBirthDateConfirmed(View view) {
        this.showBirthDateStep();
    }

    private void onSubmitClicked(View view) {
        this.submitVerification();
    }

    /**
     * Each watcher passes only the trimmed length of the field it watches and -1 for the others,
     * and validateNikFields reads those others itself.
     */
    private void watchTextFields() {
        this.binding.editText7.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int nameLength = GarderelVerificationFragment.this.binding.editText7.getText().toString().trim().length();
                GarderelVerificationFragment.this.validateNikFields(-1, -1, nameLength);
            }
        });

        this.binding.editText8.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int nikLength = GarderelVerificationFragment.this.binding.editText8.getText().toString().trim().length();
                GarderelVerificationFragment.this.validateNikFields(nikLength, -1, -1);
            }
        });

        this.binding.editText5.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int kkLength = GarderelVerificationFragment.this.binding.editText5.getText().toString().trim().length();
                GarderelVerificationFragment.this.validateNikFields(-1, kkLength, -1);
            }
        });
    }

    /**
     * Each birth-date watcher parses its own field, or passes all -1 when that field is empty;
     * validateBirthDate then finds the empty field still -1 and marks the date invalid.
     */
    private void watchBirthDateFields() {
        this.binding.editText1.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (GarderelVerificationFragment.this.binding.editText1.getText().length() > 0) {
                    int day = Integer.parseInt(GarderelVerificationFragment.this.binding.editText1.getText().toString());
                    GarderelVerificationFragment.this.validateBirthDate(day, -1, -1);
                } else {
                    GarderelVerificationFragment.this.validateBirthDate(-1, -1, -1);
                }
            }
        });

        this.binding.editText2.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (GarderelVerificationFragment.this.binding.editText2.getText().length() > 0) {
                    int month = Integer.parseInt(GarderelVerificationFragment.this.binding.editText2.getText().toString());
                    GarderelVerificationFragment.this.validateBirthDate(-1, month, -1);
                } else {
                    GarderelVerificationFragment.this.validateBirthDate(-1, -1, -1);
                }
            }
        });

        this.binding.editText4.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (GarderelVerificationFragment.this.binding.editText4.getText().length() > 0) {
                    int year = Integer.parseInt(GarderelVerificationFragment.this.binding.editText4.getText().toString());
                    GarderelVerificationFragment.this.validateBirthDate(-1, -1, year);
                } else {
                    GarderelVerificationFragment.this.validateBirthDate(-1, -1, -1);
                }
            }
        });
    }

    /**
     * Works out photo presence from the three view tags and leaves the view tags themselves
     * unchanged. An empty slot gets a click that opens its capture screen and has its delete
     * overlay hidden; a filled slot shows its overlay unless locked. photosComplete needs all
     * three.
     */
    private void updatePhotoState() {
        String photoSetTag = getString(resources.StringRes.photoSetTag);
        boolean frontSet = this.binding.imageView1.getTag().toString().equals(photoSetTag);
        boolean backSet = this.binding.imageView6.getTag().toString().equals(photoSetTag);
        boolean selfieSet = this.binding.imageView5.getTag().toString().equals(photoSetTag);

        if (frontSet) {
            if (!this.lockedMode) {
                this.binding.linearLayout9.setVisibility(View.VISIBLE);
            } else {
                this.binding.linearLayout9.setVisibility(View.GONE);
            }
        } else {
            this.binding.imageView1.setOnClickListener(view -> onKtpClicked(view));
            this.binding.linearLayout9.setVisibility(View.GONE);
        }

        if (backSet) {
            if (!this.lockedMode) {
                this.binding.linearLayout11.setVisibility(View.VISIBLE);
            } else {
                this.binding.linearLayout11.setVisibility(View.GONE);
            }
        } else {
            this.binding.imageView6.setOnClickListener(view -> onSwafotoKtpClicked(view));
            this.binding.linearLayout11.setVisibility(View.GONE);
        }

        if (selfieSet) {
            // Extra panels appear only when every photo is present in locked mode;
            // showVerifiedPhotos hides them beforehand.
            if (frontSet && backSet && this.lockedMode) {
                this.binding.linearLayout17.setVisibility(View.VISIBLE);
                this.binding.linearLayout18.setVisibility(View.VISIBLE);
                this.binding.linearLayout1.setVisibility(View.VISIBLE);
                this.binding.linearLayout2.setVisibility(View.VISIBLE);
            }
            // The swafoto overlay is shown whenever that photo is set, including in locked mode,
            // unlike the other two slots.
            this.binding.linearLayout10.setVisibility(View.VISIBLE);
        } else {
            this.binding.imageView5.setOnClickListener(view -> onSwafotoClicked(view));
            this.binding.linearLayout10.setVisibility(View.GONE);
        }

        this.photosComplete = frontSet && backSet && selfieSet;
        // button2 is styled but never disabled here; submitVerification itself checks
        // photosComplete and both step flags before it continues.
        if (this.photosComplete) {
            this.binding.button2.setTextColor(getResources().getColor(android.R.color.white));
            this.binding.button2.setBackgroundResource(DrawableRes.buttonEnabled);
        } else {
            this.binding.button2.setBackgroundResource(DrawableRes.buttonDisabled);
        }
    }

    /**
     * The "data" argument is read back in onCreate; getArguments must be non-null there, which
     * this factory guarantees.
     */
    public static GarderelVerificationFragment newInstance(GetVerifikasiIdGarderel userData) {
        Bundle args = new Bundle();
        args.putSerializable("data", userData);
        GarderelVerificationFragment fragment = new GarderelVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setHeaderTextOne() {
        this.headerText.setText(this.context.getString(resources.StringRes.headerStepOne));
    }

    private void setHeaderTextTwo() {
        this.headerText.setText(this.context.getString(resources.StringRes.headerStepTwo));
    }

    private void setHeaderTextThree() {
        this.headerText.setText(this.context.getString(resources.StringRes.headerStepThree));
    }

    /**
     * Step one panels: linearLayout3 and linearLayout6 visible, both step icons inactive. Always
     * allowed, because these fields are the starting point.
     */
    private void showTabOne() {
        this.setHeaderTextOne();
        this.binding.linearLayout3.setVisibility(View.VISIBLE);
        this.binding.linearLayout5.setVisibility(View.GONE);
        this.binding.linearLayout6.setVisibility(View.VISIBLE);
        this.binding.linearLayout8.setVisibility(View.GONE);
        this.binding.imageView9.setImageResource(resources.DrawableRes.tabInactive);
        this.binding.linearLayout7.setVisibility(View.GONE);
        this.binding.imageView8.setImageResource(resources.DrawableRes.tabInactive);
        this.binding.linearLayout4.setVisibility(View.GONE);
    }

    /**
     * Step two (linearLayout7 and linearLayout4) opens only if birthDateValid; otherwise the call
     * changes nothing.
     */
    private void showTabTwo() {
        if (this.birthDateValid) {
            this.setHeaderTextTwo();
            this.binding.linearLayout3.setVisibility(View.GONE);
            this.binding.linearLayout5.setVisibility(View.GONE);
            this.binding.linearLayout6.setVisibility(View.GONE);
            this.binding.linearLayout8.setVisibility(View.GONE);
            this.binding.imageView9.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout7.setVisibility(View.VISIBLE);
            this.binding.imageView8.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Step three (linearLayout5 and linearLayout8) opens only if nikStepValid; only the imageView9
     * icon is marked active.
     */
    private void showTabThree() {
        if (this.nikStepValid) {
            this.setHeaderTextThree();
            this.binding.linearLayout3.setVisibility(View.GONE);
            this.binding.linearLayout5.setVisibility(View.VISIBLE);
            this.binding.linearLayout6.setVisibility(View.GONE);
            this.binding.linearLayout8.setVisibility(View.VISIBLE);
            this.binding.imageView9.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout7.setVisibility(View.GONE);
            this.binding.imageView8.setImageResource(resources.DrawableRes.tabInactive);
            this.binding.linearLayout4.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the activity's toolbar and header views; headerText must be found before any
     * setHeaderText method runs, and onResume relies on toolbarLayout set here.
     */
    private void setupToolbar() {
        this.requireActivity().setTitle(resources.StringRes.screenTitle);
        Window window = this.requireActivity().getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(this.context.getResources().getColor(ColorRes.statusBarColor));
        this.toolbarLayout = this.requireActivity().findViewById(IdRes.toolbarId);
        this.headerText = this.requireActivity().findViewById(IdRes.headerTextId);
        this.headerText.setText(this.context.getString(resources.StringRes.headerStepOne));
    }

    /**
     * The choice feeds birthDateValid, so every change re-runs the birth-date check.
     */
    private void setupSpinner() {
        this.populateSpinner(this.binding.spinner, ArrayRes.optionsArray, LayoutRes.spinnerOption);
        this.binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view != null) {
                    // The cast assumes the item layout passed to populateSpinner has a TextView as
                    // its root.
                    GarderelVerificationFragment.this.selectedTextView = (TextView) view;
                    // The first entry is the prompt, not a real choice.
                    if (position < 1) {
                        GarderelVerificationFragment.this.selectedTextView.setTextColor(Color.GRAY);
                        GarderelVerificationFragment.this.optionSelected = false;
                    } else {
                        GarderelVerificationFragment.this.selectedTextView.setTextColor(Color.BLACK);
                        GarderelVerificationFragment.this.optionSelected = true;
                        // Returning to the prompt clears optionSelected but keeps the last real
                        // selectedOption, which collectFormData may still send.
                        GarderelVerificationFragment.this.selectedOption = parent.getItemAtPosition(position).toString();
                    }
                    GarderelVerificationFragment.this.refreshBirthDateState();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                GarderelVerificationFragment.this.optionSelected = false;
                GarderelVerificationFragment.this.refreshBirthDateState();
            }
        });
    }

    /**
     * Items come from a string-array resource; the closed view uses the given layout, and the open
     * list uses the platform dropdown row.
     */
    private void populateSpinner(Spinner spinner, int arrayId, int layoutId) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.context, arrayId, layoutId);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Prefills email and phone from the stored profile where present and wires the tab icons and
     * the three step buttons. Because the text watchers are added later in setupViews, this
     * prefill does not trigger validation on its own.
     */
    private void bindUserProfile() {
        UserProfile profile = this.sessionManager.getUserProfile();

        if (profile.getEmail() != null) {
            this.binding.textView9.setText(profile.getEmail());
        }

        if (profile.getPhoneNumber() != null) {
            this.binding.editText6.setText(profile.getPhoneNumber());
        }

        this.binding.imageView7.setOnClickListener(view -> this.onTabOneClicked(view));
        this.binding.imageView9.setOnClickListener(view -> this.onTabThreeClicked(view));
        this.binding.imageView8.setOnClickListener(view -> this.onTabTwoClicked(view));
        this.binding.button1.setOnClickListener(view -> this.onNikConfirmed(view));
        this.binding.button3.setOnClickListener(view -> this.onBirthDateConfirmed(view));
        this.binding.button2.setOnClickListener(view -> this.onSubmitClicked(view));
    }

    /**
     * The host activity must implement ActivityCallback or the cast throws. After the watchers are
     * attached, the explicit refreshes validate text that was set earlier by the profile and the
     * verified prefill.
     */
    private void setupViews() {
        this.callback = (ActivityCallback) this.requireActivity();
        this.watchTextFields();
        this.watchBirthDateFields();
        this.updatePhotoState();
        this.requireActivity().invalidateOptionsMenu();
        this.refreshNikState();
        this.refreshBirthDateState();
    }

    /**
     * Shows the stored identity and selfie photos with caching bypassed and tags them as set.
     * Their URLs go into draftId with fixed facings, BACK for identity and FRONT for
     * selfie-identity. All delete overlays and the extra locked panels are hidden.
     */
    private void showVerifiedPhotos() {
        this.binding.imageView1.setTag(getString(resources.StringRes.photoSetTag));
        ImageLoader.loadNoCache(this.binding.imageView1, this.garderelData.getFotoKtp(), DrawableIds.placeholder);
        this.binding.linearLayout12.setBackgroundResource(DrawableRes.photoFilled);
        this.draftId.setUrlIdentity(this.garderelData.getFotoKtp());
        this.draftId.setUrlIdentityFacing("BACK");

        this.binding.imageView6.setTag(getString(resources.StringRes.photoSetTag));
        ImageLoader.loadNoCache(this.binding.imageView6, this.garderelData.getFotoSelfie(), DrawableIds.placeholder);
        this.binding.linearLayout14.setBackgroundResource(DrawableRes.photoFilled);
        this.draftId.setUrlSwafotoIdentity(this.garderelData.getFotoSelfie());
        this.draftId.setUrlSwafotoIdentityFacing("FRONT");

        this.binding.linearLayout17.setVisibility(View.GONE);
        this.binding.linearLayout18.setVisibility(View.GONE);
        this.binding.linearLayout1.setVisibility(View.GONE);
        this.binding.linearLayout2.setVisibility(View.GONE);
        this.binding.linearLayout9.setVisibility(View.GONE);
        this.binding.linearLayout11.setVisibility(View.GONE);
    }

    /**
     * Only name and NIK are locked; KK and the other fields stay editable even when verified.
     */
    private void prefillFromData() {
        // Already verified data is shown read-only.
        if (this.garderelData.getNama() != null && this.garderelData.getStatus().equals(this.context.getString(res.StringRes.statusVerified))) {
            this.lockedMode = true;

            this.binding.editText7.setText(this.garderelData.getNama());
            this.binding.editText7.setTextColor(Color.GRAY);
            this.binding.editText7.setFocusable(true);
            this.binding.editText7.setFocusableInTouchMode(true);
            // TYPE_NULL means no text input through the keyboard. The field can still take
            // focus, but its value cannot be typed over.
            this.binding.editText7.setInputType(InputType.TYPE_NULL);

            this.binding.editText8.setText(this.garderelData.getNik());
            this.binding.editText8.setTextColor(Color.GRAY);
            this.binding.editText8.setFocusable(true);
            this.binding.editText8.setFocusableInTouchMode(true);
            this.binding.editText8.setInputType(InputType.TYPE_NULL);

            this.showVerifiedPhotos();
        }
    }

    /**
     * Data comes first from the saved state bundle and otherwise from the arguments, where a new
     * object is built from the argument value. The preferences helper is created once per
     * instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.draftId = new JakGarderelId();
        if (savedInstanceState != null) {
            this.garderelData = (GetVerifikasiIdGarderel) savedInstanceState.getSerializable("data");
        }
        if (this.garderelData == null) {
            GetVerifikasiIdGarderel argData = (GetVerifikasiIdGarderel) this.getArguments().getSerializable("data");
            this.garderelData = new GetVerifikasiIdGarderel(argData);
        }
        if (this.sessionManager == null) {
            this.sessionManager = AppPreferences.create(this.requireActivity().getApplication());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = HeaderBinding3.bind(inflater.inflate(LayoutRes.garderelForm, container, false));
        return this.binding.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.requireActivity().setTitle(resources.StringRes.screenTitle);
        this.toolbarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters: the toolbar must exist before the header text is set, prefillFromData must
     * set lockedMode before any photo binding, and the limits must be set before setupViews
     * validates.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = this.getContext();
        // This is reset on every new view, before prefillFromData decides it again from
        // garderelData.
        this.lockedMode = false;

        this.setupToolbar();
        this.bindUserProfile();
        this.setupSpinner();
        this.prefillFromData();

        this.viewModel = new ViewModelProvider(this.requireActivity()).get(GarderelStepViewModel.class);
        // LiveData delivers to this observer only once the view lifecycle is started, which is
        // after this method has finished.
        this.viewModel.getSelectedId().observe(this.getViewLifecycleOwner(), selectedId -> bindPhotoPreviews(selectedId));

        this.idLength = 16;
        this.maxDay = 31;
        this.maxMonth = 12;
        this.minYear = 1900;
        Calendar calendar = Calendar.getInstance();
        this.maxYear = calendar.get(Calendar.YEAR);

        // On a fresh instance both flags are false and nothing changes; after returning from a
        // pushed screen, the kept flags reopen step two with its photos.
        this.showBirthDateStep();
        this.setupViews();
    }

    /**
     * Handler for button1, which is enabled only when nikStepValid; the else branch falls back to
     * the step-two layout without checking the birth date.
     */
    private void showNikStep() {
        if (this.nikStepValid) {
            this.setHeaderTextThree();
            this.binding.linearLayout6.setVisibility(View.GONE);
            this.binding.imageView9.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout8.setVisibility(View.VISIBLE);
            this.binding.imageView8.setImageResource(resources.DrawableRes.tabInactive);
            this.binding.linearLayout3.setVisibility(View.GONE);
            this.binding.linearLayout5.setVisibility(View.VISIBLE);
        } else {
            this.setHeaderTextTwo();
            this.binding.linearLayout6.setVisibility(View.GONE);
            this.binding.linearLayout8.setVisibility(View.GONE);
            this.binding.imageView9.setImageResource(resources.DrawableRes.tabActive);
            this.binding.imageView8.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout3.setVisibility(View.GONE);
            this.binding.linearLayout5.setVisibility(View.GONE);
            this.binding.linearLayout7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires all three flags. It switches to the step-two layout, rebuilds submittedId, and
     * pushes the preview with it and the verification data.
     */
    private void submitVerification() {
        if (this.nikStepValid && this.birthDateValid && this.photosComplete) {
            this.setHeaderTextTwo();
            this.binding.linearLayout6.setVisibility(View.GONE);
            this.binding.imageView9.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout8.setVisibility(View.GONE);
            this.binding.imageView8.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout3.setVisibility(View.GONE);
            this.binding.linearLayout5.setVisibility(View.GONE);
            this.binding.linearLayout7.setVisibility(View.VISIBLE);
            this.collectFormData();
            this.showPreview(this.submittedId, this.garderelData);
        }
    }

    /**
     * Handler for button3 and the restore in onViewCreated; both step flags are needed, so a valid
     * date alone does not advance.
     */
    private void showBirthDateStep() {
        if (this.nikStepValid && this.birthDateValid) {
            this.setHeaderTextTwo();
            this.binding.linearLayout6.setVisibility(View.GONE);
            this.binding.imageView9.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout8.setVisibility(View.GONE);
            this.binding.imageView8.setImageResource(resources.DrawableRes.tabActive);
            this.binding.linearLayout7.setVisibility(View.VISIBLE);
            this.binding.linearLayout3.setVisibility(View.GONE);
            this.binding.linearLayout5.setVisibility(View.GONE);
            this.binding.linearLayout4.setVisibility(View.VISIBLE);
        }
    }

    private void refreshNikState() {
        this.validateNikFields(-1, -1, -1);
    }

    /**
     * Example: name "Ana" (3 chars), NIK of 15 characters and KK of 16 gives a gray name label, a
     * red NIK label (textView7) and a gray KK label; nikStepValid is false, so button1 is disabled
     * and gray.
     */
    private void validateNikFields(int nikLength, int kkLength, int nameLength) {
        if (nameLength < 0) {
            nameLength = this.binding.editText7.getText().toString().trim().length();
        }
        if (nikLength < 0) {
            nikLength = this.binding.editText8.getText().toString().trim().length();
        }
        if (kkLength < 0) {
            kkLength = this.binding.editText5.getText().toString().trim().length();
        }

        if (nameLength > 2) {
            this.binding.textView6.setTextColor(Color.GRAY);
        } else {
            this.binding.textView6.setTextColor(Color.RED);
        }

        if (nikLength == this.idLength) {
            this.binding.textView7.setTextColor(Color.GRAY);
        } else {
            this.binding.textView7.setTextColor(Color.RED);
        }

        if (kkLength == this.idLength) {
            this.binding.textView4.setTextColor(Color.GRAY);
        } else {
            this.binding.textView4.setTextColor(Color.RED);
        }

        this.nikStepValid = nameLength > 2 && nikLength == this.idLength && kkLength == this.idLength;
        this.binding.button1.setEnabled(this.nikStepValid);

        if (this.binding.button1.isEnabled()) {
            this.binding.button1.setTextColor(Color.WHITE);
            this.binding.button1.setBackgroundResource(DrawableRes.buttonEnabled);
        } else {
            this.binding.button1.setTextColor(Color.GRAY);
            this.binding.button1.setBackgroundResource(DrawableRes.buttonDisabled);
        }
    }

    /**
     * Called by the host for the back key; it moves from step two to step three, then from step
     * three to step one, and on step one opens the capture screen and closes the activity. If none
     * of these panels is visible, nothing happens.
     */
    public void handleBack(Activity activity, Context context) {
        if (this.binding.linearLayout7.getVisibility() == View.VISIBLE) {
            this.showTabThree();
        } else if (this.binding.linearLayout8.getVisibility() == View.VISIBLE) {
            this.showTabOne();
        } else if (this.binding.linearLayout6.getVisibility() == View.VISIBLE) {
            CaptureLauncher.launchCapture(this.requireActivity(), this.context);
            activity.finish();
        }
    }

    /**
     * Empty type the host activity must implement; setupViews casts the activity to it.
     */
    public interface ActivityCallback {
    }
}
