/*
 * Shows toast messages with the app's custom layout. The resource-ID variants resolve the string
 * and then use showTextFor, where all four methods end.
 */
package app.common3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.image.options.MenuIds;
import app.image.options.ViewIds;

public final class ToastUtils {
	
	public static void showMessage(Context context, int msgResId) {
		// A timer of 0 is Toast.LENGTH_SHORT.
		showMessageFor(context, msgResId, 0);
	}

	public static void showMessageFor(Context context, int msgResId, int timer) {
		showTextFor(context, context.getString(msgResId), timer);
	}
	
	public static void showText(Context context, String text) {
		showTextFor(context, text, 0);
	}
	
	public static void showTextFor(Context context, String text, int timer) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated with no parent, since the Toast owns the view once setView is
		// called.
		final View layout = inflater.inflate(MenuIds.custom_toast, null);
		final TextView textView = layout.findViewById(ViewIds.toast_text);
		textView.setText(text);
		
		final Toast toast = new Toast(context);
		toast.setView(layout);
		// The timer goes straight to setDuration, so it should be Toast.LENGTH_SHORT (0) or
		// LENGTH_LONG (1), not a time in milliseconds.
		toast.setDuration(timer);
		toast.show();
	}
}
