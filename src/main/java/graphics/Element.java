package graphics;

/**
 * Defines the functions of an element.
 */
public interface Element {

    /**
     *  Called to provide updated data to the element
     *
     * @param buffer buffer data
     */
    void update(long now, float[] buffer);

    /**
     * Implementations loaded by DelegateLoader need a public no-argument constructor.
     */
    void reset();

    void setSize(int width, int height);

    void setMode(int mode);

    Element copy();

    String getLabel();

    String getTag();

}
