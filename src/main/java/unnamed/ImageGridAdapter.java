/*
 * Backs the grid that ImageGridFragment shows, reading count, name and image address for each
 * position from the "updateinfo" preferences. Unlike the single-selection adapters, each position
 * has its own boolean selected flag, so any number of cells can show the check mark at once.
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

public class ImageGridAdapter extends BaseAdapter {

	private Context context;
	DisplayImageOptions displayOptions;

	ImageLoader imageLoader;
	SharedPreferences preferences;

	FadeInImageListener listener = new FadeInImageListener();

	public ImageGridAdapter(Context context,
			DisplayImageOptions displayOptions, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;

		preferences = context.getSharedPreferences("updateinfo",
				Context.MODE_MULTI_PROCESS);
	}

	@Override
	public int getCount() {
		// Read on every call, so the grid follows whatever count is stored; 0 when none is.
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

		ImageGridViewHolder holder;

		if (convertView == null) {
			holder = new ImageGridViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_image, null);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder) convertView.getTag();

		}

		// Views are looked up on every call, recycled or not, so the holder is refreshed here and
		// not only at inflation.
		holder.image = (ImageView) convertView
				.findViewById(R.id.image_item_img);
		String imageUri = preferences.getString(position
				+ PrefKeys.KEY_ITEM_IMAGE, "");

		holder.text = (TextView) convertView.findViewById(R.id.image_item_text);
		String text = preferences.getString(position
				+ PrefKeys.KEY_ITEM_NAME, "");
		holder.text.setText(text);

		holder.check = (ImageView) convertView
				.findViewById(R.id.image_item_check);

		// The load is asynchronous; the listener decides on completion whether the bitmap fades
		// in.
		imageLoader.displayImage(imageUri, holder.image, displayOptions,
				listener);

		// The key is KEY_SELECTED followed by the position, so cell 2 reads KEY_SELECTED then "2";
		// an absent flag counts as unselected.
		boolean isCheck = preferences.getBoolean(PrefKeys.KEY_SELECTED
				+ position, false);
		if (isCheck) {
			holder.check.setVisibility(View.VISIBLE);
		} else {
			holder.check.setVisibility(View.GONE);
		}

		return convertView;
	}

}
