/*
 * Answers whether a feature, identified by a string id, is switched on.
 */
package app.feature;

public interface FeatureToggle {
    boolean isEnabled(String id);
}
