package graphics;

/**
 * An element with adjustable alpha
 *
 */

public interface AlphaElement extends ScalableElement {

    /**
     * Set the value of the alpha.
     * @param alpha the alpha
     */
    void setAlpha(float alpha);

    /**
     * Also a ScalableElement, so implementers must provide setScale and getScale too.
     */
    float getAlpha();
}
