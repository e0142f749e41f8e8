/*
 * Holds 190 int compile-time constants whose upper half is 0x7f08, from 0x7f08000f to 0x7f08029f,
 * and these values are copied into any class that reads them. Names run a..z, A..Z, then lower-
 * and upper-case letters with suffixes 0, 1 and 2, ending at H2. Values rise strictly in that
 * order, so none repeat, and none clash with the upper halves of the other groups: 0x7f06, 0x7f07
 * and 0x7f0b. Past the lower-case run the values often skip, so a name's value cannot be worked
 * out from its neighbour.
 */
package resources;

/**
 * Resource ID group C.
 */
public final class IdGroupC {
    /**
     * A continues one after z at 0x7f080029, and A..G stay consecutive up to 0x7f08002f.
     */
    public static final int A = 0x7f080029;
    /**
     * A0 at 0x7f0800cb is one above z0, yet B0 lies eight further on at 0x7f0800d3.
     */
    public static final int A0 = 0x7f0800cb;
    /**
     * A1 at 0x7f0801e8 is seven above z1, and B1 is thirteen above A1 at 0x7f0801f5.
     */
    public static final int A1 = 0x7f0801e8;
    /**
     * The 2-suffixed capitals stop at H2; A2 begins at 0x7f08027f, four above z2.
     */
    public static final int A2 = 0x7f08027f;
    public static final int B = 0x7f08002a;
    public static final int B0 = 0x7f0800d3;
    public static final int B1 = 0x7f0801f5;
    public static final int B2 = 0x7f080280;
    public static final int C = 0x7f08002b;
    public static final int C0 = 0x7f0800e5;
    public static final int C1 = 0x7f0801f9;
    public static final int C2 = 0x7f08028b;
    public static final int D = 0x7f08002c;
    public static final int D0 = 0x7f0800e9;
    public static final int D1 = 0x7f0801fa;
    public static final int D2 = 0x7f08028c;
    public static final int E = 0x7f08002d;
    public static final int E0 = 0x7f0800ee;
    public static final int E1 = 0x7f0801fb;
    public static final int E2 = 0x7f08028e;
    public static final int F = 0x7f08002e;
    public static final int F0 = 0x7f0800ef;
    public static final int F1 = 0x7f080203;
    public static final int F2 = 0x7f08028f;
    public static final int G = 0x7f08002f;
    public static final int G0 = 0x7f0800fb;
    public static final int G1 = 0x7f080204;
    public static final int G2 = 0x7f080292;
    /**
     * H skips 0x7f080030, the value after G. The capitals also skip 0x7f080038 before O, and
     * 0x7f080042 and 0x7f080043 before X.
     */
    public static final int H = 0x7f080031;
    public static final int H0 = 0x7f080107;
    public static final int H1 = 0x7f080205;
    /**
     * H2 at 0x7f08029f is the largest value in the class.
     */
    public static final int H2 = 0x7f08029f;
    public static final int I = 0x7f080032;
    public static final int I0 = 0x7f080108;
    public static final int I1 = 0x7f080207;
    public static final int J = 0x7f080033;
    public static final int J0 = 0x7f080109;
    public static final int J1 = 0x7f080208;
    public static final int K = 0x7f080034;
    public static final int K0 = 0x7f08010a;
    public static final int K1 = 0x7f080209;
    public static final int L = 0x7f080035;
    public static final int L0 = 0x7f08010e;
    public static final int L1 = 0x7f080211;
    public static final int M = 0x7f080036;
    public static final int M0 = 0x7f08010f;
    public static final int M1 = 0x7f080214;
    public static final int N = 0x7f080037;
    public static final int N0 = 0x7f080111;
    public static final int N1 = 0x7f080215;
    public static final int O = 0x7f080039;
    public static final int O0 = 0x7f080115;
    public static final int O1 = 0x7f080216;
    public static final int P = 0x7f08003a;
    public static final int P0 = 0x7f080116;
    /**
     * P1..Y1 run one apart from 0x7f080218 to 0x7f080221, and Z1 skips four values to 0x7f080226.
     */
    public static final int P1 = 0x7f080218;
    public static final int Q = 0x7f08003b;
    public static final int Q0 = 0x7f080117;
    public static final int Q1 = 0x7f080219;
    public static final int R = 0x7f08003c;
    public static final int R0 = 0x7f08011c;
    public static final int R1 = 0x7f08021a;
    public static final int S = 0x7f08003d;
    public static final int S0 = 0x7f08012b;
    public static final int S1 = 0x7f08021b;
    public static final int T = 0x7f08003e;
    public static final int T0 = 0x7f08012f;
    public static final int T1 = 0x7f08021c;
    public static final int U = 0x7f08003f;
    public static final int U0 = 0x7f080130;
    public static final int U1 = 0x7f08021d;
    public static final int V = 0x7f080040;
    /**
     * V0 jumps 20 past U0, from 0x7f080130 to 0x7f080144.
     */
    public static final int V0 = 0x7f080144;
    public static final int V1 = 0x7f08021e;
    public static final int W = 0x7f080041;
    public static final int W0 = 0x7f080146;
    public static final int W1 = 0x7f08021f;
    public static final int X = 0x7f080044;
    public static final int X0 = 0x7f080147;
    public static final int X1 = 0x7f080220;
    public static final int Y = 0x7f080045;
    public static final int Y0 = 0x7f080149;
    public static final int Y1 = 0x7f080221;
    public static final int Z = 0x7f080046;
    public static final int Z0 = 0x7f08014a;
    public static final int Z1 = 0x7f080226;
    /**
     * a..z run one apart from 0x7f08000f, so z is 0x7f08000f plus 25, which gives 0x7f080028.
     */
    public static final int a = 0x7f08000f;
    /**
     * a0 starts at 0x7f080052, twelve above Z at 0x7f080046, and the 0-suffixed names then step
     * unevenly: b0 is three higher and c0 four higher again.
     */
    public static final int a0 = 0x7f080052;
    /**
     * a1..q1 mostly run one apart from 0x7f08014b, with one value skipped before b1 and two
     * skipped before j1; q1 ends that run at 0x7f08015e.
     */
    public static final int a1 = 0x7f08014b;
    /**
     * a2 at 0x7f080229 is three above Z1, and b2 jumps 14 more to 0x7f080237.
     */
    public static final int a2 = 0x7f080229;
    public static final int b = 0x7f080010;
    public static final int b0 = 0x7f080055;
    public static final int b1 = 0x7f08014d;
    public static final int b2 = 0x7f080237;
    public static final int c = 0x7f080011;
    public static final int c0 = 0x7f080059;
    public static final int c1 = 0x7f08014e;
    public static final int c2 = 0x7f080239;
    public static final int d = 0x7f080012;
    public static final int d0 = 0x7f08005a;
    public static final int d1 = 0x7f08014f;
    public static final int d2 = 0x7f08023d;
    public static final int e = 0x7f080013;
    public static final int e0 = 0x7f08005b;
    public static final int e1 = 0x7f080150;
    public static final int e2 = 0x7f08023e;
    public static final int f = 0x7f080014;
    public static final int f0 = 0x7f080062;
    public static final int f1 = 0x7f080151;
    public static final int f2 = 0x7f08023f;
    public static final int g = 0x7f080015;
    public static final int g0 = 0x7f080064;
    public static final int g1 = 0x7f080152;
    public static final int g2 = 0x7f080241;
    public static final int h = 0x7f080016;
    public static final int h0 = 0x7f080070;
    public static final int h1 = 0x7f080153;
    public static final int h2 = 0x7f080249;
    public static final int i = 0x7f080017;
    public static final int i0 = 0x7f080071;
    public static final int i1 = 0x7f080154;
    public static final int i2 = 0x7f08024a;
    public static final int j = 0x7f080018;
    public static final int j0 = 0x7f080072;
    public static final int j1 = 0x7f080157;
    public static final int j2 = 0x7f08024c;
    public static final int k = 0x7f080019;
    public static final int k0 = 0x7f080073;
    public static final int k1 = 0x7f080158;
    public static final int k2 = 0x7f08024e;
    public static final int l = 0x7f08001a;
    public static final int l0 = 0x7f080075;
    public static final int l1 = 0x7f080159;
    public static final int l2 = 0x7f08024f;
    public static final int m = 0x7f08001b;
    /**
     * m0 at 0x7f08008f is 26 above l0 at 0x7f080075, and n0 is a further 20 above m0 at
     * 0x7f0800a3.
     */
    public static final int m0 = 0x7f08008f;
    public static final int m1 = 0x7f08015a;
    public static final int m2 = 0x7f080250;
    public static final int n = 0x7f08001c;
    public static final int n0 = 0x7f0800a3;
    public static final int n1 = 0x7f08015b;
    public static final int n2 = 0x7f080251;
    public static final int o = 0x7f08001d;
    public static final int o0 = 0x7f0800a4;
    public static final int o1 = 0x7f08015c;
    public static final int o2 = 0x7f080252;
    public static final int p = 0x7f08001e;
    public static final int p0 = 0x7f0800aa;
    public static final int p1 = 0x7f08015d;
    public static final int p2 = 0x7f080253;
    public static final int q = 0x7f08001f;
    public static final int q0 = 0x7f0800b0;
    public static final int q1 = 0x7f08015e;
    public static final int q2 = 0x7f080254;
    public static final int r = 0x7f080020;
    public static final int r0 = 0x7f0800b1;
    /**
     * r1, s1 and t1 leap to 0x7f080173, 0x7f0801c8 and 0x7f0801db; t1..z1 then run one apart to
     * 0x7f0801e1.
     */
    public static final int r1 = 0x7f080173;
    public static final int r2 = 0x7f080255;
    public static final int s = 0x7f080021;
    public static final int s0 = 0x7f0800b2;
    public static final int s1 = 0x7f0801c8;
    public static final int s2 = 0x7f08025a;
    public static final int t = 0x7f080022;
    public static final int t0 = 0x7f0800b3;
    public static final int t1 = 0x7f0801db;
    public static final int t2 = 0x7f08025b;
    public static final int u = 0x7f080023;
    public static final int u0 = 0x7f0800b4;
    public static final int u1 = 0x7f0801dc;
    public static final int u2 = 0x7f08025d;
    public static final int v = 0x7f080024;
    public static final int v0 = 0x7f0800b7;
    public static final int v1 = 0x7f0801dd;
    public static final int v2 = 0x7f08025e;
    public static final int w = 0x7f080025;
    public static final int w0 = 0x7f0800b8;
    public static final int w1 = 0x7f0801de;
    /**
     * w2 jumps 25 past v2, from 0x7f08025e to 0x7f080277.
     */
    public static final int w2 = 0x7f080277;
    public static final int x = 0x7f080026;
    public static final int x0 = 0x7f0800c2;
    public static final int x1 = 0x7f0801df;
    public static final int x2 = 0x7f080279;
    public static final int y = 0x7f080027;
    public static final int y0 = 0x7f0800c3;
    public static final int y1 = 0x7f0801e0;
    public static final int y2 = 0x7f08027a;
    public static final int z = 0x7f080028;
    public static final int z0 = 0x7f0800ca;
    public static final int z1 = 0x7f0801e1;
    /**
     * z2 at 0x7f08027b closes the 2-suffixed lower case, after x2 and y2 run one apart from
     * 0x7f080279.
     */
    public static final int z2 = 0x7f08027b;
}
