/*
 * Splits a version string into its core major.minor.patch, pre-release and build parts. Only the
 * core is exposed.
 */
package app.common3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionParts {

    private String version;

    private String core;

    private String preRelease;

    private String buildMetadata;

    public VersionParts(String version) {
        this.version = version;

        // The pre-release and build parts here allow no dots, so "1.2.3-rc.1" does not match and
        // core stays null. "1.2.3-beta+build5" gives core "1.2.3".
        Pattern versionDetail = Pattern.compile(
                "(\\d+\\.\\d+\\.\\d+)(?:-([a-zA-Z0-9-]+))?(?:\\+([a-zA-Z0-9-]+))?");
        Matcher matcher = versionDetail.matcher(version);
        // matches() needs the whole string to fit. On a mismatch all three parts stay null.
        if (matcher.matches()) {
            core = matcher.group(1);
            preRelease = matcher.group(2);
            buildMetadata = matcher.group(3);
        }
    }

    public String getCore() {
        return core;
    }
}
