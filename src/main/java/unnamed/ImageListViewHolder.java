/*
 * Holds one list row's image, name and check views, kept as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ImageListViewHolder {
	ImageView image;
	TextView text;
	ImageView check;
	final ImageListAdapter adapter;

	ImageListViewHolder(ImageListAdapter adapter) {
		this.adapter = adapter;
	}
}
