/*
 * Parses a version string of the form major.minor.patch, with optional pre-release and build
 * parts. The constructor throws on a string that does not fit. Comparisons run the same pattern on
 * the other string, then step from major to minor to patch to pre-release, each level deciding
 * only on a tie above it. Build metadata is stored but never compared.
 */
package app.common3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SemVer {
    private final String raw;
    /**
     * The pattern is compiled per instance and reused by the comparisons to parse the other
     * version.
     */
    private final Pattern pattern;
    private final int major;
    private final int minor;
    private final int patch;

    private final String preRelease;

    private final String buildMetadata;

    public SemVer(String ver) {
        this.raw = ver;

        pattern = Pattern.compile(
                "^(\\d+)\\.(\\d+)\\.(\\d+)(?:-([a-zA-Z0-9.-]+))?(?:\\+([a-zA-Z0-9.-]+))?$");

        Matcher matcher = pattern.matcher(ver);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid version string: " + ver);
        }

        // A number too big for an int, such as "99999999999.0.0", makes parseInt throw
        // NumberFormatException out of the constructor.
        major = parseNumber(matcher.group(1));
        minor = parseNumber(matcher.group(2));
        patch = parseNumber(matcher.group(3));
        preRelease = matcher.group(4);
        buildMetadata = matcher.group(5);
    }

    private int parseNumber(String s) {
        if (s == null) {
            return 0;
        }
        return Integer.parseInt(s);
    }

    private boolean isNewerMinor(Matcher matcher) {
        int otherMinor = parseNumber(matcher.group(2));
        if (minor > otherMinor) {
            return true;
        } else if (minor == otherMinor) {
            return isNewerPatch(matcher);
        } else {
            return false;
        }
    }

    private boolean isNewerPatch(Matcher matcher) {
        int otherPatch = parseNumber(matcher.group(3));
        if (patch > otherPatch) {
            return true;
        } else if (patch == otherPatch) {
            return isNewerPreRelease(matcher);
        } else {
            return false;
        }
    }

    /**
     * A release is newer than a pre-release of the same numbers, so "1.2.3" is newer than
     * "1.2.3-beta". Two pre-releases compare as plain strings, so "beta" beats "alpha".
     */
    private boolean isNewerPreRelease(Matcher matcher) {
        String otherPreRelease = matcher.group(4);
        if (preRelease == null && otherPreRelease != null) {
            return true;
        } else if (preRelease == null && otherPreRelease == null) {
            return false;
        } else if (preRelease != null && otherPreRelease == null) {
            return false;
        } else {
            return preRelease.compareTo(otherPreRelease) > 0;
        }
    }

    /**
     * Returns null, not false, when the other string isn't a valid version. For example "1.10.0"
     * against "1.9.5" gives true, because 10 > 9 at the minor level.
     */
    public Boolean isNewerThan(String other) {
        Matcher matcher = pattern.matcher(other);
        if (!matcher.matches()) {
            return null;
        }

        int otherMajor = parseNumber(matcher.group(1));
        if (major > otherMajor) {
            return true;
        } else if (major == otherMajor) {
            return isNewerMinor(matcher);
        } else {
            return false;
        }
    }

    /**
     * Only the three numbers are compared, so "1.2.3-beta" counts as the same version as "1.2.3".
     * It returns null for an invalid other string.
     */
    public Boolean isSameVersion(String other) {
        Matcher matcher = pattern.matcher(other);
        if (!matcher.matches()) {
            return null;
        }

        int otherMajor = parseNumber(matcher.group(1));
        int otherMinor = parseNumber(matcher.group(2));
        int otherPatch = parseNumber(matcher.group(3));
        return major == otherMajor && minor == otherMinor && patch == otherPatch;
    }

}
