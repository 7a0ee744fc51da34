package app.common3;

import androidx.fragment.app.Fragment;

import a10.d_2;
import a10.f_2;

public class FragmentLoader {

    private static final d_2 log = f_2.k(FragmentLoader.class);

    /**
     * Returns null if the class is missing, is not a Fragment or cannot be instantiated. The class
     * needs an accessible no-argument constructor.
     */
    public static Fragment instantiate(String className) {
        try {
            Class<Fragment> fragmentClass = Fragment.class;
            Class<?> clazz = Class.forName(className);

            if (fragmentClass.isAssignableFrom(clazz)) {
                return (Fragment) clazz.newInstance();

            } else {
                log.k("Not a fragment: {}", clazz);
            }

        } catch (ClassNotFoundException | IllegalAccessException
                | InstantiationException | ClassCastException e) {
            log.n("No fragment found", e);
        }
        
        return null;
    }
}
