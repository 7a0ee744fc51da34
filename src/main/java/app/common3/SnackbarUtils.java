/*
 * Shows a short-duration Material Snackbar with a message. Snackbar.make looks for a suitable
 * parent by walking up from the given root view.
 */
package app.common3;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils
{
    @SuppressWarnings("unused")
    public static void showSnackbar(@NonNull final Context context,
                                    final @NonNull View rootView,
                                    final @NonNull String message)
    {
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
    }
}
