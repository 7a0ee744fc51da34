/*
 * Shows one identity record's personal details and photos, and lets the user confirm them with a
 * checkbox before going on to a registration screen. newInstance puts the two serializable models
 * into the arguments, and onCreate reads them back from the saved-state bundle or from those
 * arguments. onViewCreated hides the app bar, builds a progress dialog, fills the views and wires
 * the listeners. The submit button gets its click handler only once the checkbox is ticked; that
 * handler opens a RegistrationFragment in the content panel on the back stack, while the primary
 * button pops back.
 */
package garderel.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.image.options.DrawableIds;
import app.res2.CommonStringRes;
import app.res2.DrawableRes;
import app.resources3.IdRes;
import app.resources3.StringRes;
import app.ui.binding5.DetailsPanelBinding;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelId;

public class GarderelDetailFragment extends Fragment {
    private DetailsPanelBinding binding;
    private Context context;
    private ProgressDialog progressDialog;
    private LinearLayout toolbarLayout;
    private JakGarderelId garderelId;
    private GetVerifikasiIdGarderel verifikasi;

    /**
     * The checkbox state decides whether the secondary (submit) button is active, through
     * updateSubmitButton.
     */
    private void setupCheckListener(){
        binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            updateSubmitButton(compoundButton, b);
        });
    }
    /**
     * The primary button acts as a back button, not as a submit.
     */
    private void setupClickListener(){
        binding.primaryButton.setOnClickListener(view -> {
            onBackClicked(view);
        });

    }

    /**
     * Views are filled only when both NIK and swafoto are non-null; otherwise the inflated layout
     * is left as it is.
     */
    private void populateViews(){
        if (garderelId.getNik() != null && garderelId.getSwafoto() != null){
            binding.labelThree.setText(garderelId.getName());
            binding.labelFour.setText(garderelId.getNik());
            binding.labelTwo.setText(garderelId.getKk());
            binding.subtitleText.setText(garderelId.getEmail());
            binding.labelFive.setText(garderelId.getHandphone());
            binding.labelOne.setText(garderelId.getGender());
            // Joins birth with day, month and year, for example birth "X", day 5, month 3, year
            // 2000 gives "X, 5-3-2000".
            String tmp_date_of_birth = garderelId.getBirth() +", " + garderelId.getDay() + "-"
                    + garderelId.getMonth() + "-" + garderelId.getYear();
            binding.titleText.setText(tmp_date_of_birth);
            ViewUtils.setHtmlText(binding.labelSix, context.getString(StringRes.hint_direction));
            // If the verification record has a name and its status equals the completed-title
            // string, both photos come from that record, loaded without cache; in every other case
            // they come from the URLs on garderelId.
            if (verifikasi.getNama() != null){
                if (verifikasi.getStatus().equals(context.getString(CommonStringRes.title_complete))){
                    ImageLoader.loadNoCache(binding.imageTwo, verifikasi.getFotoKtp(), DrawableIds.image_placeholder);
                    ImageLoader.loadNoCache(binding.imageFour, verifikasi.getFotoSelfie(), DrawableIds.image_placeholder);
                } else {
                    ImageLoader.loadUri(binding.imageTwo, Uri.parse(garderelId.getUrlIdentity()), DrawableIds.image_placeholder);
                    ImageLoader.loadUri(binding.imageFour, Uri.parse(garderelId.getUrlSwafotoIdentity()), DrawableIds.image_placeholder);
                }
            } else {
                ImageLoader.loadUri(binding.imageTwo, Uri.parse(garderelId.getUrlIdentity()), DrawableIds.image_placeholder);
                ImageLoader.loadUri(binding.imageFour,Uri.parse(garderelId.getUrlSwafotoIdentity()), DrawableIds.image_placeholder );
            }
            // The selfie view always uses swafoto, which the outer guard has already checked is
            // non-null.
            ImageLoader.loadUri(binding.imageThree, Uri.parse(garderelId.getSwafoto()), DrawableIds.image_placeholder);
        }
    }

    private void submitVerification(View v){
       showPasswordDialog(garderelId, verifikasi);
    }

    /**
     * Until the box is first ticked the submit button has no listener, so taps do nothing; ticking
     * also switches it to the accent background.
     */
    private void updateSubmitButton(CompoundButton checkBox, boolean isChecked){
        if ( isChecked ){
            binding.secondaryButton.setBackgroundResource(DrawableRes.accent_button_background);
            binding.secondaryButton.setClickable(true);
            binding.secondaryButton.setOnClickListener(view -> {
                submitVerification(view);
            });
        } else {
            binding.secondaryButton.setClickable(false);
            binding.secondaryButton.setBackgroundResource(DrawableRes.primary_disabled_button_background);
        }
    }

    /**
     * Pops synchronously, returning to whatever back-stack entry was below this one.
     */
    private void onBackClicked(View view) { getParentFragmentManager().popBackStackImmediate();}

    /**
     * The argument keys must match the ones onCreate reads back.
     */
    public static GarderelDetailFragment newInstance(JakGarderelId garderelId,
                                                    GetVerifikasiIdGarderel verifikasi) {
        Bundle args = new Bundle();
        args.putSerializable("jakGarderelId", garderelId);
        args.putSerializable("getVerifikasiIdGarderel", verifikasi);
        GarderelDetailFragment fragment = new GarderelDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks for an existing registration screen by tag and only creates one if none is present, so
     * repeated taps while it is showing don't stack duplicates.
     */
    private void showPasswordDialog(JakGarderelId garderelId, GetVerifikasiIdGarderel verifikasi){
        FragmentManager fragmentManager = getParentFragmentManager();

        RegistrationFragment registrationFragment =
                (RegistrationFragment) fragmentManager.findFragmentByTag("jakalpukat_fragment_input_password");

        if (registrationFragment == null) {
            registrationFragment = RegistrationFragment.newInstance(garderelId, verifikasi);
            // Replaces the content panel and records the step under the same tag, so pressing back
            // returns to this detail screen.
            fragmentManager
                    .beginTransaction()
                    .replace(IdRes.content_panel, registrationFragment, "jakalpukat_fragment_input_password")
                    .addToBackStack("jakalpukat_fragment_input_password")
                    .commit();
        }
    }

    /**
     * Keeps the app-bar reference so onResume can hide it again when this screen comes back to the
     * front.
     */
    private void setupToolbar(){
        requireActivity().setTitle(StringRes.app_bar_title);
        toolbarLayout = requireActivity().findViewById(IdRes.app_bar_layout);
        toolbarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values from a saved-state bundle take precedence; the arguments fill in only whatever is
        // still null.
        if (savedInstanceState != null) {
            garderelId = (JakGarderelId) savedInstanceState.getSerializable("jakGarderelId");
            verifikasi = (GetVerifikasiIdGarderel) savedInstanceState.getSerializable("getVerifikasiIdGarderel");
        }
        if (garderelId == null) {
            JakGarderelId temp_id = (JakGarderelId) getArguments().getSerializable("jakGarderelId");
            // Builds a new instance from the argument object instead of keeping the argument
            // reference itself.
            garderelId = new JakGarderelId(temp_id);
        }
        if (verifikasi == null) {
            GetVerifikasiIdGarderel temp_id = (GetVerifikasiIdGarderel) getArguments()
                    .getSerializable("getVerifikasiIdGarderel");
            verifikasi = new GetVerifikasiIdGarderel(temp_id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DetailsPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(StringRes.app_bar_title);
        // toolbarLayout is assigned in onViewCreated, which runs before onResume, so it is set
        // here.
        toolbarLayout.setVisibility(View.GONE);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
        // populateViews uses this context for string lookups, so it has to be assigned before that
        // call.
        context = getContext();
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringRes.loading_2));

        // Views are filled before the listeners are attached, so the first listener callbacks see
        // populated content.
        populateViews();
        setupCheckListener();
        setupClickListener();
    }

}
