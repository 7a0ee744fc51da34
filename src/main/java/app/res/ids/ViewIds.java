package app.res.ids;

/**
 * Fields are static but not final. They are not compile-time constants, so they cannot serve as
 * switch case labels, and any code may reassign them at runtime.
 */
public final class ViewIds {

    public static int view_7f0a0360 = 0x7f0a0360;
    public static int view_7f0a0361 = 0x7f0a0361;
    public static int view_7f0a0362 = 0x7f0a0362;
    public static int view_7f0a039f = 0x7f0a039f;
    public static int view_7f0a03a1 = 0x7f0a03a1;
    public static int view_7f0a0536 = 0x7f0a0536;
    public static int view_7f0a058c = 0x7f0a058c;
    public static int view_7f0a05bf = 0x7f0a05bf;
    public static int view_7f0a05c2 = 0x7f0a05c2;
    public static int view_7f0a05c4 = 0x7f0a05c4;
    public static int view_7f0a05ea = 0x7f0a05ea;
    public static int view_7f0a05eb = 0x7f0a05eb;
    public static int view_7f0a05ec = 0x7f0a05ec;
    public static int view_7f0a05ed = 0x7f0a05ed;
    public static int view_7f0a05ee = 0x7f0a05ee;
    public static int view_7f0a05ef = 0x7f0a05ef;
    public static int view_7f0a0639 = 0x7f0a0639;
    public static int view_7f0a0640 = 0x7f0a0640;
    public static int view_7f0a06f9 = 0x7f0a06f9;
    public static int view_7f0a0735 = 0x7f0a0735;
    public static int view_7f0a07fd = 0x7f0a07fd;
    public static int view_7f0a0844 = 0x7f0a0844;
    public static int view_7f0a0847 = 0x7f0a0847;
    public static int view_7f0a0848 = 0x7f0a0848;
    public static int view_7f0a0849 = 0x7f0a0849;
    public static int view_7f0a084a = 0x7f0a084a;
    /**
     * Declaration order is not numeric: from here on, lower values interleave with higher ones, so
     * look entries up by name and never by position.
     */
    public static int view_7f0a0114 = 0x7f0a0114;
    public static int view_7f0a084b = 0x7f0a084b;
    public static int view_7f0a014f = 0x7f0a014f;
    public static int view_7f0a084c = 0x7f0a084c;
    public static int view_7f0a0150 = 0x7f0a0150;
    public static int view_7f0a084d = 0x7f0a084d;
    public static int view_7f0a0151 = 0x7f0a0151;
    public static int view_7f0a084e = 0x7f0a084e;
    public static int view_7f0a0152 = 0x7f0a0152;
    public static int view_7f0a084f = 0x7f0a084f;
    public static int view_7f0a0153 = 0x7f0a0153;
    public static int view_7f0a0850 = 0x7f0a0850;
    public static int view_7f0a0154 = 0x7f0a0154;
    public static int view_7f0a0876 = 0x7f0a0876;
    public static int view_7f0a0155 = 0x7f0a0155;
    public static int view_7f0a0880 = 0x7f0a0880;
    public static int view_7f0a0156 = 0x7f0a0156;
    public static int view_7f0a08f8 = 0x7f0a08f8;
    public static int view_7f0a0157 = 0x7f0a0157;
    public static int view_7f0a090e = 0x7f0a090e;
    public static int view_7f0a0158 = 0x7f0a0158;
    public static int view_7f0a0993 = 0x7f0a0993;
    public static int view_7f0a0177 = 0x7f0a0177;
    public static int view_7f0a09ae = 0x7f0a09ae;
    public static int view_7f0a01a9 = 0x7f0a01a9;
    public static int view_7f0a09bb = 0x7f0a09bb;
    public static int view_7f0a01cd = 0x7f0a01cd;
    public static int view_7f0a01e2 = 0x7f0a01e2;
    public static int view_7f0a01ee = 0x7f0a01ee;
    public static int view_7f0a0220 = 0x7f0a0220;
    public static int view_7f0a0247 = 0x7f0a0247;
    public static int view_7f0a0248 = 0x7f0a0248;
    public static int view_7f0a0249 = 0x7f0a0249;
    public static int view_7f0a024a = 0x7f0a024a;
    public static int view_7f0a02e9 = 0x7f0a02e9;
    public static int view_7f0a02ea = 0x7f0a02ea;
    public static int view_7f0a02ef = 0x7f0a02ef;
    public static int view_7f0a035d = 0x7f0a035d;
    public static int view_7f0a035f = 0x7f0a035f;
}
