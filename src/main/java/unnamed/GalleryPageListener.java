/*
 * When a gallery page is selected, shows that screenshot in the activity's screenshot view, but
 * only if the activity has an image loader and the loader returns a bitmap for the URL; otherwise
 * nothing changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.magic.sdk.AdDetailActivity;

public class GalleryPageListener implements AdImageListener {
	final AdDetailActivity activity;
	
	public GalleryPageListener(AdDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		if(activity.imageLoader != null) {
			String url = (String) AdDetailActivity.getAppInfo(activity).screenshots.get(position); 
			Bitmap bitmap = activity.imageLoader.getBitmap(url);
			if(bitmap!=null) {
				AdDetailActivity.getScreenshotView(activity).setVisibility(View.VISIBLE);
				AdDetailActivity.getScreenshotView(activity).setImageBitmap(bitmap);
			}
		}		
	}
}
