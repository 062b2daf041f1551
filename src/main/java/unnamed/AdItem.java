/*
 * Plain ad entry whose strings default to empty and whose count defaults to zero.
 */
package unnamed;

public class AdItem {
	public String label = "";
	public String url = "";
	public String iconUrl = "";
	public int count = 0;
}
