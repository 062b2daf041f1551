/*
 * Holds eighteen numbered int fields set from literals. Together they cover one unbroken run of
 * eighteen values, from 2131034112 to 2131034129, each used once and listed out of order.
 */
package unnamed;

public final class ValueIds {
    /**
     * The fields are public static but not final, so they are not compile-time constants: they
     * can't be switch case labels, and any code may reassign them.
     */
    public static int valueId1 = 2131034118;
    public static int valueId2 = 2131034116;
    public static int valueId3 = 2131034117;
    public static int valueId4 = 2131034114;
    public static int valueId5 = 2131034122;
    public static int valueId6 = 2131034112;
    public static int valueId7 = 2131034113;
    public static int valueId8 = 2131034119;
    public static int valueId9 = 2131034124;
    public static int valueId10 = 2131034123;
    public static int valueId11 = 2131034129;
    public static int valueId12 = 2131034128;
    public static int valueId13 = 2131034115;
    public static int valueId14 = 2131034126;
    public static int valueId15 = 2131034125;
    public static int valueId16 = 2131034127;
    public static int valueId17 = 2131034121;
    public static int valueId18 = 2131034120;
}
