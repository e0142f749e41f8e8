/*
 * Holds 170 int constants, each a literal whose upper half is 0x7f06, so every value lies from
 * 0x7f060000 to 0x7f0601bd. As compile-time constants they are copied into each class that reads
 * them, and a changed value reaches those classes only when they are recompiled. Names run a..z,
 * A..Z, then the same letters with suffixes 0, 1 and 2, and values rise strictly along that order,
 * so no two constants share a value. The file lists them by name in character order instead, which
 * interleaves the groups.
 */
package resources;

/**
 * A class containing resource IDs.
 */
public final class IdGroupA {
    /**
     * A..Z continue one apart from 0x7f06001a, right after z; M, the thirteenth, is 0x7f06001a
     * plus 12, which gives 0x7f060026.
     */
    public static final int A = 0x7f06001a;
    /**
     * A0 starts at 0x7f060057, so 0x7f06004e through 0x7f060056, between z0 and A0, fall outside
     * this class; A0..T0 then run one apart to 0x7f06006a.
     */
    public static final int A0 = 0x7f060057;
    /**
     * A1..P1 run one apart from 0x7f0600dd, directly after z1.
     */
    public static final int A1 = 0x7f0600dd;
    public static final int B = 0x7f06001b;
    public static final int B0 = 0x7f060058;
    public static final int B1 = 0x7f0600de;
    public static final int C = 0x7f06001c;
    public static final int C0 = 0x7f060059;
    public static final int C1 = 0x7f0600df;
    public static final int D = 0x7f06001d;
    public static final int D0 = 0x7f06005a;
    public static final int D1 = 0x7f0600e0;
    public static final int E = 0x7f06001e;
    public static final int E0 = 0x7f06005b;
    public static final int E1 = 0x7f0600e1;
    public static final int F = 0x7f06001f;
    public static final int F0 = 0x7f06005c;
    public static final int F1 = 0x7f0600e2;
    public static final int G = 0x7f060020;
    public static final int G0 = 0x7f06005d;
    public static final int G1 = 0x7f0600e3;
    public static final int H = 0x7f060021;
    public static final int H0 = 0x7f06005e;
    public static final int H1 = 0x7f0600e4;
    public static final int I = 0x7f060022;
    public static final int I0 = 0x7f06005f;
    public static final int I1 = 0x7f0600e5;
    public static final int J = 0x7f060023;
    public static final int J0 = 0x7f060060;
    public static final int J1 = 0x7f0600e6;
    public static final int K = 0x7f060024;
    public static final int K0 = 0x7f060061;
    public static final int K1 = 0x7f0600e7;
    public static final int L = 0x7f060025;
    public static final int L0 = 0x7f060062;
    public static final int L1 = 0x7f0600e8;
    public static final int M = 0x7f060026;
    public static final int M0 = 0x7f060063;
    public static final int M1 = 0x7f0600e9;
    public static final int N = 0x7f060027;
    public static final int N0 = 0x7f060064;
    public static final int N1 = 0x7f0600ea;
    public static final int O = 0x7f060028;
    public static final int O0 = 0x7f060065;
    public static final int O1 = 0x7f0600eb;
    public static final int P = 0x7f060029;
    public static final int P0 = 0x7f060066;
    public static final int P1 = 0x7f0600ec;
    public static final int Q = 0x7f06002a;
    public static final int Q0 = 0x7f060067;
    /**
     * Q1 jumps to 0x7f0601a2; R1..Z1 follow one apart to 0x7f0601ab, and a2 comes next at
     * 0x7f0601ac.
     */
    public static final int Q1 = 0x7f0601a2;
    public static final int R = 0x7f06002b;
    public static final int R0 = 0x7f060068;
    public static final int R1 = 0x7f0601a3;
    public static final int S = 0x7f06002c;
    public static final int S0 = 0x7f060069;
    public static final int S1 = 0x7f0601a4;
    public static final int T = 0x7f06002d;
    public static final int T0 = 0x7f06006a;
    public static final int T1 = 0x7f0601a5;
    public static final int U = 0x7f06002e;
    /**
     * U0 jumps from T0's 0x7f06006a to 0x7f0600a7; U0..Y0 run one apart, and Z0 jumps again to
     * 0x7f0600bd.
     */
    public static final int U0 = 0x7f0600a7;
    public static final int U1 = 0x7f0601a6;
    public static final int V = 0x7f06002f;
    public static final int V0 = 0x7f0600a8;
    public static final int V1 = 0x7f0601a7;
    public static final int W = 0x7f060030;
    public static final int W0 = 0x7f0600a9;
    public static final int W1 = 0x7f0601a8;
    public static final int X = 0x7f060031;
    public static final int X0 = 0x7f0600aa;
    public static final int X1 = 0x7f0601a9;
    public static final int Y = 0x7f060032;
    public static final int Y0 = 0x7f0600ab;
    public static final int Y1 = 0x7f0601aa;
    public static final int Z = 0x7f060033;
    public static final int Z0 = 0x7f0600bd;
    public static final int Z1 = 0x7f0601ab;
    /**
     * The lower-case single letters hold the lowest values: a..z take 0x7f060000 through
     * 0x7f060019 one apart, so z is a plus 25.
     */
    public static final int a = 0x7f060000;
    /**
     * a0..z0 run one apart from 0x7f060034, one past Z.
     */
    public static final int a0 = 0x7f060034;
    /**
     * a1..i1 run from 0x7f0600be, one past Z0; j1 then skips to 0x7f0600cc, and the rest run one
     * apart to z1 at 0x7f0600dc.
     */
    public static final int a1 = 0x7f0600be;
    /**
     * a2..e2 run one apart from 0x7f0601ac, after which f2 and g2 each skip two values.
     */
    public static final int a2 = 0x7f0601ac;
    public static final int b = 0x7f060001;
    public static final int b0 = 0x7f060035;
    public static final int b1 = 0x7f0600bf;
    public static final int b2 = 0x7f0601ad;
    public static final int c = 0x7f060002;
    public static final int c0 = 0x7f060036;
    public static final int c1 = 0x7f0600c0;
    public static final int c2 = 0x7f0601ae;
    public static final int d = 0x7f060003;
    public static final int d0 = 0x7f060037;
    public static final int d1 = 0x7f0600c1;
    public static final int d2 = 0x7f0601af;
    public static final int e = 0x7f060004;
    public static final int e0 = 0x7f060038;
    public static final int e1 = 0x7f0600c2;
    public static final int e2 = 0x7f0601b0;
    public static final int f = 0x7f060005;
    public static final int f0 = 0x7f060039;
    public static final int f1 = 0x7f0600c3;
    public static final int f2 = 0x7f0601b3;
    public static final int g = 0x7f060006;
    public static final int g0 = 0x7f06003a;
    public static final int g1 = 0x7f0600c4;
    public static final int g2 = 0x7f0601b6;
    public static final int h = 0x7f060007;
    public static final int h0 = 0x7f06003b;
    public static final int h1 = 0x7f0600c5;
    public static final int h2 = 0x7f0601b7;
    public static final int i = 0x7f060008;
    public static final int i0 = 0x7f06003c;
    public static final int i1 = 0x7f0600c6;
    public static final int i2 = 0x7f0601b8;
    public static final int j = 0x7f060009;
    public static final int j0 = 0x7f06003d;
    public static final int j1 = 0x7f0600cc;
    public static final int j2 = 0x7f0601b9;
    public static final int k = 0x7f06000a;
    public static final int k0 = 0x7f06003e;
    public static final int k1 = 0x7f0600cd;
    public static final int k2 = 0x7f0601ba;
    public static final int l = 0x7f06000b;
    public static final int l0 = 0x7f06003f;
    public static final int l1 = 0x7f0600ce;
    public static final int l2 = 0x7f0601bb;
    public static final int m = 0x7f06000c;
    public static final int m0 = 0x7f060040;
    public static final int m1 = 0x7f0600cf;
    public static final int m2 = 0x7f0601bc;
    public static final int n = 0x7f06000d;
    public static final int n0 = 0x7f060041;
    public static final int n1 = 0x7f0600d0;
    /**
     * n2 at 0x7f0601bd is the largest value and the last 2-suffixed name, so letters from o onward
     * have only the plain, 0 and 1 forms.
     */
    public static final int n2 = 0x7f0601bd;
    public static final int o = 0x7f06000e;
    public static final int o0 = 0x7f060042;
    public static final int o1 = 0x7f0600d1;
    public static final int p = 0x7f06000f;
    public static final int p0 = 0x7f060043;
    public static final int p1 = 0x7f0600d2;
    public static final int q = 0x7f060010;
    public static final int q0 = 0x7f060044;
    public static final int q1 = 0x7f0600d3;
    public static final int r = 0x7f060011;
    public static final int r0 = 0x7f060045;
    public static final int r1 = 0x7f0600d4;
    public static final int s = 0x7f060012;
    public static final int s0 = 0x7f060046;
    public static final int s1 = 0x7f0600d5;
    public static final int t = 0x7f060013;
    public static final int t0 = 0x7f060047;
    public static final int t1 = 0x7f0600d6;
    public static final int u = 0x7f060014;
    public static final int u0 = 0x7f060048;
    public static final int u1 = 0x7f0600d7;
    public static final int v = 0x7f060015;
    public static final int v0 = 0x7f060049;
    public static final int v1 = 0x7f0600d8;
    public static final int w = 0x7f060016;
    public static final int w0 = 0x7f06004a;
    public static final int w1 = 0x7f0600d9;
    public static final int x = 0x7f060017;
    public static final int x0 = 0x7f06004b;
    public static final int x1 = 0x7f0600da;
    public static final int y = 0x7f060018;
    public static final int y0 = 0x7f06004c;
    public static final int y1 = 0x7f0600db;
    public static final int z = 0x7f060019;
    public static final int z0 = 0x7f06004d;
    /**
     * z1 ends the file, yet its value sits below A1 and below every 2-suffixed name.
     */
    public static final int z1 = 0x7f0600dc;
}
