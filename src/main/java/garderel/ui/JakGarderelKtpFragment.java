/*
 * Shows the intro for the KTP capture step and, on its button, hands the same JakGarderelId on to
 * the next screen. onCreate takes the id from saved state if present, otherwise from the
 * arguments. On view creation and on every resume, the fragment sets the activity title and hides
 * the activity's info_layout; view creation also recolors the status bar. A tag lookup before
 * navigating keeps repeated taps from stacking a second copy of the next screen.
 */
package garderel.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.res2.DimenRes;
import app.resources3.IdRes;
import app.resources3.StringRes;
import app.ui.binding5.ScrollPanelAltBinding;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelId;

/**
 * Intro screen for the KTP step. Its button opens JakGarderelSwafotoKtpFragment in
 * fragment_container and puts it on the parent's back stack.
 */
public class JakGarderelKtpFragment extends Fragment {
    private ScrollPanelAltBinding binding;
    private Context context;

    private JakGarderelId jakGarderelId;

    /**
     * This view belongs to the activity layout, not to this fragment's binding. It is found in
     * onViewCreated and hidden again on each resume.
     */
    private LinearLayout infoLayout;

    public static JakGarderelKtpFragment newInstance(JakGarderelId jakGarderelId) {
        Bundle args = new Bundle();
        args.putSerializable("jakGarderelId", jakGarderelId);
        JakGarderelKtpFragment fragment = new JakGarderelKtpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (savedInstanceState != null) {
            jakGarderelId = (JakGarderelId) savedInstanceState.getSerializable("jakGarderelId");
        }

        // A saved "jakGarderelId" takes priority. The arguments are read only when nothing was
        // restored, and a new JakGarderelId is built from them.
        if (jakGarderelId == null && bundle != null) {
            final JakGarderelId idGarderel = (JakGarderelId) bundle.getSerializable("jakGarderelId");
            jakGarderelId = new JakGarderelId(idGarderel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollPanelAltBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(StringRes.ver_case_ktp_capture);
        // Hidden again on each resume so the panel stays hidden whenever this screen comes back to
        // the front, such as after the back stack pops to it.
        infoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is also set in onResume; setting it here applies it as soon as the view is
        // built.
        requireActivity().setTitle(StringRes.ver_case_ktp_capture);

        Window window = requireActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint the status bar
        // color.
        window.setStatusBarColor(getResources().getColor(DimenRes.status_bar_color));

        context = getContext();

        // The lookup goes through the activity, so the activity layout must contain info_layout as
        // a LinearLayout for the cast and the visibility calls to succeed.
        infoLayout = (LinearLayout) requireActivity().findViewById(IdRes.info_layout);
        infoLayout.setVisibility(View.GONE);

        binding.actionButton.setOnClickListener(this::onKtpClick);
    }

    private void onKtpClick(View view) {
        showKtpFragment(jakGarderelId);
    }

    private void showKtpFragment(JakGarderelId jakGarderelId) {
        FragmentManager fragmentManager = getParentFragmentManager();
        // Queued transactions run first so the tag lookup sees a commit still pending from an
        // earlier tap.
        fragmentManager.executePendingTransactions();
        JakGarderelSwafotoKtpFragment fragment = (JakGarderelSwafotoKtpFragment) fragmentManager.findFragmentByTag("jakalpukat_fragment_swafoto_ktp");

        // A new fragment is created only when none carries this tag. Replacing fragment_container
        // and adding to the back stack under the same tag means back returns to this intro.
        if (fragment == null) {
            fragment = JakGarderelSwafotoKtpFragment.newInstance(jakGarderelId);
            fragmentManager.beginTransaction()
                    .replace(IdRes.fragment_container, fragment, "jakalpukat_fragment_swafoto_ktp")
                    .addToBackStack("jakalpukat_fragment_swafoto_ktp")
                    .commit();
        }
    }
}
