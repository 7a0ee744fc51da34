package graphics;

/**
 * An element with an adjustable scale.
 *
 */
public interface ScalableElement extends Element {

    /**
     * Set the scale of the element.
     * @param scale the scale
     */
    void setScale(float scale);

    /**
     * Counterpart of setScale. Both come in addition to every Element method.
     */
    float getScale();
}
