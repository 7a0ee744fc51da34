package app.res7;

/**
 * Static int fields named by letters, declared in ascending value order. None is final, so none is
 * a compile-time constant. Each use reads the field at run time, and none of them can serve as a
 * switch case label. Assigning a new value to a field changes what later readers get, but it does
 * not change any resource. Some runs of values are consecutive: d to g, h to z, C to J, K to V and
 * W to i0. Other neighbours skip values.
 */
public final class StringResIds {
    public static int a = 2131558452;
    public static int b = 2131558471;
    public static int c = 2131558491;
    public static int d = 2131558518;
    public static int e = 2131558519;
    public static int f = 2131558520;
    public static int g = 2131558521;
    public static int h = 2131558550;
    public static int i = 2131558551;
    public static int j = 2131558552;
    public static int k = 2131558553;
    public static int l = 2131558554;
    public static int m = 2131558555;
    public static int n = 2131558556;
    public static int o = 2131558557;
    public static int p = 2131558558;
    public static int q = 2131558559;
    public static int r = 2131558560;
    public static int s = 2131558561;
    public static int t = 2131558562;
    public static int u = 2131558563;
    public static int v = 2131558564;
    public static int w = 2131558565;
    public static int x = 2131558566;
    public static int y = 2131558567;
    public static int z = 2131558568;
    public static int A = 2131558571;
    public static int B = 2131558572;
    public static int C = 2131558725;
    public static int D = 2131558726;
    public static int E = 2131558727;
    public static int F = 2131558728;
    public static int G = 2131558729;
    public static int H = 2131558730;
    public static int I = 2131558731;
    public static int J = 2131558732;
    public static int K = 2131558786;
    public static int L = 2131558787;
    public static int M = 2131558788;
    public static int N = 2131558789;
    public static int O = 2131558790;
    public static int P = 2131558791;
    public static int Q = 2131558792;
    public static int R = 2131558793;
    public static int S = 2131558794;
    public static int T = 2131558795;
    public static int U = 2131558796;
    public static int V = 2131558797;
    public static int W = 2131558860;
    public static int X = 2131558861;
    public static int Y = 2131558862;
    public static int Z = 2131558863;
    public static int a0 = 2131558864;
    public static int b0 = 2131558865;
    public static int c0 = 2131558866;
    public static int d0 = 2131558867;
    public static int e0 = 2131558868;
    public static int f0 = 2131558869;
    public static int g0 = 2131558870;
    public static int h0 = 2131558871;
    public static int i0 = 2131558872;
    public static int j0 = 2131558875;
    public static int k0 = 2131558876;
    public static int l0 = 2131558877;
    public static int m0 = 2131558879;
    public static int n0 = 2131558880;
    public static int o0 = 2131558881;
    public static int p0 = 2131558882;
    public static int q0 = 2131558884;
    public static int r0 = 2131558885;
    public static int s0 = 2131558886;
    public static int t0 = 2131558892;
    public static int u0 = 2131558893;
    public static int v0 = 2131558900;
    public static int w0 = 2131558901;
    public static int x0 = 2131558902;
    public static int y0 = 2131558916;
    public static int z0 = 2131558919;
    public static int A0 = 2131559014;
    public static int B0 = 2131559015;
    public static int C0 = 2131559026;
    public static int D0 = 2131559027;
    public static int E0 = 2131559028;
    public static int F0 = 2131559029;
    public static int G0 = 2131559030;
    public static int H0 = 2131559031;
    public static int I0 = 2131559032;
    public static int J0 = 2131559033;
    public static int K0 = 2131559043;
    public static int L0 = 2131559071;
    public static int M0 = 2131559072;
    public static int N0 = 2131559073;
    public static int O0 = 2131559074;
    public static int P0 = 2131559075;
    public static int Q0 = 2131559076;
    public static int R0 = 2131559077;
    public static int S0 = 2131559361;
    public static int T0 = 2131559367;

}
