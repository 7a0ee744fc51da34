// Stand-in for maskara's MaskStyle (com.santalu:maskara, not served): how much of the mask is shown.
package com.santalu.maskara;

public enum MaskStyle {
    /** Shows the mask up to the last character typed. */
    NORMAL,
    /** Shows the whole mask, with the placeholder character where nothing is typed yet. */
    PERSISTENT,
    /** Shows the mask up to the last character typed, with the literals that follow it. */
    COMPLETABLE
}
