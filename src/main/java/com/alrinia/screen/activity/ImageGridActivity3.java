/*
 * Shows an image grid backed by a static ImageCheckAdapter, with a menu image and a popup built
 * from task_detail_popupwindow3 that holds a select-mode row. The preferences must be loaded
 * before initPopupWindow runs, since the popup's checkbox reads its state from them. The shared
 * ImageLoader is initialised before the adapter receives it. Static getters hand the private popup
 * and checkbox to outside code. Every onResume resets PrefKeys.lockState to 0 and notifies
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

import unnamed.ImageCheckAdapter;
import unnamed.ImageGrid3ItemClickListener;
import unnamed.ImageGrid3PopupListener;
import unnamed.ImageGrid3WifiToggleListener;
import unnamed.PrefKeys;
import unnamed.StateNotifier;

public class ImageGridActivity3 extends Activity {
  /**
   * Static: each onCreate overwrites it, so it holds the adapter of the latest instance created.
   */
  public static ImageCheckAdapter adapter;
  
  private PopupWindow popupWindow;
  
  private CheckBox selectModeBox;
  
  LinearLayout checkLayout;
  public SharedPreferences preferences;
  
  DisplayImageOptions displayOptions;
  
  private AdapterView.OnItemClickListener itemClickListener = new ImageGrid3ItemClickListener(this);
  
  private View.OnClickListener menuClickListener = new ImageGrid3PopupListener(this);
  
  private View.OnClickListener checkClickListener = new ImageGrid3WifiToggleListener(this);
  
  public ImageView menuImage;
  
  ImageLoader imageLoader = ImageLoader.getInstance();
  
  @SuppressWarnings("deprecation")
private void initPopupWindow() {
    // A null parent means the root's XML layout params are dropped; the width and height are set
    // below from a measurement.
    View view = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_detail_popupwindow3, null);
    this.checkLayout = (LinearLayout)view.findViewById(R.id.main_check_layout);
    this.selectModeBox = (CheckBox)view.findViewById(R.id.main_select_mode);
    // Not clickable, so a tap reaches checkLayout's listener; the box shows the stored flag only.
    this.selectModeBox.setClickable(false);
    // Shows unchecked until the key has been stored.
    this.selectModeBox.setChecked(this.preferences.getBoolean(PrefKeys.selectModeKey, false));
    this.checkLayout.setOnClickListener(this.checkClickListener);
    this.popupWindow = new PopupWindow(view);
    this.popupWindow.setFocusable(true);
    // measure(0, 0) uses UNSPECIFIED specs, so the measured size is checkLayout's natural content
    // size, and the popup takes exactly that size.
    this.checkLayout.measure(0, 0);
    this.popupWindow.setWidth(this.checkLayout.getMeasuredWidth());
    this.popupWindow.setHeight(this.checkLayout.getMeasuredHeight());
    // With a background set, plus focusable and outside-touchable, touching outside the popup
    // closes it.
    this.popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_popupwindow3));
    this.popupWindow.setOutsideTouchable(true);
  }
  
  public static CheckBox getSelectModeBox(ImageGridActivity3 instance) {
    return instance.selectModeBox;
  }
  
  public static PopupWindow getPopupWindow(ImageGridActivity3 instance) {
    return instance.popupWindow;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_grid_image3);
    this.preferences = getSharedPreferences("updateinfo", MODE_MULTI_PROCESS);
    initPopupWindow();
    this.displayOptions = (new DisplayImageOptions.Builder())
      .showStubImage(R.color.white).showImageForEmptyUri(R.drawable.ic_empty)
      .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
      .build();
    GridView gridView = (GridView)findViewById(R.id.GridView);
    // Done before creating the adapter, so the singleton is configured before any cell loads an
    // image.
    imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    adapter = new ImageCheckAdapter(this, this.displayOptions, imageLoader);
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
