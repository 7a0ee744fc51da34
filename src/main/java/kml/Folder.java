package kml;

import z9.g_2;

/**
 * A Folder.
 */
public class Folder extends g_2 {

    /**
     * Creates a Folder.
     */
    protected Folder() {
        super(null);
    }
}
