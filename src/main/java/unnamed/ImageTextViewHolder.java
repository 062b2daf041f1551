/*
 * Holds one row's image, name and check views, kept as its tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {
	ImageView image;
	TextView text;
	ImageView check;
	final ImageTextAdapter adapter;

	ImageTextViewHolder(ImageTextAdapter adapter) {
		this.adapter = adapter;
	}
}
