/*
 * Collects plate parts from two inputs and passes the built plate to the host activity through
 * SearchListener. A PlateTextWatcher on phoneInput and emailInput re-checks submitButton after
 * each change, and the searchButton click runs submitSearch. The host activity must implement
 * SearchListener, since onViewCreated casts it.
 */
package app.pkb.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.res7.TextResIds;
import app.res7.ViewIds;
import app.ui.binding10.FormBinding3;

import app.pkb.dialog.InfoDialog;

import java.util.Locale;

public class PlateInputFragment extends Fragment {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(PlateInputFragment.class);

    private FormBinding3 binding;
    private PlateTextWatcher watcher;
    private LegacyTracker tracker;

    private SearchListener parent;

    public static PlateInputFragment newInstance() {
        Bundle args = new Bundle();

        PlateInputFragment fragment = new PlateInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onSearchClick(View v) {
        submitSearch();
    }

    private void showMessage(String message) {
        InfoDialog dialog = InfoDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "pkb_info");
    }

    /**
     * Only phoneInput decides; it is trimmed, so an input of spaces alone keeps the button
     * disabled.
     */
    private void updateSearchButton() {
        String noKtp = binding.phoneInput.getText().toString().trim();

        boolean isEnable = noKtp.length() > 0;

        binding.submitButton.setEnabled(isEnable);
    }

    protected void submitSearch() {
        // Here the inputs aren't trimmed. With phoneInput "1234" and emailInput "abc" the plate is
        // "B 1234 ABC"; with emailInput empty it is "B 1234".
        String telp = binding.phoneInput.getText().toString();
        String nopol = binding.emailInput.getText().toString();
        // An empty phoneInput shows the required-plate message and stops before parent is used.
        if (telp.isEmpty()) {
            showMessage(getString(TextResIds.plateNumberRequired));
            return;
        }

        String plate;
        if (nopol.isEmpty()) {
            plate = String.format(Locale.ENGLISH, "%s %s", "B", telp);
        } else {
            plate = String.format(Locale.ENGLISH, "%s %s %s", "B", telp, nopol);
        }
        // Passes null first and the upper-cased plate second.
        parent.onSearch(null, plate.toUpperCase(Locale.ENGLISH));
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FormBinding3.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching the watcher stops text changes from reaching updateSearchButton after the view
        // is torn down.
        binding.nameInput.removeTextChangedListener(watcher);
        binding.phoneInput.removeTextChangedListener(watcher);
        binding.emailInput.removeTextChangedListener(watcher);
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click listener is found by id on the root view, separately from
        // binding.submitButton, whose enabled state the watcher manages.
        view.findViewById(ViewIds.searchButton).setOnClickListener(v -> onSearchClick(v));

        // Starts disabled because the watcher only runs on a change, not on the initial text.
        binding.submitButton.setEnabled(false);

        watcher = new PlateTextWatcher();
        binding.phoneInput.addTextChangedListener(watcher);
        binding.emailInput.addTextChangedListener(watcher);

        binding.formLayout.setVisibility(View.GONE);

        // The cast throws ClassCastException if the host activity doesn't implement
        // SearchListener.
        parent = (SearchListener) getActivity();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Logged on every view-state restore, not once per fragment.
        tracker = LegacyTrackerFactory.create(getActivity());
        tracker.logCode(TextResIds.pkbSearchScreen);
    }

    /**
     * Inner so each callback can call updateSearchButton on this fragment.
     */
    class PlateTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no-op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSearchButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no-op
        }

    }

    public interface SearchListener {
        void onSearch(String name, String nik);
    }
}
