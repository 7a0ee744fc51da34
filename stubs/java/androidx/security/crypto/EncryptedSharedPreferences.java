// Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences. The served library
// needs the Android Keystore, which Robolectric lacks; this one keeps the values unencrypted in the
// ordinary SharedPreferences file of the same name.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme { AES256_SIV }

    public enum PrefValueEncryptionScheme { AES256_GCM }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
                                           PrefKeyEncryptionScheme keyScheme,
                                           PrefValueEncryptionScheme valueScheme)
            throws java.security.GeneralSecurityException, java.io.IOException {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
