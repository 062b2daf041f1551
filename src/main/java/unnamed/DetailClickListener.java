/*
 * On click, asks the detail activity to start downloading from the download URL held in its
 * current app info.
 */
package unnamed;

import android.view.View;

import com.magic.sdk.AdDetailActivity;

public class DetailClickListener implements View.OnClickListener {
	final AdDetailActivity activity;
	
	public DetailClickListener(AdDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.startDownload(AdDetailActivity.getAppInfo(activity).downloadUrl);
	}
}
