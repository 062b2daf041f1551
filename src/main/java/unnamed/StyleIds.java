/*
 * Holds a fixed pair of resource id values in one shared array.
 */
package unnamed;

public final class StyleIds {

	public static final int[] ids = new int[] { 0x7f010000, 0x7f010001 };
}
