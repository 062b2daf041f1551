/*
 * Holds one row's image, name and mark views, kept as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ImageCheckViewHolder {
	ImageView image;
	TextView text;
	ImageView check;
	final ImageCheckAdapter adapter;

	ImageCheckViewHolder(ImageCheckAdapter adapter) {
		this.adapter = adapter;
	}
}
