/*
 * Binds rows exactly as the list adapter does but inflates the grid item layout instead.
 */
package unnamed;

import java.util.ArrayList;

public class AdGridAdapter extends AdListAdapter {
	public AdGridAdapter(BaseListActivity activity, ArrayList items) {
		super(activity, items);
	}
	
	@Override
	protected int getLayoutId() {		
		return LayoutIds.gridItem;
	}
}
