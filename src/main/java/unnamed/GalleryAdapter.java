/*
 * Feeds the detail activity's screenshot URLs to a Gallery, one ImageView per position, each
 * loaded through this adapter's own ImageLoader2.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.magic.sdk.AdDetailActivity;

public class GalleryAdapter  extends BaseAdapter {
	final AdDetailActivity activity;
	private Context context;
	protected ImageLoader2 imageLoader=null;	
	public GalleryAdapter(AdDetailActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
		imageLoader = new ImageLoader2(this.context);
	}

	@Override
	public int getCount() {
			// The count is read from the activity's app info on each call, so it follows that
			// list's current size.
			return (AdDetailActivity.getAppInfo(activity).screenshots.size());		
	}

	@Override
	public Object getItem(int position) {
			return position;
	}

	@Override
	public long getItemId(int position) {
			return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call and convertView is ignored.
		ImageView imageView = new ImageView(this.context);		
		String url = (String) AdDetailActivity.getAppInfo(activity).screenshots.get(position);
		imageLoader.displayImage(url, imageView);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setAdjustViewBounds(true);
		
		// Each image is half the screen width less 30 pixels, for example 720 / 2 - 30 = 330, at
		// full parent height.
		imageView.setLayoutParams(new Gallery.LayoutParams(AdDetailActivity.getScreenWidth(activity)/2-30, ViewGroup.LayoutParams.FILL_PARENT));	

		return imageView;
	}

}
