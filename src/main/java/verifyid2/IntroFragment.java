package verifyid2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ids.StyleIds;
import app.ui.binding2.TextRowBinding;

/**
 * A simple {@link androidx.fragment.app.DialogFragment} subclass.
 * Use the {@link IntroFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroFragment extends androidx.fragment.app.DialogFragment {

    private TextRowBinding binding;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment IntroFragment.
     */
    public static IntroFragment newInstance() {
        Bundle args = new Bundle();
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void proceedToVerify() {
        // dismiss runs before finish, while the fragment is still attached to its activity.
        dismiss();
        requireActivity().finish();
    }

    private void onProceedClicked(View view) {
        proceedToVerify();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment framework adds the returned
        // root to container itself.
        binding = TextRowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The message text itself is the click target that starts the proceed flow.
        binding.messageText.setOnClickListener(this::onProceedClicked);
    }

    @Override
    public int getTheme() {
        return StyleIds.styleTheme;
    }

}
