/*
 * Turns the numeric states posted for the ad activity into UI work on this handler's thread. It
 * refreshes the ad list, starts or installs a package download, and writes download progress into
 * the bar and text that AdListAdapter last published on AdManager.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.magic.sdk.AdActivity;

public class AdActivityHandler extends Handler {
	final AdActivity activity;
	
	public AdActivityHandler(AdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
			// ad list loaded
			case 10:
				activity.adapter.notifyDataSetChanged();
				AdActivity.setState(activity, 0);
				break;
			// start downloading the package
			case 2:
				AdActivity.downloadApk(activity, AdActivity.getCurrentActivity(activity), AdActivity.getDownloadUrl(activity));
				break;
			// install the downloaded package
			case 3:
				AdActivity.installApk(activity);
				break;
			// download progress
			case 6:
				// Multiplying by 1.0 makes the division floating point; for example, 2,500,000 of
				// 10,000,000 bytes gives 0.25 * 100 = 25 for the bar and "25.00%" for the text.
				int progress = (int)(AdActivity.getDownloadedSize(activity) * 1.0 / AdActivity.getTotalSize(activity) *100);
				if(AdManager.progressBar!=null) {
					AdManager.progressBar.setProgress(progress);
				}
				String progressText = String.format("%.2f%%", AdActivity.getDownloadedSize(activity) * 1.0 / AdActivity.getTotalSize(activity) *100);
				if(AdManager.progressText!=null) {
					AdManager.progressText.setText(progressText);
				}
				break;
		}
		super.handleMessage(msg);
	}

}
