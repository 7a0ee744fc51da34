package res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * String resources shown as toasts on the home screen.
 */
public final class ToastMessages {
	public static int exitPrompt = R.string.exit_prompt;
}
