/*
 * Copies the detail activity's current progress text onto its first and second download buttons,
 * skipping either one that is null. As a Runnable, it can be posted to a handler so the text
 * changes on that handler's thread.
 */
package unnamed;

import com.magic.sdk.AdDetailActivity;

public class DetailTextUpdater implements Runnable {
	final AdDetailActivity activity;
	public DetailTextUpdater(AdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(AdDetailActivity.getDownloadButton(activity)!=null)
			AdDetailActivity.getDownloadButton(activity).setText(AdDetailActivity.getProgressText(activity));
		if(AdDetailActivity.getSecondDownloadButton(activity)!=null)
			AdDetailActivity.getSecondDownloadButton(activity).setText(AdDetailActivity.getProgressText(activity));
	}
};
