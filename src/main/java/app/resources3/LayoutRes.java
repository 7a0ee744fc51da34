package app.resources3;

/**
 * Non-final static ints, set once in the static block and read at run time, so a write from
 * anywhere is seen by every reader.
 */
public final class LayoutRes {
    public static int layoutLowerA;
    public static int layoutLowerB;
    public static int layoutLowerC;
    public static int layoutLowerD;
    public static int layoutLowerE;
    public static int layoutLowerF;
    public static int layoutLowerG;
    public static int layoutLowerH;
    public static int layoutLowerI;
    public static int layoutLowerJ;
    public static int layoutLowerK;
    public static int layoutLowerL;
    public static int layoutLowerM;
    public static int layoutLowerN;
    public static int layoutLowerO;
    public static int layoutLowerP;
    public static int layoutLowerQ;
    public static int layoutLowerR;
    public static int layoutLowerS;
    public static int layoutLowerT;
    public static int layoutLowerU;
    public static int layoutLowerV;
    public static int layoutLowerW;
    public static int layoutLowerX;

    static {
        // Values rise with field order but are not contiguous: layoutLowerC is 2131558494 and
        // layoutLowerD is 2131558496, so no field can be computed from a neighbour.
        int i = 2131558492;
        layoutLowerA = i;
        int i2 = 2131558493;
        layoutLowerB = i2;
        int i3 = 2131558494;
        layoutLowerC = i3;
        int i4 = 2131558496;
        layoutLowerD = i4;
        int i5 = 2131558497;
        layoutLowerE = i5;
        int i6 = 2131558498;
        layoutLowerF = i6;
        // The largest jump in the file is here, from layoutLowerF at 2131558498 to 2131558761.
        int i7 = 2131558761;
        layoutLowerG = i7;
        int i8 = 2131558762;
        layoutLowerH = i8;
        int i9 = 2131558763;
        layoutLowerI = i9;
        int i10 = 2131558765;
        layoutLowerJ = i10;
        int i11 = 2131558766;
        layoutLowerK = i11;
        int i12 = 2131558767;
        layoutLowerL = i12;
        int i13 = 2131558768;
        layoutLowerM = i13;
        int i14 = 2131558769;
        layoutLowerN = i14;
        int i15 = 2131558772;
        layoutLowerO = i15;
        int i16 = 2131558773;
        layoutLowerP = i16;
        int i17 = 2131558774;
        layoutLowerQ = i17;
        int i18 = 2131558775;
        layoutLowerR = i18;
        int i19 = 2131558776;
        layoutLowerS = i19;
        int i20 = 2131558777;
        layoutLowerT = i20;
        int i21 = 2131558778;
        layoutLowerU = i21;
        int i22 = 2131558779;
        layoutLowerV = i22;
        int i23 = 2131558782;
        layoutLowerW = i23;
        int i24 = 2131558980;
        layoutLowerX = i24;
    }
}
