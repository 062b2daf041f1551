/*
 * Shows an image grid backed by a static ImageTextAdapter, with a menu image and a popup built
 * from task_detail_popupwindow4 that holds a select-mode row. onCreate also takes an editor from
 * the preferences and keeps the grid view in a field. The shared ImageLoader is initialised before
 * the adapter gets it. Static getters give outside code the private popup and checkbox. On each
 * resume PrefKeys.lockState is reset to 0 and StateNotifier is called.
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

import unnamed.ImageGrid4ItemClickListener;
import unnamed.ImageGrid4PopupListener;
import unnamed.ImageGrid4WifiToggleListener;
import unnamed.ImageTextAdapter;
import unnamed.PrefKeys;
import unnamed.StateNotifier;

public class ImageGridActivity4 extends Activity {
  /**
   * Static and replaced by each onCreate, so it points to the adapter of the newest instance.
   */
  public static ImageTextAdapter adapter;
  
  private PopupWindow popupWindow;
  
  private CheckBox selectModeBox;
  
  LinearLayout checkLayout;
  public SharedPreferences preferences;
  SharedPreferences.Editor editor;
  DisplayImageOptions displayOptions;
  
  
  public ImageView menuImage;
  GridView gridView;
  
  ImageLoader imageLoader = ImageLoader.getInstance();
  
  private AdapterView.OnItemClickListener itemClickListener = new ImageGrid4ItemClickListener(this);
  
  private View.OnClickListener menuClickListener = new ImageGrid4PopupListener(this);
  
  private View.OnClickListener checkClickListener = new ImageGrid4WifiToggleListener(this);
  
  @SuppressWarnings("deprecation")
private void initPopupWindow() {
    // No parent is given at inflation, so the root's XML layout params are lost; the popup's size
    // is set from measuring checkLayout.
    View view = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_detail_popupwindow4, null);
    this.checkLayout = (LinearLayout)view.findViewById(R.id.main_check_layout);
    this.selectModeBox = (CheckBox)view.findViewById(R.id.main_select_mode);
    // The box reflects the stored flag; since it cannot take clicks, taps land on checkLayout's
    // listener.
    this.selectModeBox.setClickable(false);
    // Stays unchecked if the key was never saved.
    this.selectModeBox.setChecked(this.preferences.getBoolean(PrefKeys.selectModeKey, false));
    this.checkLayout.setOnClickListener(this.checkClickListener);
    this.popupWindow = new PopupWindow(view);
    this.popupWindow.setFocusable(true);
    // measure(0, 0) means UNSPECIFIED for both axes, so checkLayout reports the size its content
    // wants, and the popup is given that width and height.
    this.checkLayout.measure(0, 0);
    this.popupWindow.setWidth(this.checkLayout.getMeasuredWidth());
    this.popupWindow.setHeight(this.checkLayout.getMeasuredHeight());
    // The background drawable, with focusable and outside-touchable set, allows a touch outside to
    // dismiss the popup.
    this.popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_popupwindow4));
    this.popupWindow.setOutsideTouchable(true);
  }

  public static PopupWindow getPopupWindow(ImageGridActivity4 instance) {
    return instance.popupWindow;
  }
  
  public static CheckBox getSelectModeBox(ImageGridActivity4 instance) {
    return instance.selectModeBox;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_grid_image4);
    // Must be loaded before initPopupWindow runs.
    this.preferences = getSharedPreferences("updateinfo", MODE_MULTI_PROCESS);
    this.editor = this.preferences.edit();
    initPopupWindow();
    this.displayOptions = (new DisplayImageOptions.Builder())
      .showStubImage(R.color.white).showImageForEmptyUri(R.drawable.ic_empty)
      .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
      .build();
    this.gridView = (GridView)findViewById(R.id.GridView);
    // The loader is configured here, ahead of the adapter, so it is ready before any grid cell
    // requests an image.
    imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    adapter = new ImageTextAdapter(this, this.displayOptions, imageLoader);
    this.gridView.setAdapter(adapter);
    this.gridView.setOnItemClickListener(this.itemClickListener);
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
