/*
 * Holds 130 int compile-time constants whose upper half is 0x7f07, from 0x7f070006 to 0x7f0701d5;
 * their values are copied into the classes that read them, which must be recompiled to see a
 * change. Names run a..z, A..Z, a0..z0, A0..Z0 and a1..z1, with values rising strictly in that
 * order, so none repeat. The different upper half keeps them apart from IdGroupA's 0x7f06 values.
 * As in IdGroupA, the file is ordered by name, not by value.
 */
package resources;

/**
 * Resource ID group B.
 */
public final class IdGroupB {
    /**
     * A is one after z, and A..Z are consecutive, so Z is 0x7f070020 plus 25, which gives
     * 0x7f070039.
     */
    public static final int A = 0x7f070020;
    /**
     * A0..H0 run one apart from 0x7f070054 to 0x7f07005b.
     */
    public static final int A0 = 0x7f070054;
    public static final int B = 0x7f070021;
    public static final int B0 = 0x7f070055;
    public static final int C = 0x7f070022;
    public static final int C0 = 0x7f070056;
    public static final int D = 0x7f070023;
    public static final int D0 = 0x7f070057;
    public static final int E = 0x7f070024;
    public static final int E0 = 0x7f070058;
    public static final int F = 0x7f070025;
    public static final int F0 = 0x7f070059;
    public static final int G = 0x7f070026;
    public static final int G0 = 0x7f07005a;
    public static final int H = 0x7f070027;
    public static final int H0 = 0x7f07005b;
    public static final int I = 0x7f070028;
    /**
     * I0 skips 0x7f07005c through 0x7f070060 after H0; J0..Q0 follow one apart to 0x7f070069.
     */
    public static final int I0 = 0x7f070061;
    public static final int J = 0x7f070029;
    public static final int J0 = 0x7f070062;
    public static final int K = 0x7f07002a;
    public static final int K0 = 0x7f070063;
    public static final int L = 0x7f07002b;
    public static final int L0 = 0x7f070064;
    public static final int M = 0x7f07002c;
    public static final int M0 = 0x7f070065;
    public static final int N = 0x7f07002d;
    public static final int N0 = 0x7f070066;
    public static final int O = 0x7f07002e;
    public static final int O0 = 0x7f070067;
    public static final int P = 0x7f07002f;
    public static final int P0 = 0x7f070068;
    public static final int Q = 0x7f070030;
    public static final int Q0 = 0x7f070069;
    public static final int R = 0x7f070031;
    /**
     * R0 jumps to 0x7f070173 and R0..W0 run one apart; X0 then skips to 0x7f070181, and Y0, Z0 and
     * a1 onward continue one apart from there.
     */
    public static final int R0 = 0x7f070173;
    public static final int S = 0x7f070032;
    public static final int S0 = 0x7f070174;
    public static final int T = 0x7f070033;
    public static final int T0 = 0x7f070175;
    public static final int U = 0x7f070034;
    public static final int U0 = 0x7f070176;
    public static final int V = 0x7f070035;
    public static final int V0 = 0x7f070177;
    public static final int W = 0x7f070036;
    public static final int W0 = 0x7f070178;
    public static final int X = 0x7f070037;
    public static final int X0 = 0x7f070181;
    public static final int Y = 0x7f070038;
    public static final int Y0 = 0x7f070182;
    public static final int Z = 0x7f070039;
    public static final int Z0 = 0x7f070183;
    /**
     * a..z start at 0x7f070006 rather than 0x7f070000 and run one apart to 0x7f07001f.
     */
    public static final int a = 0x7f070006;
    /**
     * a0..z0 run one apart from 0x7f07003a to 0x7f070053, and A0 follows at 0x7f070054.
     */
    public static final int a0 = 0x7f07003a;
    public static final int a1 = 0x7f070184;
    public static final int b = 0x7f070007;
    public static final int b0 = 0x7f07003b;
    public static final int b1 = 0x7f070185;
    public static final int c = 0x7f070008;
    public static final int c0 = 0x7f07003c;
    public static final int c1 = 0x7f070186;
    public static final int d = 0x7f070009;
    public static final int d0 = 0x7f07003d;
    public static final int d1 = 0x7f070187;
    public static final int e = 0x7f07000a;
    public static final int e0 = 0x7f07003e;
    public static final int e1 = 0x7f070188;
    public static final int f = 0x7f07000b;
    public static final int f0 = 0x7f07003f;
    public static final int f1 = 0x7f070189;
    public static final int g = 0x7f07000c;
    public static final int g0 = 0x7f070040;
    public static final int g1 = 0x7f07018a;
    public static final int h = 0x7f07000d;
    public static final int h0 = 0x7f070041;
    public static final int h1 = 0x7f07018b;
    public static final int i = 0x7f07000e;
    public static final int i0 = 0x7f070042;
    public static final int i1 = 0x7f07018c;
    public static final int j = 0x7f07000f;
    public static final int j0 = 0x7f070043;
    /**
     * j1 jumps from i1's 0x7f07018c to 0x7f0701bd; j1..u1 run one apart to 0x7f0701c8.
     */
    public static final int j1 = 0x7f0701bd;
    public static final int k = 0x7f070010;
    public static final int k0 = 0x7f070044;
    public static final int k1 = 0x7f0701be;
    public static final int l = 0x7f070011;
    public static final int l0 = 0x7f070045;
    public static final int l1 = 0x7f0701bf;
    public static final int m = 0x7f070012;
    public static final int m0 = 0x7f070046;
    public static final int m1 = 0x7f0701c0;
    public static final int n = 0x7f070013;
    public static final int n0 = 0x7f070047;
    public static final int n1 = 0x7f0701c1;
    public static final int o = 0x7f070014;
    public static final int o0 = 0x7f070048;
    public static final int o1 = 0x7f0701c2;
    public static final int p = 0x7f070015;
    public static final int p0 = 0x7f070049;
    public static final int p1 = 0x7f0701c3;
    public static final int q = 0x7f070016;
    public static final int q0 = 0x7f07004a;
    public static final int q1 = 0x7f0701c4;
    public static final int r = 0x7f070017;
    public static final int r0 = 0x7f07004b;
    public static final int r1 = 0x7f0701c5;
    public static final int s = 0x7f070018;
    public static final int s0 = 0x7f07004c;
    public static final int s1 = 0x7f0701c6;
    public static final int t = 0x7f070019;
    public static final int t0 = 0x7f07004d;
    public static final int t1 = 0x7f0701c7;
    public static final int u = 0x7f07001a;
    public static final int u0 = 0x7f07004e;
    public static final int u1 = 0x7f0701c8;
    public static final int v = 0x7f07001b;
    public static final int v0 = 0x7f07004f;
    /**
     * v1 skips to 0x7f0701d1, and v1..z1 run one apart up to the class's largest value,
     * 0x7f0701d5.
     */
    public static final int v1 = 0x7f0701d1;
    public static final int w = 0x7f07001c;
    public static final int w0 = 0x7f070050;
    public static final int w1 = 0x7f0701d2;
    public static final int x = 0x7f07001d;
    public static final int x0 = 0x7f070051;
    public static final int x1 = 0x7f0701d3;
    public static final int y = 0x7f07001e;
    public static final int y0 = 0x7f070052;
    public static final int y1 = 0x7f0701d4;
    public static final int z = 0x7f07001f;
    public static final int z0 = 0x7f070053;
    public static final int z1 = 0x7f0701d5;
}
