/*
 * Uses the inherited default label as its own label.
 */
package graphics;

/**
 * Default Element
 *
 */

public final class DefaultElement extends BaseElement {
    @Override
    public String getLabel() {
        return getDefaultLabel();
    }
}
