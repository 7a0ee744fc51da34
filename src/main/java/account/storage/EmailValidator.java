/*
 * Matches the whole string: allowed local characters, one @, a first label, then one or more
 * dot-prefixed labels.
 */
package account.storage;

import java.util.regex.Pattern;

public final class EmailValidator {
    private final Pattern emailPattern = Pattern.compile(
            "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(?:\\.[\\w-]+)+$"
    );

    public boolean isValidEmail(String value) {
        return emailPattern.matcher(value).matches();
    }
}
