package graphics;

import android.content.res.TypedArray;

import attrs.AttrIds;

/**
 * Element delegate loader
 *
 */
public class DelegateLoader {

    private Element delegate;

    public DelegateLoader(TypedArray attributes) {
        delegate = null;
        String name = attributes.getString(AttrIds.elementClass);
        // Falls back to the default element when the class cannot be created
        try {
            Class<?> impl = Class.forName(name);
            delegate = (Element) impl.newInstance();
        } catch (Exception exp) {
            delegate = new DefaultElement();
        }
    }

    /**
     * Never null once constructed.
     */
    public Element getDelegate() {
        return delegate;
    }
}
