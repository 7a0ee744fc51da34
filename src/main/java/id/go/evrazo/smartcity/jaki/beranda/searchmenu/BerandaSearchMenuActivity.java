/*
 * Shows a search field above a BerandaFragment list and passes the typed text to it. onCreate
 * inflates the binding, hides the clear icon, focuses the field, attaches the listeners and adds
 * the list fragment. Each text change goes through SearchTextWatcher, which throttles fast typing,
 * and then through filterMenu. filterMenu shows or hides the clear icon and then either clears the
 * list's search or runs it with the trimmed query.
 */
package id.go.evrazo.smartcity.jaki.beranda.searchmenu;

import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.common3.EmptyTextWatcher;

import beranda2.BerandaFragment;

import ui.binding3.CoordinatorSearchBinding;

import app.beranda.resource.IdRes;

import org.slf4j.Logger;

public class BerandaSearchMenuActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(BerandaSearchMenuActivity.class);

    private CoordinatorSearchBinding binding;

    // --start-private-methods--

    private void setupListeners() {
        // The icon empties the field, and that text change then runs through the watcher, which
        // hides the icon and clears the list's search.
        binding.icon.setOnClickListener(this::clearSearchText);
        binding.searchInput.addTextChangedListener(new SearchTextWatcher());
    }

    private void showMenuListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        BerandaFragment slf = (BerandaFragment) fm.findFragmentByTag("beranda_search_menu_list");
        if (slf == null) {
            slf = BerandaFragment.newInstance();
            fm.beginTransaction()
                    .replace(IdRes.container, slf, "beranda_search_menu_list")
                    .commit();
        }
    }

    private void clearSearchText(View view) {
        binding.searchInput.setText("");
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void requestSearchFocus() {
        binding.searchInput.requestFocus();
    }

    /**
     * Does nothing while no fragment carries the list tag, which can happen before the transaction
     * from showMenuListFragment has run, since commit is asynchronous.
     */
    private void filterMenu(SearchTextWatcher textWatcher) {
        FragmentManager fm = getSupportFragmentManager();
        BerandaFragment smlf = (BerandaFragment) fm.findFragmentByTag("beranda_search_menu_list");
        if (smlf == null) {
            return;
        }
        final String query = binding.searchInput.getText().toString().trim();
        final int length = query.length();
        // Example: input of two spaces trims to length 0, which hides the icon and clears the
        // search; "bus" gives 3 and shows the icon.
        binding.icon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        // An empty query is cleared at once, whatever the throttle says.
        if (length < 1) {
            smlf.clearSearch();
            return;
        }
        // Fast changes stop here; the watcher's delayed callback calls this method again with
        // delayPassed set to true.
        if (!textWatcher.isDelayPassed()) {
            return;
        }
        smlf.search(query);
    }

    // --end-private-methods--

    // --start-public-methods--
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BerandaSearchMenuActivity.class);
        return intent;
    }

    // --end-public-methods--

    // --start-lifecycle-methods--
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clearIcon.setOnClickListener(this::onCloseClicked);
        // The field starts empty, so the clear icon starts hidden.
        binding.icon.setVisibility(View.GONE);
        // Posting defers the focus request until the queued message runs, after onCreate has
        // returned.
        binding.getRoot().post(this::requestSearchFocus);
        setupListeners();
        showMenuListFragment();
    }
    // --end-lifecycle-methods--

    // --start-inner-classes--
    private class SearchTextWatcher extends EmptyTextWatcher {

        /**
         * Time of the previous text change, or of construction before the first change.
         */
        private long lastChangeTime;
        private boolean delayPassed;
        /**
         * Marks the delay as passed and reruns the filter; it is posted on the input view and
         * removed again on each new change.
         */
        private final Runnable pendingSearch = () -> {
            delayPassed = true;
            filterMenu(this);
        };

        public SearchTextWatcher() {
            lastChangeTime = System.currentTimeMillis();
        }

        public boolean isDelayPassed() {
            return delayPassed;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final long currentTime = System.currentTimeMillis();
            // Example: changes at 1000 ms and 1150 ms give a delta of 150, so no search; a change
            // at 1400 ms gives 250 and searches. The last change of a fast burst is searched
            // 200 ms after it by a delayed callback.
            final long delta = currentTime - lastChangeTime;
            lastChangeTime = currentTime;
            // search only when more than 200 ms passed since the previous change
            delayPassed = delta > 200;
            // Any callback left from the previous change is dropped before a new one may be
            // posted, so at most one is pending.
            binding.searchInput.removeCallbacks(pendingSearch);
            if (!delayPassed) {
                binding.searchInput.postDelayed(pendingSearch, 200);
            }
            filterMenu(this);
        }
    }
    // --end-inner-classes--


}
