/*
 * Wraps a page-change listener for the cycling pager and forwards each callback to it when one is
 * set. Once scrolling settles on either edge page, it jumps to the matching inner page without
 * animation.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.alrinia.screen.adapter.CycleViewPager;

public class CyclePageChangeListener implements OnPageChangeListener {

	private OnPageChangeListener listener;
	final CycleViewPager pager;

	public CyclePageChangeListener(CycleViewPager pager,
			OnPageChangeListener listener) {
		this.pager = pager;
		this.listener = listener;
	}

	/**
	 * Starts at 0 and is written only by onPageSelected; the idle check reads it, so it holds the
	 * last page selected.
	 */
	private int currentPosition;

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
		// 滚动停止后，从首尾的占位页跳回对应的真实页面
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// With a count of 5, settling on 4 jumps to 1 and settling on 0 jumps to 3. The false
			// argument skips the scroll animation.
			if (currentPosition == CycleViewPager.getWrappedAdapter(pager).getCount() - 1) {
				pager.setCurrentItem(1, false);
			} else if (currentPosition == 0) {
				pager.setCurrentItem(CycleViewPager.getWrappedAdapter(pager).getCount() - 2, false);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		this.currentPosition = position;
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

}
