/*
 * Keeps one row's image, name, check mark and color swatch views, stored as the row's tag for
 * reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ColorImageViewHolder {
	ImageView image;
	TextView text;
	ImageView check;
	ImageView color;
	final ColorImageAdapter adapter;

	ColorImageViewHolder(ColorImageAdapter adapter) {
		this.adapter = adapter;
	}
}
