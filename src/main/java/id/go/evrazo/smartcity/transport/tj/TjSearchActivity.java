/*
 * Search screen whose submitted text is handed to a TjSearchFragment. The initial query comes from
 * the "query" extra; it fills the field and is given to the fragment when the fragment is first
 * created. While typing, a text watcher shows the clear icon only when the field is non-empty.
 * Pressing a keyboard action or Enter trims the text and, when it is non-blank, sets it on the
 * fragment found by tag and hides the keyboard. The close button finishes the activity.
 */
package id.go.evrazo.smartcity.transport.tj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.common3.EmptyTextWatcher;

import app.res5.ViewIds;

import app.ui.binding9.SearchFieldBinding;

import app.transport.ui2.TjSearchFragment;

public class TjSearchActivity extends AppCompatActivity {

    private SearchFieldBinding binding;
    /**
     * Holds only the query from the launching intent, which may be null. Later edits are read
     * straight from the field.
     */
    private String query;

    public static Intent newIntent(Context ctx, String query) {
        Intent in = new Intent();
        in.setClass(ctx, TjSearchActivity.class);
        in.putExtra("query", query);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SearchFieldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        query = getIntent().getStringExtra("query");
        binding.searchField.setText(query);
        binding.closeButton.setOnClickListener(this::onBackClicked);

        setupSearchInput();
        showSearchFragment();
    }

    private void setupSearchInput() {
        binding.imageView.setOnClickListener(this::onClearClicked);
        // The second listener replaces the first one.
        binding.searchField.setOnEditorActionListener(this::onEditorSearchAction);
        binding.searchField.setOnEditorActionListener(this::onEditorDoneAction);
        binding.searchField.addTextChangedListener(new EmptyTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText("") in clearQuery, so clearing also
                // hides the icon.
                String query = binding.searchField.getText().toString();
                if(query.length() > 0)
                    binding.imageView.setVisibility(View.VISIBLE);
                else
                    binding.imageView.setVisibility(View.GONE);
            }
        });

        // The watcher is added after the field was filled at onCreate, so it never saw the initial
        // text. An empty or null start query therefore hides the icon here and puts focus on the
        // field.
        if(query == null || query.isEmpty()) {
            binding.searchField.requestFocus();
            binding.imageView.setVisibility(View.GONE);
        }
    }

    private void onClearClicked(View v) {
        clearQuery();
    }

    private void clearQuery() {
        binding.searchField.setText("");
        binding.searchField.requestFocus();
    }

    private boolean onEditorSearchAction(TextView v, int action, KeyEvent e) {
        boolean handled = action == EditorInfo.IME_ACTION_SEARCH ||
            action == EditorInfo.IME_ACTION_GO;
        if(handled)
            submitQuery();
        return handled;
    }

    /**
     * This is the listener that stays active. It accepts the Search and Done IME actions, and a
     * hardware Enter only on its down event, so one key press submits once. Returning true
     * consumes the event.
     */
    private boolean onEditorDoneAction(TextView v, int action, KeyEvent e) {
        boolean handled = action == EditorInfo.IME_ACTION_SEARCH ||
            action == EditorInfo.IME_ACTION_DONE ||
            (e != null && e.getAction() == KeyEvent.ACTION_DOWN &&
                e.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        if(handled)
            submitQuery();
        return handled;
    }

    private void hideKeyboard() {
        // Uses the focused view's window token. With nothing focused there is no token, and the
        // keyboard is left as is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void submitQuery() {
        FragmentManager fm = getSupportFragmentManager();
        TjSearchFragment f = (TjSearchFragment) fm.findFragmentByTag("tj_search_fragment");
        String query = binding.searchField.getText().toString().trim();
        // Whitespace-only text such as "  " trims to "" and is ignored, as is a submit made before
        // the fragment exists. The keyboard is hidden only after a query is actually passed on.
        if(query.length() > 0 && f != null) {
            f.setQuery(query);
            hideKeyboard();
        }
    }

    private void onBackClicked(View v) {
         finish();
    }

    private void showSearchFragment() {
        FragmentManager fm = getSupportFragmentManager();
        TjSearchFragment f = (TjSearchFragment) fm.findFragmentByTag("tj_search_fragment");
        if(f != null)
            return;
        f = TjSearchFragment.newInstance();
        // The query is set before the commit, so it is in place when the fragment is added. It may
        // be null when the intent carried no extra.
        f.setQuery(query);
        fm.beginTransaction()
            .replace(ViewIds.fragmentContainer, f, "tj_search_fragment")
            .commit();
    }
}
