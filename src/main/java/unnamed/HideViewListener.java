/*
 * Hides the activity's screenshot view on click with GONE, so it also stops taking layout space
 * until GalleryPageListener shows it again.
 */
package unnamed;

import android.view.View;

import com.magic.sdk.AdDetailActivity;

public class HideViewListener implements View.OnClickListener {
	final AdDetailActivity activity;
	
	public HideViewListener(AdDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {				
		AdDetailActivity.getScreenshotView(activity).setVisibility(View.GONE);
	}
}
