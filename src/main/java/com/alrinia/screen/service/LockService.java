package com.alrinia.screen.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrinia.screen.adapter.CycleViewPager;
import com.alrinia.screenMode.app.R;
import com.magic.sdk.AdActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import unnamed.PrefKeys;

/**
 * Shows the lock view over everything when the screen goes off: the saved theme's pages, their
 * text and the slide-to-unlock bar.
 */
public class LockService extends Service {
  /**
   * Static so PageAdapter and isWallReady can reach it. WelcomeAty may set it before this service
   * starts, and onCreate sets it again.
   */
  public static SharedPreferences preferences;
  public static TextView contentText;
  /**
   * The running service. unlock and showWall go through it, so they need onCreate to have run.
   */
  private static LockService current;
  private View lockView;
  
  private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      showLockView();
    }
  };
  
  @Override
  public void onCreate() {
    super.onCreate();
    current = this;
    preferences = getSharedPreferences("updateinfo", MODE_MULTI_PROCESS);
    // Must run before any lock page calls displayImage, which the library refuses before init.
    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    // Registered at runtime because screen-off is not delivered to receivers declared in the
    // manifest. It is unregistered in onDestroy.
    registerReceiver(this.screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
  }
  
  @Override
  public void onDestroy() {
    unregisterReceiver(this.screenOffReceiver);
    removeLockView();
    super.onDestroy();
  }
  
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
  
  private void showLockView() {
    // A second screen-off while the view is up keeps the one already shown.
    if (this.lockView != null)
      return; 
    this.lockView = LayoutInflater.from(this).inflate(R.layout.lock_screen, null);
    // Replaced on every show, so code that sets the text must use it only while this view is up.
    contentText = (TextView)this.lockView.findViewById(R.id.lock_text);
    ((CycleViewPager)this.lockView.findViewById(R.id.lock_pager)).setAdapter(new PageAdapter());
    // An overlay of this type needs the draw-over-other-apps permission.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
    ((WindowManager)getSystemService(WINDOW_SERVICE)).addView(this.lockView, params);
  }
  
  private void removeLockView() {
    if (this.lockView == null)
      return; 
    ((WindowManager)getSystemService(WINDOW_SERVICE)).removeView(this.lockView);
    // Cleared so the next screen-off inflates a fresh view.
    this.lockView = null;
  }
  
  /**
   * The ad wall is shown only to a user the server does not mark free, and only with a network.
   */
  public static boolean isWallReady(Context context) {
    NetworkInfo network = ((ConnectivityManager)context.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // A missing "free" entry counts as not free.
    return !preferences.getBoolean(PrefKeys.KEY_FREE, false) && network != null && network.isConnected();
  }
  
  public static void unlock() {
    current.removeLockView();
  }
  
  public static void showWall() {
    current.removeLockView();
    Intent wall = new Intent(current, AdActivity.class);
    // Needed because the start comes from a service context, not an activity.
    wall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    current.startActivity(wall);
  }
  
  /**
   * The saved theme's pictures, one page each.
   */
  static class PageAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      // 0 when no theme has been saved, which leaves the pager empty.
      return preferences.getInt(PrefKeys.KEY_PAGE_COUNT, 0);
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      ImageView page = new ImageView(container.getContext());
      page.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The key is the index followed by "pageImage", e.g. "2pageImage". A missing entry gives "".
      ImageLoader.getInstance().displayImage(preferences.getString(position + PrefKeys.KEY_PAGE_IMAGE, ""), page);
      container.addView(page);
      return page;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Each page object is its own view.
      return view == object;
    }
  }
}
