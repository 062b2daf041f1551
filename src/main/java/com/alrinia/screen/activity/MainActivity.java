/*
 * Hosts a DrawerLayout with a left drawer and a content frame, which onCreate fills with an
 * ImageGridFragment on a fresh start. The drawer holds an update row handled by
 * MainMaterialListener and a check row handled by MainWifiToggleListener, beside a non-clickable
 * checkbox that mirrors a stored flag. The preferences and the drawerOpen flag are static, so they
 * are shared across instances. Static helpers let outside code read the checkbox and drawer and
 * set the active view.
 */
package com.alrinia.screen.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alrinia.screenMode.app.R;

import unnamed.DrawerStateListener;
import unnamed.ImageGridFragment;
import unnamed.MainMaterialListener;
import unnamed.MainWifiToggleListener;
import unnamed.PrefKeys;
import unnamed.StateNotifier;

public class MainActivity extends FragmentActivity {
  /**
   * Class-wide; toggleDrawer reads it to choose between opening and closing, and nothing in this
   * class changes it from false.
   */
  public static boolean drawerOpen = false;
  
  private DrawerLayout drawerLayout;
  
  private View activeView;
  
  private CheckBox selectModeBox;
  
  private RelativeLayout leftDrawer;
  
  /**
   * Static and reassigned by each onCreate, so it holds the preferences object of the last created
   * instance.
   */
  public static SharedPreferences preferences;
  
  private View.OnClickListener checkClickListener = new MainWifiToggleListener(this);
  
  private View.OnClickListener updateClickListener = new MainMaterialListener(this);
  
  public static CheckBox getSelectModeBox(MainActivity instance) {
    return instance.selectModeBox;
  }
  
  /**
   * Returns the view it stores, so the call can be used inline as an expression.
   */
  public static View setActiveView(MainActivity instance, View view) {
    instance.activeView = view;
    return view;
  }
  
  public static RelativeLayout getLeftDrawer(MainActivity instance) {
    return instance.leftDrawer;
  }
  
  /**
   * Puts an ImageGridFragment whose arguments carry "key" = "1" into content_frame, then closes
   * the drawer; drawerLayout and leftDrawer must be set before this is called.
   */
  private void showDefaultFragment() {
    Fragment fragment = new ImageGridFragment(this);
    Bundle bundle = new Bundle();
    bundle.putString("key", "1");
    fragment.setArguments(bundle);
    getSupportFragmentManager().beginTransaction()
      .replace(R.id.content_frame, fragment).commit();
    this.drawerLayout.closeDrawer(this.leftDrawer);
  }
  
  public void toggleDrawer() {
    // Acts only while activeView is the left drawer; for any other active view the call does
    // nothing.
    if (this.activeView == this.leftDrawer)
      if (!drawerOpen) {
        this.drawerLayout.openDrawer(this.leftDrawer);
      } else {
        this.drawerLayout.closeDrawer(this.leftDrawer);
      }  
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    preferences = getSharedPreferences("updateinfo", MODE_MULTI_PROCESS);
    this.drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
    this.leftDrawer = (RelativeLayout)findViewById(R.id.left_drawer);
    // The left drawer starts as the active view, so toggleDrawer works right after creation.
    this.activeView = this.leftDrawer;
    this.drawerLayout.setDrawerListener(new DrawerStateListener(this, null));
    // On recreation the FragmentManager restores the earlier fragment itself, so the default
    // fragment is added only on a fresh start.
    if (savedInstanceState == null)
      showDefaultFragment(); 
    LinearLayout updateLayout = (LinearLayout)findViewById(R.id.main_update_layout);
    updateLayout.setOnClickListener(this.updateClickListener);
    LinearLayout checkLayout = (LinearLayout)findViewById(R.id.main_check_layout);
    this.selectModeBox = (CheckBox)findViewById(R.id.select_mode);
    // The box only mirrors the stored flag, which defaults to unchecked; taps on its row reach
    // checkLayout's listener.
    this.selectModeBox.setClickable(false);
    this.selectModeBox.setChecked(preferences.getBoolean(PrefKeys.selectModeKey, false));
    checkLayout.setOnClickListener(this.checkClickListener);
  }
  
  @Override
  protected void onResume() {
    PrefKeys.lockState = 0;
    StateNotifier.notifyState(this);
    super.onResume();
  }
}
