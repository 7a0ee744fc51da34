/*
 * Keeps a submit button enabled only while every watched field has non-blank text. watch()
 * registers this watcher on each field and disables the button. Each edit then checks all fields
 * again. unwatch() removes the listeners and enables the button again.
 */
package app.common3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class FormWatcher implements TextWatcher {
	
	private boolean allFilled;
	
	private View button;
	private EditText[] fields;
	
	public FormWatcher(View button, EditText ...fields) {
		this.button = button;
		this.fields = fields;
	}
	
	public void watch() {
		// The button stays disabled after watch() even if the fields already hold text, until the
		// next edit in any watched field.
		button.setEnabled(false);
		for (EditText field : fields) {
			field.addTextChangedListener(this);
		}
	}
	
	public void unwatch() {
		button.setEnabled(true);
		for (EditText field : fields) {
			field.removeTextChangedListener(this);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The flag is reset on every change and rebuilt from all fields, so it reflects the whole
		// form and not just the field that changed.
		allFilled = true;
		for (EditText field : fields) {
			final int len = field.getText().toString().trim().length();
			allFilled = allFilled && len != 0;
		}
		button.setEnabled(allFilled);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
