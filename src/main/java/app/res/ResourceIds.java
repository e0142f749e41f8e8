package app.res;

/**
 * Compile-time int constants: code using them inlines the values, so a change here reaches other
 * classes only when they are recompiled.
 */
public final class ResourceIds {
    /**
     * A letter and its 0 variant are not a fixed distance apart: ID_A0 - ID_A is 52, but ID_G0 -
     * ID_G is 57, so no variant can be computed from its base.
     */
    public static final int ID_A = 2131165218;
    public static final int ID_A0 = 2131165270;
    public static final int ID_B = 2131165219;
    public static final int ID_B0 = 2131165271;
    public static final int ID_C = 2131165220;
    public static final int ID_C0 = 2131165272;
    public static final int ID_D = 2131165221;
    public static final int ID_D0 = 2131165273;
    public static final int ID_E = 2131165222;
    public static final int ID_E0 = 2131165274;
    public static final int ID_F = 2131165223;
    public static final int ID_F0 = 2131165275;
    public static final int ID_G = 2131165224;
    public static final int ID_G0 = 2131165281;
    public static final int ID_H = 2131165225;
    /**
     * From here the 0 variants move to a separate range: ID_H0 - ID_G0 is 348.
     */
    public static final int ID_H0 = 2131165629;
    public static final int ID_I = 2131165226;
    public static final int ID_I0 = 2131165630;
    public static final int ID_J = 2131165227;
    public static final int ID_J0 = 2131165631;
    public static final int ID_K = 2131165228;
    public static final int ID_K0 = 2131165632;
    public static final int ID_L = 2131165229;
    public static final int ID_L0 = 2131165633;
    public static final int ID_M = 2131165230;
    public static final int ID_M0 = 2131165634;
    public static final int ID_N = 2131165231;
    public static final int ID_N0 = 2131165635;
    public static final int ID_O = 2131165232;
    public static final int ID_O0 = 2131165636;
    public static final int ID_P = 2131165233;
    public static final int ID_P0 = 2131165637;
    public static final int ID_Q = 2131165234;
    public static final int ID_Q0 = 2131165638;
    public static final int ID_R = 2131165235;
    public static final int ID_R0 = 2131165639;
    public static final int ID_S = 2131165236;
    public static final int ID_S0 = 2131165640;
    public static final int ID_T = 2131165237;
    public static final int ID_T0 = 2131165649;
    public static final int ID_U = 2131165238;
    public static final int ID_U0 = 2131165650;
    public static final int ID_V = 2131165239;
    /**
     * ID_V through ID_Z have no 0 variant.
     */
    public static final int ID_W = 2131165240;
    public static final int ID_X = 2131165241;
    public static final int ID_Y = 2131165242;
    public static final int ID_Z = 2131165243;

    /**
     * The lowercase run is numbered below the uppercase one: ID_LOWER_Z is 2131165217, one less
     * than ID_A.
     */
    public static final int ID_LOWER_A = 2131165190;
    /**
     * ID_LOWER_A0 follows ID_Z directly, and the lowercase 0 variants run consecutively up to
     * ID_LOWER_Z0, one below ID_A0.
     */
    public static final int ID_LOWER_A0 = 2131165244;
    public static final int ID_LOWER_B = 2131165191;
    public static final int ID_LOWER_B0 = 2131165245;
    public static final int ID_LOWER_C = 2131165192;
    public static final int ID_LOWER_C0 = 2131165246;
    public static final int ID_LOWER_D = 2131165193;
    public static final int ID_LOWER_D0 = 2131165247;
    /**
     * Values skip one after ID_LOWER_D and after ID_LOWER_I, so lowercase letters do not map to
     * consecutive values.
     */
    public static final int ID_LOWER_E = 2131165195;
    public static final int ID_LOWER_E0 = 2131165248;
    public static final int ID_LOWER_F = 2131165196;
    public static final int ID_LOWER_F0 = 2131165249;
    public static final int ID_LOWER_G = 2131165197;
    public static final int ID_LOWER_G0 = 2131165250;
    public static final int ID_LOWER_H = 2131165198;
    public static final int ID_LOWER_H0 = 2131165251;
    public static final int ID_LOWER_I = 2131165199;
    public static final int ID_LOWER_I0 = 2131165252;
    public static final int ID_LOWER_J = 2131165201;
    public static final int ID_LOWER_J0 = 2131165253;
    public static final int ID_LOWER_K = 2131165202;
    public static final int ID_LOWER_K0 = 2131165254;
    public static final int ID_LOWER_L = 2131165203;
    public static final int ID_LOWER_L0 = 2131165255;
    public static final int ID_LOWER_M = 2131165204;
    public static final int ID_LOWER_M0 = 2131165256;
    public static final int ID_LOWER_N = 2131165205;
    public static final int ID_LOWER_N0 = 2131165257;
    public static final int ID_LOWER_O = 2131165206;
    public static final int ID_LOWER_O0 = 2131165258;
    public static final int ID_LOWER_P = 2131165207;
    public static final int ID_LOWER_P0 = 2131165259;
    public static final int ID_LOWER_Q = 2131165208;
    public static final int ID_LOWER_Q0 = 2131165260;
    public static final int ID_LOWER_R = 2131165209;
    public static final int ID_LOWER_R0 = 2131165261;
    public static final int ID_LOWER_S = 2131165210;
    public static final int ID_LOWER_S0 = 2131165262;
    public static final int ID_LOWER_T = 2131165211;
    public static final int ID_LOWER_T0 = 2131165263;
    public static final int ID_LOWER_U = 2131165212;
    public static final int ID_LOWER_U0 = 2131165264;
    public static final int ID_LOWER_V = 2131165213;
    public static final int ID_LOWER_V0 = 2131165265;
    public static final int ID_LOWER_W = 2131165214;
    public static final int ID_LOWER_W0 = 2131165266;
    public static final int ID_LOWER_X = 2131165215;
    public static final int ID_LOWER_X0 = 2131165267;
    public static final int ID_LOWER_Y = 2131165216;
    public static final int ID_LOWER_Y0 = 2131165268;
    public static final int ID_LOWER_Z = 2131165217;
    public static final int ID_LOWER_Z0 = 2131165269;
}
