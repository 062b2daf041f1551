package unnamed;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the ad list adapters: the items, the inflater and the image loader of the rows.
 */
public abstract class ItemAdapter extends BaseAdapter {
	public BaseListActivity activity;
	protected ArrayList items;
	protected LayoutInflater inflater;
	protected ImageLoader2 imageLoader;

	public ItemAdapter(BaseListActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
		// Each adapter gets its own loader, but they share the static cache and pool.
		this.imageLoader = new ImageLoader2(activity);
	}

	/**
	 * Does not notify the list; the caller must.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	public Application getApplication() {
		return activity.getApplication();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position.
		return position;
	}
}
