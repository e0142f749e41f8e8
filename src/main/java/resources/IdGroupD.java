/*
 * Holds 54 int compile-time constants whose upper half is 0x7f0b, from 0x7f0b0000 to 0x7f0b00a9:
 * a..z, A..Z, then a0 and b0. Values rise strictly in that order, so none repeat. Only a..z and a
 * few short runs among the capitals are consecutive.
 */
package resources;

/**
 * Resource ID group D.
 */
public final class IdGroupD {
    public static final int A = 0x7f0b001a;
    public static final int B = 0x7f0b001b;
    /**
     * C skips eight values past B at 0x7f0b001b, and D jumps further to 0x7f0b004e; D..K then run
     * one apart to 0x7f0b0055.
     */
    public static final int C = 0x7f0b0024;
    public static final int D = 0x7f0b004e;
    public static final int E = 0x7f0b004f;
    public static final int F = 0x7f0b0050;
    public static final int G = 0x7f0b0051;
    public static final int H = 0x7f0b0052;
    public static final int I = 0x7f0b0053;
    public static final int J = 0x7f0b0054;
    public static final int K = 0x7f0b0055;
    public static final int L = 0x7f0b0057;
    public static final int M = 0x7f0b0058;
    public static final int N = 0x7f0b0059;
    public static final int O = 0x7f0b005a;
    public static final int P = 0x7f0b005b;
    public static final int Q = 0x7f0b005c;
    public static final int R = 0x7f0b005d;
    /**
     * S jumps from R's 0x7f0b005d to 0x7f0b008b. After that the capitals come in one-apart pairs,
     * S-T, U-V and W-X, and then Y, Z, a0 and b0 run one apart from 0x7f0b00a6.
     */
    public static final int S = 0x7f0b008b;
    public static final int T = 0x7f0b008c;
    public static final int U = 0x7f0b0093;
    public static final int V = 0x7f0b0094;
    public static final int W = 0x7f0b0098;
    public static final int X = 0x7f0b0099;
    public static final int Y = 0x7f0b00a6;
    public static final int Z = 0x7f0b00a7;
    /**
     * a..z take 0x7f0b0000 through 0x7f0b0019, so this a and IdGroupA's a, 0x7f060000, differ only
     * in the upper half.
     */
    public static final int a = 0x7f0b0000;
    public static final int a0 = 0x7f0b00a8;
    public static final int b = 0x7f0b0001;
    /**
     * b0 at 0x7f0b00a9 is the largest value in the class.
     */
    public static final int b0 = 0x7f0b00a9;
    public static final int c = 0x7f0b0002;
    public static final int d = 0x7f0b0003;
    public static final int e = 0x7f0b0004;
    public static final int f = 0x7f0b0005;
    public static final int g = 0x7f0b0006;
    public static final int h = 0x7f0b0007;
    public static final int i = 0x7f0b0008;
    public static final int j = 0x7f0b0009;
    public static final int k = 0x7f0b000a;
    public static final int l = 0x7f0b000b;
    public static final int m = 0x7f0b000c;
    public static final int n = 0x7f0b000d;
    public static final int o = 0x7f0b000e;
    public static final int p = 0x7f0b000f;
    public static final int q = 0x7f0b0010;
    public static final int r = 0x7f0b0011;
    public static final int s = 0x7f0b0012;
    public static final int t = 0x7f0b0013;
    public static final int u = 0x7f0b0014;
    public static final int v = 0x7f0b0015;
    public static final int w = 0x7f0b0016;
    public static final int x = 0x7f0b0017;
    public static final int y = 0x7f0b0018;
    public static final int z = 0x7f0b0019;
}
