/*
 * Implements AdapterView.OnItemSelectedListener with two callbacks that ignore every selection and
 * every cleared selection, so attaching it causes no reaction.
 */
package app.alrovex;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Do nothing
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
