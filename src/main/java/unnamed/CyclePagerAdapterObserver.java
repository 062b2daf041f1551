/*
 * Relays both change and invalidation of the inner adapter to the cycling adapter's
 * notifyDataSetChanged, so the pager rereads a count that includes the two edge pages.
 */
package unnamed;

import android.database.DataSetObserver;

import com.alrinia.screen.adapter.CycleViewPager;

class CyclePagerAdapterObserver extends DataSetObserver {
	final CyclePagerAdapter adapter;
	final CycleViewPager pager;

	CyclePagerAdapterObserver(CyclePagerAdapter adapter, CycleViewPager pager) {
		this.adapter = adapter;
		this.pager = pager;
	}

	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated() {
		adapter.notifyDataSetChanged();
	}
}
