/*
 * Shows an image grid backed by a static ImageListAdapter, with a menu image and a popup that
 * holds a select-mode row. onCreate loads the multi-process "updateinfo" preferences before
 * initPopupWindow, because the popup's checkbox takes its checked state from them. It also
 * initialises the shared ImageLoader before handing it to the adapter. Static getters expose the
 * private popup and checkbox to outside code. Each onResume sets PrefKeys.lockState to 0 and calls
 * StateNotifier with this activity.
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

import unnamed.ImageGrid2ItemClickListener;
import unnamed.ImageGrid2PopupListener;
import unnamed.ImageGrid2WifiToggleListener;
import unnamed.ImageListAdapter;
import unnamed.PrefKeys;
import unnamed.StateNotifier;

public class ImageGridActivity2 extends Activity {
  /**
   * Static, so each onCreate replaces it, and it always refers to the adapter of the most recently
   * created instance.
   */
  public static ImageListAdapter adapter;
  
  private PopupWindow popupWindow;
  
  private CheckBox selectModeBox;
  
  LinearLayout checkLayout;
  public SharedPreferences preferences;
  
  DisplayImageOptions displayOptions;
  
  private AdapterView.OnItemClickListener itemClickListener = new ImageGrid2ItemClickListener(this);
  
  private View.OnClickListener menuClickListener = new ImageGrid2PopupListener(this);
  
  private View.OnClickListener checkClickListener = new ImageGrid2WifiToggleListener(this);
  
  public ImageView menuImage;
  
  ImageLoader imageLoader = ImageLoader.getInstance();
  
  @SuppressWarnings("deprecation")
private void initPopupWindow() {
    // Inflated with a null parent, so the root's XML layout params are not applied; the popup's
    // size comes from the measurement below instead.
    View view = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_detail_popupwindow, null);
    this.checkLayout = (LinearLayout)view.findViewById(R.id.main2_check_layout);
    this.selectModeBox = (CheckBox)view.findViewById(R.id.main2_select_mode);
    // The box only mirrors the stored flag; with clicks disabled, taps go to checkLayout and its
    // listener.
    this.selectModeBox.setClickable(false);
    // Unchecked when the key has never been written.
    this.selectModeBox.setChecked(this.preferences.getBoolean(PrefKeys.selectModeKey, false));
    this.checkLayout.setOnClickListener(this.checkClickListener);
    this.popupWindow = new PopupWindow(view);
    this.popupWindow.setFocusable(true);
    // measure(0, 0) passes UNSPECIFIED specs, so checkLayout reports its natural content size.
    // That size, not the whole inflated view's, becomes the popup's width and height.
    this.checkLayout.measure(0, 0);
    this.popupWindow.setWidth(this.checkLayout.getMeasuredWidth());
    this.popupWindow.setHeight(this.checkLayout.getMeasuredHeight());
    // Together with focusable and outside-touchable, the background lets a touch outside the popup
    // dismiss it.
    this.popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupwindow));
    this.popupWindow.setOutsideTouchable(true);
  }
  
  public static CheckBox getSelectModeBox(ImageGridActivity2 instance) {
    return instance.selectModeBox;
  }
  
  public static PopupWindow getPopupWindow(ImageGridActivity2 instance) {
    return instance.popupWindow;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_grid_image2);
    this.preferences = getSharedPreferences("updateinfo", MODE_MULTI_PROCESS);
    initPopupWindow();
    this.displayOptions = (new DisplayImageOptions.Builder())
      .showStubImage(R.color.white).showImageForEmptyUri(R.drawable.ic_empty)
      .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
      .build();
    GridView gridView = (GridView)findViewById(R.id.GridView);
    // Runs before the adapter is built, so the loader is configured before any grid cell asks it
    // for an image.
    imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    adapter = new ImageListAdapter(this, this.displayOptions, imageLoader);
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
