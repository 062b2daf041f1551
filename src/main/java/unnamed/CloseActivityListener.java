/*
 * Closes the detail screen on click, but ignores the click while the activity reports a download
 * in progress.
 */
package unnamed;

import android.view.View;

import com.magic.sdk.AdDetailActivity;

public class CloseActivityListener implements View.OnClickListener {
	final AdDetailActivity activity;
	
	public CloseActivityListener(AdDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(!activity.downloading) activity.finish();
	}
};
