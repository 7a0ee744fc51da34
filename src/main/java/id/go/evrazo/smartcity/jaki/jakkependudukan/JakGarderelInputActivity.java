/*
 * Receives a GetVerifikasiIdGarderel from the "data" extra and places a
 * GarderelVerificationFragment in the container under a fixed tag. It keeps its own copy of the
 * latest JakGarderelId emitted by GarderelStepViewModel. Each child-step callback passes its id to
 * the view model only when the NIK and the field that step produces are both set, and most
 * callbacks then pop the support back stack. Back pops while more than one entry is stacked and
 * otherwise hands control to the verification fragment. setupToolbar runs after context is
 * assigned, because it reads resources through it.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import garderel.ui.GarderelCaptureFragment;
import garderel.ui.GarderelVerificationFragment;
import garderel.ui.JakGarderelCaptureKtpFragment;
import garderel.ui.JakGarderelSwafotoKtpFragment;

import app.cyraria.GarderelStepViewModel;
import resources.ColorRes;
import app.resources3.IdRes;
import app.resources3.StringRes;
import app.ui.binding5.FrameContainerBinding;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelId;

/**
 * Hosts the verification fragment and collects results from the KTP, swafoto and capture fragments
 * into GarderelStepViewModel.
 */
public class JakGarderelInputActivity extends AppCompatActivity implements GarderelVerificationFragment.ActivityCallback,
    JakGarderelCaptureKtpFragment.KtpCaptureCallback, JakGarderelSwafotoKtpFragment.SwafotoKtpCallback, GarderelCaptureFragment.CaptureCallback {

    private FrameContainerBinding binding;
    private Context context;
    private GarderelStepViewModel viewModel;
    private GarderelVerificationFragment fragment;

    /**
     * Read from the "data" extra. It is an empty instance when JakGarderelMainActivity opens input
     * after an unexpected or imperfect verification message.
     */
    private GetVerifikasiIdGarderel verificationData;
    /**
     * Filled only by copyIdData. It stays null until the view model emits an id with section one
     * set.
     */
    private JakGarderelId jakGarderelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FrameContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = getApplicationContext();
        setupToolbar();

        // getSerializableExtra returns null when the extra is missing, and that value is passed on
        // unchanged to the fragment factory.
        verificationData = (GetVerifikasiIdGarderel) getIntent().getSerializableExtra("data");

        viewModel = new ViewModelProvider(this).get(GarderelStepViewModel.class);
        // Each setSelectedId call from the callbacks below reaches copyIdData through this
        // observer while the activity is started.
        viewModel.getSelectedId().observe(this, this::copyIdData);

        showInputFragment(verificationData);
    }

    /**
     * Builds a new object on each emission whose first section is filled. Otherwise the earlier
     * copy stays in jakGarderelId.
     */
    private void copyIdData(JakGarderelId being){
        // Only an id whose first section is filled is copied
        if (being.isSectionOne()){
            // Sixteen fields are copied one setter at a time, then the section flag. A field later
            // added to JakGarderelId is not carried over unless a setter call is added here.
            jakGarderelId = new JakGarderelId();
            jakGarderelId.setName(being.getName());
            jakGarderelId.setNik(being.getNik());
            jakGarderelId.setEmail(being.getEmail());
            jakGarderelId.setBirth(being.getBirth());
            jakGarderelId.setKk(being.getKk());
            jakGarderelId.setDay(being.getDay());
            jakGarderelId.setMonth(being.getMonth());
            jakGarderelId.setYear(being.getYear());
            jakGarderelId.setGender(being.getGender());
            jakGarderelId.setHandphone(being.getHandphone());
            jakGarderelId.setUrlIdentity(being.getUrlIdentity());
            jakGarderelId.setUrlIdentityFacing(being.getUrlIdentityFacing());
            jakGarderelId.setSwafoto(being.getSwafoto());
            jakGarderelId.setUrlSwafotoIdentity(being.getUrlSwafotoIdentity());
            jakGarderelId.setSwafotoFacing(being.getSwafotoFacing());
            jakGarderelId.setUrlSwafotoIdentityFacing(being.getUrlSwafotoIdentityFacing());
            jakGarderelId.setSectionOne(being.isSectionOne());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow follows the same logic as the system back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCaptureComplete(JakGarderelId jakGarderelId) {
        // The id reaches the view model only when both the NIK and the swafoto are set, but the
        // capture fragment is popped either way. Example: a result with a NIK but a null swafoto
        // only pops the back stack.
        if (jakGarderelId.getNik()!=null && jakGarderelId.getSwafoto()!=null){
            viewModel.setSelectedId(jakGarderelId);
        }
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCaptureDiscarded() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onKtpConfirmed(JakGarderelId jakGarderelId) {
        // Unlike the other result callbacks, this one does not pop the back stack, so the KTP
        // fragment stays shown after a valid id is stored.
        if (jakGarderelId.getNik()!=null && jakGarderelId.getUrlIdentity()!=null) {
            viewModel.setSelectedId(jakGarderelId);
        }
    }

    @Override
    public void onKtpMissing() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onSwafotoSaved(JakGarderelId jakGarderelId) {
        // Here the required pair is the NIK and the swafoto-identity URL. The fragment is popped
        // whether or not the id is stored.
        if (jakGarderelId.getNik()!=null && jakGarderelId.getUrlSwafotoIdentity()!=null) {
            viewModel.setSelectedId(jakGarderelId);
        }
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onSwafotoMissing() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        // The verification fragment's transaction is the first back-stack entry, so a count of 2
        // or more means a child step is on top and only that step is popped. With one entry or
        // none, the verification fragment's handleBack decides what happens.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            fragment.handleBack(this, context);
        }
    }

    private void showInputFragment (GetVerifikasiIdGarderel garderel) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, the fragment manager restores the fragment under this tag. The lookup
        // reuses it instead of stacking a second copy.
        fragment = (GarderelVerificationFragment) fragmentManager.findFragmentByTag("jakalpukat_fragment_input");
        if (fragment == null) {
            fragment = GarderelVerificationFragment.newInstance(garderel);
            // Adding this first transaction to the back stack is why onBackPressed compares the
            // count against 1 rather than 0.
            fragmentManager.beginTransaction()
                .replace(IdRes.fragmentContainer, fragment, "jakalpukat_fragment_input")
                .addToBackStack("jakalpukat_fragment_input")
                .commit();
        }
    }

    private void setupToolbar() {
        // The toolbar must be set as the support action bar first, or getSupportActionBar()
        // returns null and the up arrow cannot be enabled.
        setSupportActionBar(binding.header.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar color only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // added first.
        window.setStatusBarColor(context.getResources().getColor(ColorRes.statusBar));
        setTitle(StringRes.inputTitle);
    }

}
