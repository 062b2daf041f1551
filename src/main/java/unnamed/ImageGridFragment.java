/*
 * Shows the stored items in a grid. onCreateView inflates the layout, builds the image options and
 * initialises the ImageLoader singleton. It then attaches an ImageGridAdapter plus the item-click
 * and menu-click listeners created with the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.alrinia.screen.activity.MainActivity;
import com.alrinia.screenMode.Aa49e83a3.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageGridFragment extends Fragment {

	ImageGridAdapter gridAdapter;
	DisplayImageOptions displayOptions;

	MainActivity activity;

	public ImageGridFragment(MainActivity act) {
		this.activity = act;
	}

	/** Used by the fragment manager when it restores the fragment; onCreateView takes its activity. */
	public ImageGridFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Replaces any activity given to the constructor with the one the fragment is attached to,
		// so both constructors end up with an activity here.
		activity = (MainActivity) getActivity();
		View view = inflater.inflate(R.layout.ac_grid_image, null);

		// A stub shows while loading, and the app icon stands in for an empty or failed address.
		// Results are cached in memory and on disc, so an item with no stored image address shows
		// the icon.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_empty)//空图片加载
				.showImageForEmptyUri(R.drawable.icon)
				.showImageOnFail(R.drawable.icon)
				.cacheInMemory(true).cacheOnDisc(true).build();

		ImageView menu = (ImageView) view
				.findViewById(R.id.fragment_menu);
		GridView gv = (GridView) view.findViewById(R.id.GridView);

		ImageLoader imageLoader = ImageLoader.getInstance();
		// Runs before the adapter exists, so the loader is set up before getView asks it to
		// display anything.
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

		gridAdapter = new ImageGridAdapter(activity, displayOptions,
				imageLoader);

		gv.setAdapter(gridAdapter);
		gv.setOnItemClickListener(itemClickListener);
		menu.setOnClickListener(clickListener);

		return view;
	}

	private AdapterView.OnItemClickListener itemClickListener = new ImageGridItemClickListener(
			this);
	private View.OnClickListener clickListener = new PanelCloseListener(this);

}
