package verifyid2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding2.ButtonPanelBinding;
import id.go.evrazo.smartcity.jaki.verifyid.VerifyIdMainActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link VerifyIdFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VerifyIdFragment extends Fragment {

    private ButtonPanelBinding binding;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment VerifyIdFragment.
     */
    public static VerifyIdFragment newInstance() {
        // An empty bundle is still attached, so getArguments does not return null for instances
        // made here.
        Bundle args = new Bundle();
        VerifyIdFragment fragment = new VerifyIdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onStartVerifyClicked(View view) {
        openVerifyIdActivity();
    }

    private void openVerifyIdActivity() {
        // finish only schedules the host's teardown, so getActivity and startActivity below still
        // work. The new screen takes the host's place instead of stacking on top of it.
        requireActivity().finish();
        Intent intent = new Intent(getActivity(), VerifyIdMainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ButtonPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the single-space title holds when returning to this screen.
        requireActivity().setTitle(" ");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(" ");

        // binding was set in onCreateView, which runs before this method.
        binding.actionButton.setOnClickListener(this::onStartVerifyClicked);
    }
}
