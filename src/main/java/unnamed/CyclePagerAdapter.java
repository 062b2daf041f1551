/*
 * Wraps a PagerAdapter with one extra page at each end so paging can loop. getCount adds 2,
 * instantiateItem maps outer positions onto inner ones, and an observer relays the inner adapter's
 * changes. Each primary page also sets the text in LockService's content view.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alrinia.screen.adapter.CycleViewPager;
import com.alrinia.screen.service.LockService;

public class CyclePagerAdapter extends PagerAdapter {

	private PagerAdapter adapter;
	final CycleViewPager pager;

	public CyclePagerAdapter(CycleViewPager pager, PagerAdapter adapter) {
		this.pager = pager;
		this.adapter = adapter;
		adapter.registerDataSetObserver(new CyclePagerAdapterObserver(this,
				pager));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		adapter.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return adapter.getCount() + 2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With 3 inner pages, outer positions 0 to 4 map to inner pages 2, 0, 1, 2, 0.
		int newPosition = 0;
		if (position == 0) {
			newPosition = adapter.getCount() - 1;
		} else if (position == adapter.getCount() + 1) {
			newPosition = 0;
		} else {
			newPosition = position - 1;
		}
		return adapter.instantiateItem(container, newPosition);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return adapter.isViewFromObject(view, object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// position - 1 is computed before the concatenation, so outer page 3 reads "2" followed by
		// KEY_PAGE_TEXT and page 0 reads "-1"; an absent key shows empty text.
		String content = LockService.preferences.getString(position - 1
				+ PrefKeys.KEY_PAGE_TEXT, "");
		LockService.contentText.setText(content);
		super.setPrimaryItem(container, position, object);
	}
}
