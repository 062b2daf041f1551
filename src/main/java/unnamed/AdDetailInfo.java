/*
 * Holds the fields of one advertised app for the detail screen; the screenshot list starts empty,
 * so code can add to it and size it without a null check.
 */
package unnamed;

import com.magic.sdk.AdDetailActivity;

import java.util.ArrayList;

public class AdDetailInfo {
	public String thumbnail;
	public String title;
	public String description;
	public String downloadUrl;
	public String detailUrl;
	public String packageName;
	public String packageSize;
	public ArrayList screenshots;
	final AdDetailActivity activity;
	
	public AdDetailInfo(AdDetailActivity activity) {
		this.activity = activity;
		screenshots = new ArrayList();
	}
}
