/*
 * Connects a search field and a search button under a given root view to a Listener, passing the
 * field's current text whenever the button is clicked or the keyboard's search action fires.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.R;

public class ReportSearchMediator {

    private TextView searchView;
    private View searchButton;
    private View rootView;

    public interface Listener {
        void onSearchClicked(String query);
    }

    private Listener listener;

    public ReportSearchMediator(View rootView, Listener listener) {
        this.rootView = rootView;
        this.listener = listener;
        // Both views must exist under rootView; a missing id gives null, and the listener setup
        // below then throws.
        searchView = (TextView) rootView.findViewById(R.id.search_view);
        searchButton = rootView.findViewById(R.id.search_button);
        searchButton.setOnClickListener(view -> listener.onSearchClicked(searchView.getText().toString()));
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        searchView.setOnEditorActionListener((view, actionId, keyEvent) -> {
                boolean handled = false;
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                    listener.onSearchClicked(getSearchText());
                }
                return handled;
                }
        );
    }

    public String getSearchText() {
        return searchView.getText().toString();
    }


}
