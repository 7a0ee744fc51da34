package app.res7;

/**
 * These values are passed to Snackbar.make and Toast.makeText, which take string resource IDs.
 * Declaration order follows ascending value. The fields are not final, so they cannot be used as
 * switch case labels, and every use reads the current value. Only two fields have descriptive
 * names. The rest are letter names kept as they stand.
 */
public final class TextResIds {
    public static int a = 2131951789;
    public static int b = 2131951791;
    public static int c = 2131951795;
    public static int d = 2131951796;
    public static int e = 2131951797;
    public static int f = 2131951800;
    public static int g = 2131951838;
    public static int h = 2131951866;
    public static int i = 2131951867;
    public static int j = 2131951868;
    public static int k = 2131951869;
    public static int l = 2131951871;
    public static int m = 2131951872;
    public static int n = 2131951873;
    public static int o = 2131951874;
    public static int p = 2131951875;
    public static int q = 2131951876;
    public static int r = 2131951877;
    public static int s = 2131951878;
    public static int t = 2131951879;
    public static int u = 2131951880;
    public static int v = 2131952284;
    public static int w = 2131952286;
    public static int x = 2131952287;
    public static int y = 2131952288;
    public static int z = 2131952290;
    public static int A = 2131952291;
    public static int B = 2131952292;
    public static int C = 2131952294;
    public static int D = 2131952295;
    public static int E = 2131952296;
    public static int F = 2131952297;
    public static int G = 2131952298;
    public static int H = 2131952299;
    public static int I = 2131952300;
    public static int J = 2131952308;
    public static int K = 2131952309;
    public static int L = 2131952322;
    public static int M = 2131952323;
    public static int N = 2131952361;
    public static int O = 2131952364;
    public static int P = 2131952367;
    public static int Q = 2131952372;
    public static int R = 2131952375;
    public static int S = 2131952376;
    public static int T = 2131952825;
    public static int U = 2131952838;
    public static int V = 2131952843;
    public static int W = 2131952844;
    public static int X = 2131952845;
    public static int Y = 2131952846;
    public static int Z = 2131952847;
    public static int a0 = 2131952851;
    public static int b0 = 2131952857;
    public static int c0 = 2131952858;
    public static int d0 = 2131952859;
    public static int e0 = 2131952861;
    public static int f0 = 2131952865;
    public static int g0 = 2131952868;
    public static int h0 = 2131952869;
    public static int i0 = 2131952875;
    public static int j0 = 2131952887;
    public static int k0 = 2131952888;
    public static int l0 = 2131952889;
    public static int m0 = 2131952892;
    public static int n0 = 2131952894;
    public static int o0 = 2131952895;
    public static int p0 = 2131952899;
    public static int q0 = 2131952902;
    public static int r0 = 2131952903;
    public static int s0 = 2131952904;
    public static int t0 = 2131952905;
    public static int u0 = 2131952906;
    public static int v0 = 2131952907;
    public static int w0 = 2131952908;
    public static int x0 = 2131952920;
    public static int y0 = 2131952921;
    public static int z0 = 2131952922;
    public static int A0 = 2131953056;
    public static int B0 = 2131953409;
    public static int C0 = 2131953410;
    public static int D0 = 2131953413;
    public static int E0 = 2131953414;
    public static int F0 = 2131953418;
    public static int G0 = 2131953419;
    public static int H0 = 2131953428;
    public static int I0 = 2131953429;
    public static int J0 = 2131953433;
    public static int K0 = 2131953435;
    public static int L0 = 2131953437;
    public static int M0 = 2131953441;
    public static int N0 = 2131953442;
    public static int O0 = 2131953453;
    public static int P0 = 2131953454;
    public static int Q0 = 2131953455;
    public static int R0 = 2131953457;
    public static int S0 = 2131953476;
    /**
     * PaymentMethodFragment shows this in a Snackbar when pay is pressed while no option is
     * selected. If this field is renamed or removed, that call no longer compiles.
     */
    public static int payment_method_select_unselected_error = 2131953478;
    public static int U0 = 2131953480;
    public static int V0 = 2131953481;
    public static int W0 = 2131953486;
    public static int X0 = 2131953490;
    public static int Y0 = 2131953491;
    public static int Z0 = 2131953494;
    public static int a1 = 2131953495;
    public static int b1 = 2131953499;
    public static int c1 = 2131953500;
    public static int d1 = 2131953501;
    public static int e1 = 2131953503;
    public static int f1 = 2131953505;
    public static int g1 = 2131953528;
    public static int h1 = 2131953533;
    public static int i1 = 2131953537;
    public static int j1 = 2131953540;
    public static int k1 = 2131953544;
    /**
     * PaymentMethodFragment shows this in a Toast when a loaded payment method has a null or empty
     * option list. In that case the previous adapter and title stay on screen.
     */
    public static int payment_method_list_empty = 2131953548;
    public static int m1 = 2131953554;
    public static int n1 = 2131953565;
    public static int o1 = 2131953566;
    public static int p1 = 2131953570;
    public static int q1 = 2131953580;
    public static int r1 = 2131953606;
    public static int s1 = 2131953609;
    public static int t1 = 2131953784;
    public static int u1 = 2131953785;
    public static int v1 = 2131953798;
    public static int w1 = 2131953800;
    public static int x1 = 2131953912;
    public static int y1 = 2131953913;
    public static int z1 = 2131953938;
    public static int A1 = 2131953960;
}
