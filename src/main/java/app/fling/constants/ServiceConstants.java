/*
 * Collects shared constants: a service-type string in the underscore-and-protocol form, a subtype
 * suffix, a protocol name and separator, a version number, the integer one million and a set of
 * short string keys.
 */
package app.fling.constants;

public class ServiceConstants {

		public static final String WPLAY_SERVICE_TYPE = "_amzn-wplay._tcp";
		public static final String SUBTYPE_SUFFIX = "._sub.";

		/**
		 * KEY_V and the KEY_* block below are plain string keys, so changing one value changes the
		 * key that every user of that constant reads or writes.
		 */
		public static final String KEY_V = "v";

		public static final String PROTOCOL_TCP = "tcp";
		public static final String SEPARATOR = ":";

		public static final int VERSION = 1;
		public static final int MILLION = 1000000;

	    public static final String KEY_N = "n";
	    public static final String KEY_PV = "pv";
	    public static final String KEY_DPV = "dpv";
	    public static final String KEY_S = "s";
	    public static final String KEY_SN = "sn";
	    public static final String KEY_SH = "sh";
	    public static final String KEY_AD = "ad";
	    public static final String KEY_UP = "up";
	    public static final String KEY_M = "m";
	    public static final String KEY_A = "a";
	    public static final String KEY_MV = "mv";
	    public static final String KEY_C = "c";
	    public static final String KEY_T = "t";
	    public static final String KEY_AT = "at";
	    public static final String KEY_U = "u";
	    public static final String KEY_FY = "fy";
	    public static final String KEY_SP = "sp";
	    public static final String KEY_F = "f";
	    public static final String KEY_I = "i";
	    public static final String KEY_TR = "tr";
}
