/*
 * Shows the user's address profile and a tinted status badge, with swipe-to-refresh and dialogs
 * for errors. onViewCreated gets the view model and observes its profile and password LiveData.
 * Each emission goes through AccountStateDispatcher or ProfileStateDispatcher, which call back
 * into setRefreshing, showProfile, showData and showMessage. Loads start from onViewCreated, from
 * onResume and from a pull on the refresher. When the profile carries both a kelurahan name and an
 * RW, showProfile calls updatePassword, and that result comes back through the password stream
 * into showData.
 */
package app.account.profile;

import account.storage.AppPreferences;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.feature.FeatureProviders;
import app.home.binding.ScreenBinding;
import app.oblelia.state.KpdjListState;
import app.oblelia.state.PasswordResult;
import app.pkb.dialog.ExitDialog;
import app.profile3.ProfileViewModel;
import app.profile3.ProfileViewModelImpl;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import model.verification.ProfileState;
import model.verification.RegistrationRecord;
import resources.StringIds;
import util.ColorUtils;

public class ProfileFragment extends Fragment implements ProfileView, AccountView {

    private RegistrationRecord profile;
    /**
     * Created in onCreate, before any view callback can reach showProfile, which dereferences its
     * token.
     */
    private AppPreferences session;
    /**
     * Set in onViewCreated. onResume follows onViewCreated in the lifecycle, and the refresh
     * listener is added after this is set, so loadData finds it assigned.
     */
    private ProfileViewModel viewModel;
    /**
     * Set in onCreateView, and every view method here writes through it. Observers use the view
     * lifecycle owner, so they only run while this view exists.
     */
    private ScreenBinding binding;

    public ProfileFragment() {
        // Required empty public constructor
    }

    private void refreshData() {
        loadData();
    }

    /**
     * Attaches an empty Bundle so requireArguments in onCreate does not throw; the "profile" entry
     * is then absent.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        viewModel.loadProfile();
    }

    private void showBdtInfo(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "bdt_info");
    }

    @Override
    public void showData(PasswordResult result) {
        Log.v("LOG","showData "+result.getLabel());
        binding.label8.setText(result.getDescription());
        // The stored code is prefixed with "#", so it must be hex that Color.parseColor accepts.
        // For example, "FF5722" becomes "#FF5722"; anything else throws IllegalArgumentException.
        int color2 = Color.parseColor("#" + result.getColorCode());
        String alphaColor = ColorUtils.colorWithAlpha(color2, 10);
        // The tinted string from ColorUtils is parsed again and used for both fill and stroke,
        // while the text keeps the untinted color2.
        int color3 = Color.parseColor(alphaColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color3);
        // GradientDrawable takes corner radius and stroke width in pixels, not dp.
        drawable.setCornerRadius(21);
        drawable.setStroke(1, color3);

        binding.bottomBar.setBackground(drawable);
        binding.label8.setText(result.getLabel());
        binding.label8.setTextColor(color2);
    }
    @Override
    public void setRefreshing(boolean refreshing) {
        // Both dispatchers call this, so whichever stream emitted last decides whether the spinner
        // shows.
        binding.refresher.setRefreshing(refreshing);
    }

    @Override
    public void showMessage(String message) {
        // Messages that arrive while the fragment is not resumed are dropped, not queued for
        // later.
        if (isResumed()) {
            showBdtInfo(message);
        }

    }

    /**
     * Observer for the profile stream; the dispatcher applies refreshing first, then the profile,
     * then the error.
     */
    public void onAccountState(ProfileState state) {
        AccountStateDispatcher.dispatchAccountState(this, state);
    }
    public void onProfileState(KpdjListState state) {
        ProfileStateDispatcher.dispatchProfileState(this, state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = AppPreferences.create(getContext());
        profile = (RegistrationRecord) requireArguments().getSerializable("profile");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model outlives view recreation. Observers are tied
        // to the view lifecycle owner, so each recreated view registers once and is handed the
        // latest value at once.
        viewModel = new ViewModelProvider(this).get(ProfileViewModelImpl.class);
        binding.refresher.setOnRefreshListener(() -> {
            refreshData();
        });
        viewModel.getProfileState().observe(
                getViewLifecycleOwner(),
                this::onAccountState
        );

        viewModel.getPasswordState().observe(
                getViewLifecycleOwner(),
                this::onProfileState
        );
        // Runs a load as soon as the observers exist; onResume then calls loadData again, so a
        // first show issues two loads.
        loadData();
    }

    @Override
    public void showProfile(Profile profile) {
        // Overrides the loading flag the dispatcher just applied, so showing a profile clears the
        // spinner.
        binding.refresher.setRefreshing(false);
        session.getToken().getAccessToken();

        // Opens the URL from resources in an external app. With no app to handle ACTION_VIEW,
        // startActivity throws ActivityNotFoundException.
        binding.third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getString(StringIds.linkUrl);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        // getKelurahan itself must not be null here. A null or empty name counts as an incomplete
        // address, which hides the toolbar section, reveals second and routes first to the
        // edit-profile screen.
        if (profile.getKelurahan().getName() == null || profile.getKelurahan().getName().contentEquals("")) {
            binding.toolbar.setVisibility(View.GONE);
            binding.second.setVisibility(View.VISIBLE);
            binding.first.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent i = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator()
                            .getEditProfileIntent(requireActivity());
                    startActivity(i);
                }
            });
        }
        else {
            binding.toolbar.setVisibility(View.VISIBLE);
            binding.second.setVisibility(View.GONE);

            // The full address needs both the kelurahan name and the RW; otherwise the else branch
            // fills in dashes.
            if (profile.getKelurahan().getName() != null && profile.getRw() != null) {

                // The view model fetches the badge for this kelurahan and RW, and the answer
                // reaches showData later.
                if ( profile.getKelurahan().getName() != null || profile.getRw() != null)
                    viewModel.updatePassword(
                            profile.getKelurahan().getName(), profile.getRw()
                    );

                // Each label is set only for a non-null value, so a null field keeps the label's
                // earlier text. getKecamatan, getKota and getProvinsi are dereferenced and must
                // not be null.
                if (profile.getAlamat() != null)
                    binding.label1.setText(profile.getAlamat());

                if (profile.getRt() != null)
                    binding.label6.setText(profile.getRt());

                if (profile.getRw() != null)
                    binding.label7.setText(profile.getRw());

                if (profile.getKecamatan().getName() != null)
                    binding.label3.setText(profile.getKecamatan().getName());

                if (profile.getKelurahan().getName() != null)
                    binding.label4.setText(profile.getKelurahan().getName());

                if (profile.getKota().getName() != null)
                    binding.label2.setText(profile.getKota().getName());

                if (profile.getProvinsi().getName() != null)
                    binding.label5.setText(profile.getProvinsi().getName());
            } else {
                // Reached when the RW is null; label2 and label5 are not reset here and keep
                // whatever they showed before.
                if (profile.getAlamat() != null)
                    binding.label1.setText("" + profile.getAlamat());
                else
                    binding.label1.setText("-");

                binding.label6.setText("-");
                binding.label7.setText("-");
                binding.label3.setText("-");
                binding.label4.setText("-");
            }
        }


    }
}
