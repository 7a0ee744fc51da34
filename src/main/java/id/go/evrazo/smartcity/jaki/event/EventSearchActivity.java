/*
 * Provides a search bar whose text drives an EventSearchFragment. onCreate fills the input from
 * the query extra, attaches the listeners, and adds the fragment with the twitter extra and that
 * initial query. A text watcher shows leadingIcon, which clears the input, only while the trimmed
 * text is non-empty; trailingIcon closes the activity. A search or go key forwards the trimmed
 * text to the fragment found by its tag once it has at least three characters, then hides the
 * keyboard.
 */
package id.go.evrazo.smartcity.jaki.event;

import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.SearchBarBinding;

import app.res4.ViewRes;

import app.event.ui2.EventSearchFragment;

public class EventSearchActivity extends AppCompatActivity {
    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(EventSearchActivity.class);

    private SearchBarBinding binding;

    private String query;
    private String twitter;

    /**
     * Works from the query extra, not the live text. A null or empty query focuses the input and
     * hides the clear icon; anything else shows it.
     */
    private void updateClearButton() {
        if (query == null || query.length() == 0) {
            binding.searchInput.requestFocus();
            binding.leadingIcon.setVisibility(View.GONE);
        } else {
            binding.leadingIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listeners are attached on every creation, but the initial clear-icon state is only set when
     * the flag is true.
     */
    private void setupListeners(boolean updateClearButton) {
        binding.trailingIcon.setOnClickListener(this::onBackClick);
        binding.leadingIcon.setOnClickListener(this::onClearClick);
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trims before testing, so input of only spaces counts as empty and hides the
                // clear icon.
                boolean empty = binding.searchInput.getText().toString().trim().length() == 0;
                binding.leadingIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (updateClearButton) {
            updateClearButton();
        }
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showSearchFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        EventSearchFragment searchFragment = (EventSearchFragment) fragmentManager.findFragmentByTag("event_search_fragment");
        if (searchFragment == null) {
            searchFragment = EventSearchFragment.newInstance(twitter);

            fragmentManager.beginTransaction().replace(ViewRes.container, searchFragment, "event_search_fragment").commit();

            // The initial query is handed over only when the fragment is newly created; a restored
            // fragment is not given the query again.
            searchFragment.setQuery(query);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onClearClick(View view) {
        clearQuery();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returns false for other actions, such as done, so the default editor handling still
        // runs.
        boolean handled = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO;
        if (handled) {
            performSearch();
        }
        return handled;
    }

    public static Intent newIntent(Context context, String twitter, String query) {
        Intent intent = new Intent();
        intent.setClass(context, EventSearchActivity.class);
        intent.putExtra("query", query);
        intent.putExtra("twitter", twitter);
        return intent;
    }

    private void clearQuery() {
        // setText notifies the text watcher, which then hides the clear icon because the text is
        // empty.
        binding.searchInput.setText("");
    }

    private void performSearch() {
        String text = binding.searchInput.getText().toString().trim();
        FragmentManager fragmentManager = getSupportFragmentManager();
        EventSearchFragment searchFragment = (EventSearchFragment) fragmentManager.findFragmentByTag("event_search_fragment");
        // Searches only start from three characters on
        if (text.length() >= 3 && searchFragment != null) {
            // For example, input " ab " trims to "ab" of length 2, so nothing is sent and the
            // keyboard stays open; "abc" is sent.
            searchFragment.setQuery(text);
            hideKeyboard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        // extras is used without a null check, so the intent must carry extras, as newIntent
        // always does.
        query = extras.getString("query");
        twitter = extras.getString("twitter");
        binding.searchInput.setText(query);

        setupListeners(savedInstanceState == null);

        showSearchFragment();
    }
}
