/*
 * Holds one grid cell's image, name and check views, kept as its tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ImageGridViewHolder {
	ImageView image;
	TextView text;
	ImageView check;
	final ImageGridAdapter adapter;

	ImageGridViewHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
