/*
 * Search screen whose results come from a fragment chosen by the "type" extra: global, lrt, mrt or
 * quaratra. onCreate fills the search box from an optional "query" extra, which only
 * createGlobalIntent supplies. It then wires the input and its two buttons, and showSearchFragment
 * installs the fragment, sets the hint and keeps the fragment as searchFragment. Pressing the
 * keyboard's search action sends the trimmed text to searchFragment.onQueryChanged, so keyboard
 * searches reach a fragment only after showSearchFragment has run.
 */
package id.go.evrazo.smartcity.transport.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.lrt.ui.LrtStationFragment;

import app.transport.ui.BusStopListFragment;

import mrt.ui.MrtStationFragment;

import app.transport.TransportHomeFragment;
import app.transport.QueryListener;

import app.res5.StringIds;
import app.res5.ViewIds;

import app.ui.binding9.AppBarSearchBinding;

public class TransportSearchActivity extends AppCompatActivity {

    private AppBarSearchBinding binding;
    private String searchType;
    private String query;
    /**
     * Set by whichever show helper ran. It stays null for an unknown type, and in that case
     * keyboard searches are dropped.
     */
    private QueryListener searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppBarSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        searchType = getIntent().getStringExtra("type");
        query = getIntent().getStringExtra("query");

        // The watcher that toggles backButton is only registered later, in setupListeners, so this
        // setText does not update it. backButton's visibility is therefore set by hand to match.
        if (query != null) {
            binding.searchInput.setText(query);
            binding.backButton.setVisibility(View.VISIBLE);
        } else {
            binding.backButton.setVisibility(View.GONE);
            binding.searchInput.requestFocus();
        }

        setupListeners();

        showSearchFragment();
    }

    private void setupListeners() {
        // Going by the wiring, clearButton closes the activity through onBackClick, while
        // backButton, wired below to onClearClick, empties the input.
        binding.clearButton.setOnClickListener(this::onBackClick);

        binding.searchInput.setOnEditorActionListener(this::onEditorAction);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button that empties the input is shown only while there is text
                boolean hasText = binding.searchInput.getText().length() > 0;

                binding.backButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.backButton.setOnClickListener(this::onClearClick);
    }

    private void hideKeyboard() {
        // Hiding the keyboard needs the focused view's window token. With nothing focused, the
        // keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onBackClick(View view) {
        finish();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false, so the TextView runs its default handling for them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = binding.searchInput.getText().toString().trim();

            // Example: "  mrt  " is sent as "mrt". "   " trims to empty and is dropped; the action
            // is still consumed and the keyboard is not hidden.
            if (text.length() > 0) {
                if (searchFragment != null) {
                    searchFragment.onQueryChanged(text);

                    hideKeyboard();
                }
            }

            return true;
        }

        return false;
    }

    private void onClearClick(View view) {
        // Setting empty text fires onTextChanged, which hides backButton again; requesting focus
        // keeps the user in the box.
        binding.searchInput.setText("");
        binding.searchInput.requestFocus();
    }

    private void showSearchFragment() {
        // A missing "type" extra makes this switch throw NullPointerException. An unknown value
        // leaves searchFragment null and shows no hint.
        switch (searchType) {
            case "global":
                showGlobalSearch();
                break;

            case "lrt":
                showLrtSearch();
                break;

            case "mrt":
                showMrtSearch();
                break;

            case "quaratra":
                showQuaratraSearch();
                break;
        }
    }

    public static Intent createGlobalIntent(Context context, String query) {
        Intent intent = new Intent();

        intent.putExtra("type", "global");
        // query may be null. onCreate then leaves the box empty, hides backButton and focuses the
        // input.
        intent.putExtra("query", query);

        intent.setClass(context, TransportSearchActivity.class);

        return intent;
    }

    public static Intent createLrtIntent(Context context) {
        Intent intent = new Intent();

        intent.putExtra("type", "lrt");

        intent.setClass(context, TransportSearchActivity.class);

        return intent;
    }

    public static Intent createQuaratraIntent(Context context) {
        Intent intent = new Intent();

        intent.putExtra("type", "quaratra");

        intent.setClass(context, TransportSearchActivity.class);

        return intent;
    }

    public static Intent createMrtIntent(Context context) {
        Intent intent = new Intent();

        intent.putExtra("type", "mrt");

        intent.setClass(context, TransportSearchActivity.class);

        return intent;
    }

    private void showGlobalSearch() {
        binding.searchInput.setHint(StringIds.globalSearchHint);

        FragmentManager fm = getSupportFragmentManager();

        TransportHomeFragment fragment = (TransportHomeFragment) fm.findFragmentByTag("transport_global_search");

        if (fragment == null) {
            fragment = TransportHomeFragment.newInstance();
            // Called on the new fragment before the commit runs, so the query is handed over
            // before the fragment is attached. A fragment found by tag after recreation is not
            // given the query again.
            fragment.onQueryChanged(query);

            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "transport_global_search").commit();
        }

        // Assigned even when the fragment was restored by tag, so keyboard searches reach the
        // instance that is on screen.
        searchFragment = fragment;
    }

    private void showLrtSearch() {
        binding.searchInput.setHint(StringIds.stationSearchHint);

        FragmentManager fm = getSupportFragmentManager();

        // LRT and MRT share the station hint but use separate tags, so a restored fragment of one
        // type is never mistaken for the other.
        LrtStationFragment fragment = (LrtStationFragment) fm.findFragmentByTag("lrt_search_schedule");

        if (fragment == null) {
            fragment = LrtStationFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "lrt_search_schedule").commit();
        }

        searchFragment = fragment;
    }

    private void showQuaratraSearch() {
        binding.searchInput.setHint(StringIds.quaratraSearchHint);

        FragmentManager fm = getSupportFragmentManager();

        BusStopListFragment fragment = (BusStopListFragment) fm.findFragmentByTag("mt_search_schedule");

        if (fragment == null) {
            fragment = BusStopListFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "mt_search_schedule").commit();
        }

        searchFragment = fragment;
    }

    private void showMrtSearch() {
        binding.searchInput.setHint(StringIds.stationSearchHint);

        FragmentManager fm = getSupportFragmentManager();

        MrtStationFragment fragment = (MrtStationFragment) fm.findFragmentByTag("mrt_search_schedule");

        if (fragment == null) {
            fragment = MrtStationFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "mrt_search_schedule").commit();
        }

        searchFragment = fragment;
    }
}
