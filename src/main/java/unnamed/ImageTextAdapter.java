/*
 * Backs an image-and-text list from the "updateinfo" preferences, where every field of an item is
 * stored under a key beginning with its position. Each row gets its name, an asynchronously loaded
 * image through an ImageTextLoadingListener, and a check mark. The mark shows when the row's
 * identifier matches the saved selection.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrinia.screenMode.Aa49e83a3.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageTextAdapter extends BaseAdapter {

	private Context context;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	SharedPreferences preferences;

	ImageTextLoadingListener listener = new ImageTextLoadingListener();

	public ImageTextAdapter(Context context,
			DisplayImageOptions displayOptions, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;

		// MODE_MULTI_PROCESS makes the file be reread after another process changes it, so updates
		// made there reach this adapter.
		preferences = context.getSharedPreferences("updateinfo",
				Context.MODE_MULTI_PROCESS);
		
	}

	@Override
	public int getCount() {
		// Read on every call; 0, and so an empty list, when nothing is stored.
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

		ImageTextViewHolder holder;
		if (convertView == null) {
			holder = new ImageTextViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_image4, null);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}

		holder.image = (ImageView) convertView
				.findViewById(R.id.image_item_img);
		// For row 0 the key is "0" followed by KEY_ITEM_IMAGE; a missing entry gives an empty
		// address.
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

		// The fallback "hhh" only matches an item stored with that exact identifier, so with
		// nothing saved normally no row is checked.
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
