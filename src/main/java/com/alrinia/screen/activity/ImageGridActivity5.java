/*
 * Shows an image grid backed by a static ColorImageAdapter, with a menu image and a popup built
 * from task_detail_popupwindow5 that holds a select-mode row. The preferences are read before
 * initPopupWindow, because the popup's checkbox is checked from them. The shared ImageLoader is
 * initialised before it is passed to the adapter. Static getters expose the private popup and
 * checkbox outside the class. Every onResume sets PrefKeys.lockState to 0 and notifies
 * StateNotifier.
 */
package com.alrinia.screen.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alrinia.screenMode.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import unnamed.ColorImageAdapter;
import unnamed.ImageGrid5ItemClickListener;
import unnamed.ImageGrid5PopupListener;
import unnamed.ImageGrid5WifiToggleListener;
import unnamed.PrefKeys;
import unnamed.StateNotifier;

public class ImageGridActivity5 extends Activity {
  /**
   * Static; every onCreate assigns a new adapter, so it tracks the most recently created instance.
   */
  public static ColorImageAdapter adapter;
  
  private PopupWindow popupWindow;
  
  private CheckBox selectModeBox;
  
  LinearLayout checkLayout;
  public SharedPreferences preferences;
  
  DisplayImageOptions displayOptions;
  
  private AdapterView.OnItemClickListener itemClickListener = new ImageGrid5ItemClickListener(this);
  
  private View.OnClickListener menuClickListener = new ImageGrid5PopupListener(this);
  
  private View.OnClickListener checkClickListener = new ImageGrid5WifiToggleListener(this);
  
  public ImageView menuImage;
  
  ImageLoader imageLoader = ImageLoader.getInstance();
  
  @SuppressWarnings("deprecation")
private void initPopupWindow() {
    // Inflated without a parent, so the XML root's layout params do not apply; the size is taken
    // from a measurement instead.
    View view = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_detail_popupwindow5, null);
    this.checkLayout = (LinearLayout)view.findViewById(R.id.main_check_layout);
    this.selectModeBox = (CheckBox)view.findViewById(R.id.main_select_mode);
    // Clicks are disabled so the box only shows the flag, and taps pass to checkLayout's listener.
    this.selectModeBox.setClickable(false);
    // False, and so unchecked, when nothing has been stored under the key.
    this.selectModeBox.setChecked(this.preferences.getBoolean(PrefKeys.selectModeKey, false));
    this.checkLayout.setOnClickListener(this.checkClickListener);
    this.popupWindow = new PopupWindow(view);
    this.popupWindow.setFocusable(true);
    // measure(0, 0) gives UNSPECIFIED specs, so checkLayout measures to its content, and the popup
    // uses that exact width and height.
    this.checkLayout.measure(0, 0);
    this.popupWindow.setWidth(this.checkLayout.getMeasuredWidth());
    this.popupWindow.setHeight(this.checkLayout.getMeasuredHeight());
    // The background, combined with focusable and outside-touchable, lets an outside touch close
    // the popup.
    this.popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_popup_bg));
    this.popupWindow.setOutsideTouchable(true);
  }
  
  public static PopupWindow getPopupWindow(ImageGridActivity5 instance) {
    return instance.popupWindow;
  }
  
  public static CheckBox getSelectModeBox(ImageGridActivity5 instance) {
    return instance.selectModeBox;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_grid_image5);
    this.preferences = getSharedPreferences("updateinfo", MODE_MULTI_PROCESS);
    initPopupWindow();
    this.displayOptions = (new DisplayImageOptions.Builder())
      .showStubImage(R.color.white).showImageForEmptyUri(R.drawable.ic_empty)
      .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
      .build();
    GridView gridView = (GridView)findViewById(R.id.GridView);
    // Initialised before the adapter is created, so image requests from grid cells find a
    // configured loader.
    imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    adapter = new ColorImageAdapter(this, this.displayOptions, imageLoader);
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(this.itemClickListener);
    
    this.menuImage = (ImageView)findViewById(R.id.fragment_menu);
    this.menuImage.setOnClickListener(this.menuClickListener);
  }
  
  @Override
  protected void onResume() {
    PrefKeys.lockState = 0;
    StateNotifier.notifyState(this);
    super.onResume();
  }
}
