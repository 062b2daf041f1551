/*
 * Feeds a list of color-tagged items whose count, names, image addresses, colors and identifiers
 * are all kept in the "updateinfo" preferences, keyed by item position. getView inflates or
 * recycles a row and fills its name. It tints a swatch with the stored color and hands the image
 * to the shared ImageLoader with a ColorImageLoadingListener. It shows the check mark only on the
 * item whose stored identifier equals the single saved selection.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrinia.screenMode.Aa49e83a3.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ColorImageAdapter extends BaseAdapter {

	private Context context;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	SharedPreferences preferences;

	ColorImageLoadingListener listener = new ColorImageLoadingListener();

	public ColorImageAdapter(Context context,
			DisplayImageOptions displayOptions, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;

		// MODE_MULTI_PROCESS makes the file be reread after another process changes it, so counts
		// and keys written elsewhere reach this adapter.
		preferences = context.getSharedPreferences("updateinfo",
				Context.MODE_MULTI_PROCESS);
	}

	@Override
	public int getCount() {
		// The count is read from preferences on every call, so the list follows whatever is
		// stored; with nothing stored it is 0 and the list is empty.
		int count = preferences.getInt(PrefKeys.KEY_ITEM_COUNT, 0);
		return count;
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

		ColorImageViewHolder holder;

		if (convertView == null) {
			holder = new ColorImageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_image5, null);
			convertView.setTag(holder);
		} else {
			holder = (ColorImageViewHolder) convertView.getTag();
		}

		holder.image = (ImageView) convertView
				.findViewById(R.id.image_item_img);
		
		holder.color = (ImageView) convertView
				.findViewById(R.id.image_item_color);
		// position + key concatenates, so row 3 reads "3" followed by KEY_ITEM_COLOR. With nothing
		// stored the swatch is white. A stored value must be six or eight hex digits without its
		// '#', or parseColor throws.
		String color = preferences.getString(position
				+ PrefKeys.KEY_ITEM_COLOR, "ffffff");
		holder.color.setBackgroundColor(Color.parseColor("#" + color));
		// 216 of 255 leaves the swatch about 85% opaque.
		holder.color.getBackground().setAlpha(216);
		
		String imageUri = preferences.getString(position
				+ PrefKeys.KEY_ITEM_IMAGE, "");

		holder.text = (TextView) convertView.findViewById(R.id.image_item_text);
		String text = preferences.getString(position
				+ PrefKeys.KEY_ITEM_NAME, "");
		holder.text.setText(text);

		holder.check = (ImageView) convertView
				.findViewById(R.id.image_item_check);

		imageLoader.displayImage(imageUri, holder.image, displayOptions,
				listener);

		String uri = preferences.getString(position
				+ PrefKeys.KEY_ITEM_URI, "");

		// With no selection saved, the fallback "hhh" matches only an item whose identifier is
		// that same text, so ordinarily no row is checked.
		String currentTypeWallpaper = preferences.getString(PrefKeys.KEY_SELECTED,
				"hhh");
		if (uri.equals(currentTypeWallpaper)) {
			holder.check.setVisibility(View.VISIBLE);
		} else {
			holder.check.setVisibility(View.GONE);
		}

		return convertView;
	}

}
