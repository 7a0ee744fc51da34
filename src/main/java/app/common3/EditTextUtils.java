/*
 * Static helpers for reading and checking EditText contents in forms. They cover required-field
 * errors, empty checks, optional text and integer parsing.
 */
package app.common3;

import android.text.Editable;
import android.widget.EditText;

public final class EditTextUtils {

	/**
	 * The loop does not stop at the first empty field, so every blank or whitespace-only field
	 * gets the error message. The return value tells whether at least one did.
	 */
	public static boolean setRequiredErrors(int msgId, EditText ...editTexts) {
		boolean result = false;
		for (EditText et : editTexts) {
			String s = et.getText().toString().trim();
			if(s.length() == 0) {
				et.setError(et.getContext().getString(msgId));
				result = true;
			}
		}
		return result;
	}
	
	public static boolean anyEmpty(EditText ...editTexts) {
		boolean result = false;
		for (EditText et : editTexts) {
			String s = et.getText().toString().trim();
			if(s.length() == 0) {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * This does not trim, so "  " is returned as is and only a truly empty field gives null.
	 */
	public static String getTextOrNull(EditText text) {
		final String str = text.getText().toString();
		return str.length() == 0 ? null : str;
	}
	
	/**
	 * Returns 0 when the field is empty or the text is not a valid int. For example "12a", "3.5"
	 * and "99999999999" all give 0.
	 */
	public static int getIntValue(EditText text) {
		int value = 0;
		
		Editable editable = text.getText();
		if (editable != null && text.getText().length() != 0) {
			try {
				value = Integer.parseInt(text.getText().toString());
				
			} catch(NumberFormatException e) {
			}
		}
		return value;
	}
}
