/*
 * Holds layout identifiers as public static int fields. Twenty-seven numbered fields are set from
 * fixed literals, and two, listItem and gridItem, are read from the generated R class when this
 * class initialises.
 */
package unnamed;

import com.alrinia.screenMode.Aa49e83a3.R;

public final class LayoutIds {
    /**
     * layoutId1 to layoutId27 are 27 consecutive values, each one more than the last. None is
     * final, so any code can reassign them, and every later reader sees the new value.
     */
    public static int layoutId1 = 2130903040;
    public static int layoutId2 = 2130903041;
    public static int layoutId3 = 2130903042;
    public static int layoutId4 = 2130903043;
    public static int layoutId5 = 2130903044;
    public static int layoutId6 = 2130903045;
    public static int layoutId7 = 2130903046;
    public static int layoutId8 = 2130903047;
    public static int layoutId9 = 2130903048;
    public static int layoutId10 = 2130903049;
    public static int layoutId11 = 2130903050;
    public static int layoutId12 = 2130903051;
    public static int layoutId13 = 2130903052;
    public static int layoutId14 = 2130903053;
    public static int layoutId15 = 2130903054;
    public static int layoutId16 = 2130903055;
    public static int layoutId17 = 2130903056;
    public static int layoutId18 = 2130903057;
    public static int layoutId19 = 2130903058;
    public static int layoutId20 = 2130903059;
    public static int layoutId21 = 2130903060;
    public static int layoutId22 = 2130903061;
    public static int layoutId23 = 2130903062;
    public static int layoutId24 = 2130903063;
    public static int layoutId25 = 2130903064;
    public static int layoutId26 = 2130903065;
    public static int layoutId27 = 2130903066;
    /**
     * The ad row layout, used by the list and the grid adapter alike.
     */
    public static int listItem = R.layout.ad_list_item;
    /**
     * Like listItem, this is read from R at class initialisation, so unlike the numbered literals
     * it follows any regeneration of R.
     */
    public static int gridItem = R.layout.ad_list_item;
}
