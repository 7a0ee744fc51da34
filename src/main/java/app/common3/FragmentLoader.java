/*
 * Creates a Fragment from its fully qualified class name by reflection. It returns null and logs
 * when the class is missing, is not a Fragment, or cannot be instantiated.
 */
package app.common3;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FragmentLoader {

    private static final Logger log = LoggerFactory.getLogger(FragmentLoader.class);

    public static Fragment instantiate(String className) {
        try {
            Class<Fragment> fragmentClass = Fragment.class;
            Class<?> clazz = Class.forName(className);

            if (fragmentClass.isAssignableFrom(clazz)) {
                // This needs an accessible no-argument constructor; without one the exception is
                // caught below and the method returns null.
                return (Fragment) clazz.newInstance();

            } else {
                log.debug("Not a fragment: {}", clazz);
            }

        } catch (ClassNotFoundException | IllegalAccessException
                | InstantiationException | ClassCastException e) {
            log.warn("No fragment found", e);
        }
        
        return null;
    }
}
