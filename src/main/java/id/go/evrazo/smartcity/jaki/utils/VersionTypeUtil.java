/*
 * Splits a version name into its numeric core, an optional suffix and an optional revision, using
 * one regex that must match the whole string. Example: "2.0.0-ALPHA-01" gives main "2.0.0", type
 * "-ALPHA-01" (leading dash and revision included) and revision "01". "2.0.0-BETA" gives type
 * "-BETA" and no revision. A name with no suffix, or one that does not match at all such as "2.0",
 * leaves type null, so isProduction returns true.
 */
package id.go.evrazo.smartcity.jaki.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionTypeUtil {

    private String plainVersionName;
    private String mainVersionName;
    private String developmentType;
    private String developmentRevision;

    private static final String PATTERN = "(\\d+\\.\\d+\\.\\d+)(-\\w+(?:-(\\d+))?)?";

    public VersionTypeUtil(String plainVersionName) {
        // Normal version name:
        // 2.0.0-ALPHA-01
        // 2.0.0-BETA
        // 2.0.0-RC
        // 2.0.0
        this.plainVersionName = plainVersionName;

        // Get the development type
        Pattern pattern = Pattern.compile(PATTERN);
        Matcher matcher = pattern.matcher(plainVersionName);
        if (matcher.matches()) {
            mainVersionName = matcher.group(1);
            developmentType = matcher.group(2);
            developmentRevision = matcher.group(3);
        }
    }

    public String getDevelopmentType() {
        return developmentType;
    }

    public String getPlainVersionName() {
        return plainVersionName;
    }

    public boolean isProduction() {
        return  developmentType == null;
    }

    public String getMainVersionName() {
        return mainVersionName;
    }

    public String getDevelopmentRevision() {
        return developmentRevision;
    }

}
