package com.alrinia.screen.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import unnamed.CyclePageChangeListener;
import unnamed.CyclePagerAdapter;

/**
 * Endless pager: the adapter is padded with a copy of the last page before the first and of the
 * first after the last, and the listener jumps from a pad to its real page.
 */
public class CycleViewPager extends ViewPager {
  private CyclePagerAdapter wrappedAdapter;
  
  public CycleViewPager(Context context) {
    super(context);
    // Wraps even a null listener, so the jump from a pad page to its real page works before any
    // caller sets a listener.
    setOnPageChangeListener(null);
  }
  
  public CycleViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnPageChangeListener(null);
  }
  
  @Override
  public void setAdapter(PagerAdapter adapter) {
    // Every adapter is wrapped; getWrappedAdapter returns the wrapper, not the adapter passed in.
    this.wrappedAdapter = new CyclePagerAdapter(this, adapter);
    super.setAdapter(this.wrappedAdapter);
    // Position 1 is the first real page.
    setCurrentItem(1, false);
  }
  
  @Override
  public void setOnPageChangeListener(OnPageChangeListener listener) {
    super.setOnPageChangeListener(new CyclePageChangeListener(this, listener));
  }
  
  public static CyclePagerAdapter getWrappedAdapter(CycleViewPager pager) {
    return pager.wrappedAdapter;
  }
}
