/*
 * Asserts a value is non-null, returning it unchanged so the call can wrap an expression, and
 * throwing NullPointerException otherwise.
 */
package id.go.evrazo.smartcity.jaki.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NullChecker {

    @NonNull
    public static <T> T nonNull(@Nullable T data) throws NullPointerException {
        if (data == null) {
            throw new NullPointerException("Assertion failed, data is null ");
        } else {
            return data;
        }
    }

}
