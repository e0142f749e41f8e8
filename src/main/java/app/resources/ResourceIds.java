/*
 * Holds a flat table of public static final int identifiers that other code refers to by name.
 * Each field's value is the same number that ends its name, and values rise in declaration order
 * with gaps between some runs. Nearly all fields are compile-time constants, so the compiler
 * copies their values into the classes that use them. Two fields are set in the static block at
 * the end instead, which changes how callers read them and where they may be used.
 */
package app.resources;

/**
 * Final, so no subclass can add or hide fields; it declares no constructor, so Java supplies a
 * public no-argument one even though the class has no instance state. Callers use only the static
 * fields, and reading a compile-time constant from here does not make the class initialise.
 */
public final class ResourceIds {
    /**
     * Naming rule kept through the file: the digits after "resource" equal the assigned value, so
     * resource2131886080 holds 2131886080. Keep the two in step when adding or changing a field,
     * because callers read the name and expect that value.
     */
    public static final int resource2131886080 = 2131886080;
    public static final int resource2131886081 = 2131886081;
    /**
     * The values are not contiguous: 2131886081 is followed by 2131886083, with no field for
     * 2131886082. Adding one to a value therefore does not reliably give another field here.
     */
    public static final int resource2131886083 = 2131886083;
    public static final int resource2131886084 = 2131886084;
    public static final int resource2131886085 = 2131886085;
    /**
     * Another gap: after 2131886085 the next value is 2131886093, skipping seven numbers.
     */
    public static final int resource2131886093 = 2131886093;
    public static final int resource2131886094 = 2131886094;
    public static final int resource2131886095 = 2131886095;
    public static final int resource2131886096 = 2131886096;
    public static final int resource2131886097 = 2131886097;
    public static final int resource2131886099 = 2131886099;
    public static final int resource2131886100 = 2131886100;
    public static final int resource2131886104 = 2131886104;
    public static final int resource2131886105 = 2131886105;
    public static final int resource2131886106 = 2131886106;
    public static final int resource2131886107 = 2131886107;
    public static final int resource2131886108 = 2131886108;
    public static final int resource2131886109 = 2131886109;
    public static final int resource2131886110 = 2131886110;
    public static final int resource2131886111 = 2131886111;
    public static final int resource2131886112 = 2131886112;
    public static final int resource2131886113 = 2131886113;
    public static final int resource2131886114 = 2131886114;
    public static final int resource2131886115 = 2131886115;
    public static final int resource2131886116 = 2131886116;
    public static final int resource2131886117 = 2131886117;
    public static final int resource2131886118 = 2131886118;
    public static final int resource2131886119 = 2131886119;
    public static final int resource2131886120 = 2131886120;
    public static final int resource2131886121 = 2131886121;
    public static final int resource2131886122 = 2131886122;
    public static final int resource2131886123 = 2131886123;
    public static final int resource2131886124 = 2131886124;
    public static final int resource2131886125 = 2131886125;
    public static final int resource2131886126 = 2131886126;
    public static final int resource2131886127 = 2131886127;
    public static final int resource2131886128 = 2131886128;
    public static final int resource2131886129 = 2131886129;
    public static final int resource2131886130 = 2131886130;
    public static final int resource2131886131 = 2131886131;
    public static final int resource2131886132 = 2131886132;
    public static final int resource2131886133 = 2131886133;
    public static final int resource2131886134 = 2131886134;
    public static final int resource2131886135 = 2131886135;
    public static final int resource2131886136 = 2131886136;
    public static final int resource2131886137 = 2131886137;
    public static final int resource2131886138 = 2131886138;
    public static final int resource2131886139 = 2131886139;
    public static final int resource2131886140 = 2131886140;
    public static final int resource2131886141 = 2131886141;
    public static final int resource2131886142 = 2131886142;
    public static final int resource2131886143 = 2131886143;
    public static final int resource2131886144 = 2131886144;
    public static final int resource2131886145 = 2131886145;
    public static final int resource2131886146 = 2131886146;
    public static final int resource2131886147 = 2131886147;
    public static final int resource2131886148 = 2131886148;
    /**
     * The run jumps from 2131886148 to 2131886153 here, so values cannot be treated as dense
     * indexes into an array of this class's fields.
     */
    public static final int resource2131886153 = 2131886153;
    public static final int resource2131886154 = 2131886154;
    public static final int resource2131886155 = 2131886155;
    public static final int resource2131886156 = 2131886156;
    public static final int resource2131886157 = 2131886157;
    public static final int resource2131886158 = 2131886158;
    public static final int resource2131886159 = 2131886159;
    public static final int resource2131886160 = 2131886160;
    public static final int resource2131886161 = 2131886161;
    public static final int resource2131886162 = 2131886162;
    public static final int resource2131886163 = 2131886163;
    public static final int resource2131886164 = 2131886164;
    public static final int resource2131886165 = 2131886165;
    public static final int resource2131886166 = 2131886166;
    public static final int resource2131886167 = 2131886167;
    public static final int resource2131886168 = 2131886168;
    public static final int resource2131886169 = 2131886169;
    /**
     * Larger gap: 2131886169 is followed by 2131886189, a step of 20.
     */
    public static final int resource2131886189 = 2131886189;
    public static final int resource2131886190 = 2131886190;
    public static final int resource2131886191 = 2131886191;
    public static final int resource2131886192 = 2131886192;
    public static final int resource2131886193 = 2131886193;
    public static final int resource2131886194 = 2131886194;
    public static final int resource2131886195 = 2131886195;
    /**
     * Gap from 2131886195 to 2131886213.
     */
    public static final int resource2131886213 = 2131886213;
    public static final int resource2131886214 = 2131886214;
    public static final int resource2131886215 = 2131886215;
    public static final int resource2131886216 = 2131886216;
    /**
     * Gap from 2131886216 to 2131886221; from here a long unbroken run continues through
     * 2131886296.
     */
    public static final int resource2131886221 = 2131886221;
    public static final int resource2131886222 = 2131886222;
    public static final int resource2131886223 = 2131886223;
    public static final int resource2131886224 = 2131886224;
    public static final int resource2131886225 = 2131886225;
    public static final int resource2131886226 = 2131886226;
    public static final int resource2131886227 = 2131886227;
    public static final int resource2131886228 = 2131886228;
    public static final int resource2131886229 = 2131886229;
    public static final int resource2131886230 = 2131886230;
    public static final int resource2131886231 = 2131886231;
    public static final int resource2131886232 = 2131886232;
    public static final int resource2131886233 = 2131886233;
    public static final int resource2131886234 = 2131886234;
    public static final int resource2131886235 = 2131886235;
    public static final int resource2131886236 = 2131886236;
    public static final int resource2131886237 = 2131886237;
    public static final int resource2131886238 = 2131886238;
    public static final int resource2131886239 = 2131886239;
    public static final int resource2131886240 = 2131886240;
    public static final int resource2131886241 = 2131886241;
    public static final int resource2131886242 = 2131886242;
    public static final int resource2131886243 = 2131886243;
    public static final int resource2131886244 = 2131886244;
    public static final int resource2131886245 = 2131886245;
    public static final int resource2131886246 = 2131886246;
    public static final int resource2131886247 = 2131886247;
    public static final int resource2131886248 = 2131886248;
    public static final int resource2131886249 = 2131886249;
    public static final int resource2131886250 = 2131886250;
    public static final int resource2131886251 = 2131886251;
    public static final int resource2131886252 = 2131886252;
    public static final int resource2131886253 = 2131886253;
    public static final int resource2131886254 = 2131886254;
    public static final int resource2131886255 = 2131886255;
    public static final int resource2131886256 = 2131886256;
    public static final int resource2131886257 = 2131886257;
    public static final int resource2131886258 = 2131886258;
    public static final int resource2131886259 = 2131886259;
    public static final int resource2131886260 = 2131886260;
    public static final int resource2131886261 = 2131886261;
    public static final int resource2131886262 = 2131886262;
    public static final int resource2131886263 = 2131886263;
    public static final int resource2131886264 = 2131886264;
    public static final int resource2131886265 = 2131886265;
    public static final int resource2131886266 = 2131886266;
    public static final int resource2131886267 = 2131886267;
    public static final int resource2131886268 = 2131886268;
    public static final int resource2131886269 = 2131886269;
    public static final int resource2131886270 = 2131886270;
    public static final int resource2131886271 = 2131886271;
    public static final int resource2131886272 = 2131886272;
    public static final int resource2131886273 = 2131886273;
    public static final int resource2131886274 = 2131886274;
    public static final int resource2131886275 = 2131886275;
    public static final int resource2131886276 = 2131886276;
    public static final int resource2131886277 = 2131886277;
    public static final int resource2131886278 = 2131886278;
    public static final int resource2131886279 = 2131886279;
    public static final int resource2131886280 = 2131886280;
    public static final int resource2131886281 = 2131886281;
    public static final int resource2131886282 = 2131886282;
    public static final int resource2131886283 = 2131886283;
    public static final int resource2131886284 = 2131886284;
    public static final int resource2131886285 = 2131886285;
    public static final int resource2131886286 = 2131886286;
    public static final int resource2131886287 = 2131886287;
    public static final int resource2131886288 = 2131886288;
    public static final int resource2131886289 = 2131886289;
    public static final int resource2131886290 = 2131886290;
    public static final int resource2131886291 = 2131886291;
    public static final int resource2131886292 = 2131886292;
    public static final int resource2131886293 = 2131886293;
    public static final int resource2131886294 = 2131886294;
    public static final int resource2131886295 = 2131886295;
    public static final int resource2131886296 = 2131886296;
    /**
     * Gap from 2131886296 to 2131886322. This field, like the rest with an initialiser, is a
     * constant expression, so it can be used as a switch case label or an annotation element
     * value.
     */
    public static final int resource2131886322 = 2131886322;

	/**
	 * Blank final: it has no initialiser here and gets its value only in the static block below.
	 * Java requires exactly one assignment there; a second or missing assignment fails to compile.
	 * Because it is not a constant expression, it cannot be a switch case label or an annotation
	 * value, and any access from another class reads it at run time and first triggers this
	 * class's initialisation.
	 */
	public static final int resource2131886323;
    /**
     * Back to inlined constants: callers compiled against this field keep the value 2131886324 in
     * their own code. Changing it here takes effect in those callers only when they are
     * recompiled.
     */
    public static final int resource2131886324 = 2131886324;
    public static final int resource2131886325 = 2131886325;
    public static final int resource2131886326 = 2131886326;
    public static final int resource2131886327 = 2131886327;
    public static final int resource2131886328 = 2131886328;
	/**
	 * Second blank final, handled the same way as resource2131886323: its value is set in the
	 * static block, and readers fetch it at run time instead of having it copied in at compile
	 * time.
	 */
	public static final int resource2131886329;
    public static final int resource2131886330 = 2131886330;
    public static final int resource2131886331 = 2131886331;
    public static final int resource2131886332 = 2131886332;
    public static final int resource2131886333 = 2131886333;
    public static final int resource2131886334 = 2131886334;
    public static final int resource2131886335 = 2131886335;
    /**
     * Gap from 2131886335 to 2131886346.
     */
    public static final int resource2131886346 = 2131886346;
    public static final int resource2131886347 = 2131886347;
    /**
     * Gap from 2131886347 to 2131886352.
     */
    public static final int resource2131886352 = 2131886352;
    public static final int resource2131886353 = 2131886353;
    public static final int resource2131886354 = 2131886354;
    public static final int resource2131886355 = 2131886355;
    public static final int resource2131886356 = 2131886356;
    public static final int resource2131886357 = 2131886357;
    public static final int resource2131886358 = 2131886358;
    public static final int resource2131886359 = 2131886359;
    /**
     * 2131886360 is skipped between the previous field and this one.
     */
    public static final int resource2131886361 = 2131886361;
    public static final int resource2131886362 = 2131886362;
    public static final int resource2131886363 = 2131886363;
    public static final int resource2131886364 = 2131886364;
    public static final int resource2131886365 = 2131886365;
    public static final int resource2131886366 = 2131886366;
    public static final int resource2131886367 = 2131886367;
    public static final int resource2131886368 = 2131886368;
    public static final int resource2131886369 = 2131886369;
    public static final int resource2131886370 = 2131886370;
    public static final int resource2131886371 = 2131886371;
    public static final int resource2131886372 = 2131886372;
    public static final int resource2131886373 = 2131886373;
    public static final int resource2131886374 = 2131886374;
    public static final int resource2131886375 = 2131886375;
    public static final int resource2131886376 = 2131886376;
    public static final int resource2131886377 = 2131886377;
    /**
     * Large gap: 2131886377 is followed by 2131886414, a step of 37.
     */
    public static final int resource2131886414 = 2131886414;
    public static final int resource2131886415 = 2131886415;
    public static final int resource2131886416 = 2131886416;
    public static final int resource2131886417 = 2131886417;
    public static final int resource2131886418 = 2131886418;
    public static final int resource2131886419 = 2131886419;
    public static final int resource2131886420 = 2131886420;
    public static final int resource2131886421 = 2131886421;
    public static final int resource2131886422 = 2131886422;
    public static final int resource2131886423 = 2131886423;
    public static final int resource2131886424 = 2131886424;
    public static final int resource2131886425 = 2131886425;
    public static final int resource2131886426 = 2131886426;
    public static final int resource2131886427 = 2131886427;
    public static final int resource2131886428 = 2131886428;
    public static final int resource2131886429 = 2131886429;
    public static final int resource2131886430 = 2131886430;
    public static final int resource2131886431 = 2131886431;
    public static final int resource2131886432 = 2131886432;
    public static final int resource2131886433 = 2131886433;
    public static final int resource2131886434 = 2131886434;
    public static final int resource2131886435 = 2131886435;
    public static final int resource2131886436 = 2131886436;
    public static final int resource2131886437 = 2131886437;
    public static final int resource2131886438 = 2131886438;
    public static final int resource2131886439 = 2131886439;
    public static final int resource2131886440 = 2131886440;
    public static final int resource2131886441 = 2131886441;
    public static final int resource2131886442 = 2131886442;
    public static final int resource2131886443 = 2131886443;
    public static final int resource2131886444 = 2131886444;
    public static final int resource2131886445 = 2131886445;
    public static final int resource2131886446 = 2131886446;
    public static final int resource2131886447 = 2131886447;
    public static final int resource2131886448 = 2131886448;
    public static final int resource2131886449 = 2131886449;
    public static final int resource2131886450 = 2131886450;
    public static final int resource2131886451 = 2131886451;
    public static final int resource2131886452 = 2131886452;
    public static final int resource2131886453 = 2131886453;
    public static final int resource2131886454 = 2131886454;
    public static final int resource2131886455 = 2131886455;
    public static final int resource2131886456 = 2131886456;
    public static final int resource2131886457 = 2131886457;
    public static final int resource2131886458 = 2131886458;
    public static final int resource2131886459 = 2131886459;
    public static final int resource2131886460 = 2131886460;
    public static final int resource2131886461 = 2131886461;
    public static final int resource2131886462 = 2131886462;
    public static final int resource2131886463 = 2131886463;
    /**
     * Single skips begin here: 2131886464, 2131886466, 2131886467 and 2131886469 have no fields.
     */
    public static final int resource2131886465 = 2131886465;
    public static final int resource2131886468 = 2131886468;
    public static final int resource2131886470 = 2131886470;
    /**
     * Gap from 2131886470 to 2131886508.
     */
    public static final int resource2131886508 = 2131886508;
    public static final int resource2131886509 = 2131886509;
    public static final int resource2131886510 = 2131886510;
    public static final int resource2131886511 = 2131886511;
    public static final int resource2131886512 = 2131886512;
    public static final int resource2131886513 = 2131886513;
    public static final int resource2131886514 = 2131886514;
    public static final int resource2131886515 = 2131886515;
    public static final int resource2131886516 = 2131886516;
    public static final int resource2131886517 = 2131886517;
    public static final int resource2131886518 = 2131886518;
    public static final int resource2131886519 = 2131886519;
    public static final int resource2131886520 = 2131886520;
    public static final int resource2131886521 = 2131886521;
    public static final int resource2131886522 = 2131886522;
    public static final int resource2131886523 = 2131886523;
    /**
     * 2131886524 is skipped between the previous field and this one.
     */
    public static final int resource2131886525 = 2131886525;
    public static final int resource2131886526 = 2131886526;
    public static final int resource2131886527 = 2131886527;
    public static final int resource2131886528 = 2131886528;
    public static final int resource2131886529 = 2131886529;
    public static final int resource2131886530 = 2131886530;
    public static final int resource2131886531 = 2131886531;
    public static final int resource2131886532 = 2131886532;
    /**
     * Gap from 2131886532 to 2131886594, the widest in this part of the table.
     */
    public static final int resource2131886594 = 2131886594;
    public static final int resource2131886595 = 2131886595;
    public static final int resource2131886596 = 2131886596;
    public static final int resource2131886597 = 2131886597;
    public static final int resource2131886598 = 2131886598;
    public static final int resource2131886599 = 2131886599;
    public static final int resource2131886600 = 2131886600;
    public static final int resource2131886601 = 2131886601;
    public static final int resource2131886602 = 2131886602;
    /**
     * Gap from 2131886602 to 2131886644; an unbroken run follows to the end of the field list.
     */
    public static final int resource2131886644 = 2131886644;
    public static final int resource2131886645 = 2131886645;
    public static final int resource2131886646 = 2131886646;
    public static final int resource2131886647 = 2131886647;
    public static final int resource2131886648 = 2131886648;
    public static final int resource2131886649 = 2131886649;
    public static final int resource2131886650 = 2131886650;
    public static final int resource2131886651 = 2131886651;
    public static final int resource2131886652 = 2131886652;
    public static final int resource2131886653 = 2131886653;
    public static final int resource2131886654 = 2131886654;
    public static final int resource2131886655 = 2131886655;
    public static final int resource2131886656 = 2131886656;
    public static final int resource2131886657 = 2131886657;
    public static final int resource2131886658 = 2131886658;
    public static final int resource2131886659 = 2131886659;
    public static final int resource2131886660 = 2131886660;
    public static final int resource2131886661 = 2131886661;
    public static final int resource2131886662 = 2131886662;
    public static final int resource2131886663 = 2131886663;
    public static final int resource2131886664 = 2131886664;
    public static final int resource2131886665 = 2131886665;
    public static final int resource2131886666 = 2131886666;
    public static final int resource2131886667 = 2131886667;
    public static final int resource2131886668 = 2131886668;
    public static final int resource2131886669 = 2131886669;
    public static final int resource2131886670 = 2131886670;
    public static final int resource2131886671 = 2131886671;
    public static final int resource2131886672 = 2131886672;
    public static final int resource2131886673 = 2131886673;
    public static final int resource2131886674 = 2131886674;
    public static final int resource2131886675 = 2131886675;
    public static final int resource2131886676 = 2131886676;
    public static final int resource2131886677 = 2131886677;
    public static final int resource2131886678 = 2131886678;
    public static final int resource2131886679 = 2131886679;
    public static final int resource2131886680 = 2131886680;
    public static final int resource2131886681 = 2131886681;
    public static final int resource2131886682 = 2131886682;
    public static final int resource2131886683 = 2131886683;
    public static final int resource2131886684 = 2131886684;
    public static final int resource2131886685 = 2131886685;
    public static final int resource2131886686 = 2131886686;
    public static final int resource2131886687 = 2131886687;
    public static final int resource2131886688 = 2131886688;
    public static final int resource2131886689 = 2131886689;
    public static final int resource2131886690 = 2131886690;
    public static final int resource2131886691 = 2131886691;
    public static final int resource2131886692 = 2131886692;
    public static final int resource2131886693 = 2131886693;
    public static final int resource2131886694 = 2131886694;
    public static final int resource2131886695 = 2131886695;
    public static final int resource2131886696 = 2131886696;
    public static final int resource2131886697 = 2131886697;
    public static final int resource2131886698 = 2131886698;
    public static final int resource2131886699 = 2131886699;
    public static final int resource2131886700 = 2131886700;
    public static final int resource2131886701 = 2131886701;
    public static final int resource2131886702 = 2131886702;
    public static final int resource2131886703 = 2131886703;
    public static final int resource2131886704 = 2131886704;
    public static final int resource2131886705 = 2131886705;
    public static final int resource2131886706 = 2131886706;
    public static final int resource2131886707 = 2131886707;
    public static final int resource2131886708 = 2131886708;
    public static final int resource2131886709 = 2131886709;
    public static final int resource2131886710 = 2131886710;
    public static final int resource2131886711 = 2131886711;
    public static final int resource2131886712 = 2131886712;
    public static final int resource2131886713 = 2131886713;
    public static final int resource2131886714 = 2131886714;
    public static final int resource2131886715 = 2131886715;
    public static final int resource2131886716 = 2131886716;
    public static final int resource2131886717 = 2131886717;
    /**
     * Highest value declared. Any field added above it should keep the ascending order, so a value
     * can be found by scanning or binary search over the source.
     */
    public static final int resource2131886718 = 2131886718;

    // Assigned at class initialisation, so these two are not compile-time constants.
    static {
        // Runs once, when the class is initialised and after the constant fields already hold
        // their values. Reads of these two fields from other classes trigger that initialisation
        // first, so they never see the default zero.
        resource2131886323 = 2131886323;
        // The value matches the field's name suffix, as every other field's does, even though it
        // is assigned here and not at the declaration.
        resource2131886329 = 2131886329;
    }
}
