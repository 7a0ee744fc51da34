/*
 * Collects a NOP through a masked text field and opens the PBB menu for it. The search button
 * starts disabled, and a watcher re-checks the unmasked length on every text change. The mask
 * listener supplies that unmasked text. search passes the unmasked NOP to PbbActivity, or shows an
 * info dialog when it is empty.
 */
package app.pbb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.pkb.dialog.InfoDialog;
import app.res7.TextResIds;
import app.session2.EmptyTextWatcher;
import app.ui.binding10.EditBinding;

import com.santalu.maskara.MaskStyle;
import com.santalu.maskara.Mask;
import com.santalu.maskara.MaskChangedListener;

import id.go.evrazo.smartcity.jaki.pajak.pbb.PbbActivity;

public class PbbListFragment extends Fragment {
    private EditBinding binding;
    private SearchTextWatcher textWatcher;
    private MaskChangedListener maskWatcher;
    /**
     * Holds the tracker created in onViewStateRestored, which only logs the input screen code.
     */
    private LegacyTracker loadingDialog;

    public static PbbListFragment newInstance() {
        Bundle args = new Bundle();

        PbbListFragment fragment = new PbbListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Only the search watcher is detached here. The mask listener stays on the input until the
        // view is gone.
        binding.input.removeTextChangedListener(textWatcher);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.button.setOnClickListener(this::onSearchClick);
        // Disabled until the unmasked input reaches 18 characters.
        binding.button.setEnabled(false);

        textWatcher = new SearchTextWatcher();
        // Added before the mask listener, and it reads maskWatcher, which is assigned two lines
        // later before any text can change.
        binding.input.addTextChangedListener(textWatcher);

        // The mask has 2+2+3+3+3+4+1 = 18 slots, which is where the 18-character threshold comes
        // from.
        Mask mask = new Mask("__ . __ . ___ . ___ . ___ - ____ . _", '_', MaskStyle.COMPLETABLE);
        maskWatcher = new MaskChangedListener(mask);
        binding.input.addTextChangedListener(maskWatcher);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        loadingDialog = LegacyTrackerFactory.create(getActivity());

        loadingDialog.logCode(TextResIds.LOG_PBB_INPUT_SCREEN);
    }

    private void onSearchClick(View view) {
        search();
    }

    /**
     * Overrides only onTextChanged of EmptyTextWatcher, so each keystroke re-evaluates the button.
     */
    class SearchTextWatcher extends EmptyTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSearchButton();
        }
    }

    private void updateSearchButton() {
        String unmaskedText = getInputText();

        int length = unmaskedText.length();

        // For example, 17 unmasked characters leave the button disabled, and filling the 18th slot
        // enables it.
        binding.button.setEnabled(length >= 18);
    }

    private String getInputText() {
        // Returns the text without the dots, spaces and dash the mask inserts.
        return maskWatcher.getUnMasked();
    }

    protected void search() {
        String nop = getInputText();

        // Only an empty NOP is rejected here. The 18-character rule is enforced solely through the
        // button's enabled state.
        if (nop.length() != 0) {
            FragmentActivity activity = getActivity();

            // The unmasked NOP, not the displayed masked text, is handed to the next screen.
            Intent intent = PbbActivity.createMenuIntent(activity, nop);

            startActivity(intent);
        } else {
            showInfoDialog(this.getString(TextResIds.EMPTY_NOP));
        }
    }

    private void showInfoDialog(String message) {
        InfoDialog
                .newInstance(message)
                .show(getParentFragmentManager(), "pbb_list_info");
    }
}
