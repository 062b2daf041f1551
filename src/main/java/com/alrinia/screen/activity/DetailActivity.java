/*
 * Sets up a detail screen from its launching intent. It reads the "id" and "position" extras,
 * binds the pager, progress bar and action button, and builds image display options. It then
 * starts a MaterialLoadTask with this activity. The fields are public, so the task and the
 * button's listener, which are both constructed with this activity, can reach them.
 */
package com.alrinia.screen.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.alrinia.screenMode.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.MaterialLoadTask;
import unnamed.SaveAndFinishListener;

public class DetailActivity extends Activity {
  public ProgressBar progressBar;
  public ViewPager pager;
  int position;
  public String itemId;
  public SharedPreferences preferences;
  public SharedPreferences.Editor editor;
  public DisplayImageOptions displayOptions;
  public ArrayList list;
  public HashMap map;
  Button actionButton;
  
  private View.OnClickListener clickListener = new SaveAndFinishListener(this);
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail);
    // Values written by other processes under "updateinfo" are re-read here.
    this.preferences = getSharedPreferences("updateinfo", MODE_MULTI_PROCESS);
    this.editor = this.preferences.edit();
    this.itemId = getIntent().getStringExtra("id");
    // Falls back to -1 when the intent carries no "position" extra.
    this.position = getIntent().getIntExtra("position", -1);
    this.pager = (ViewPager)findViewById(R.id.pager);
    this.progressBar = (ProgressBar)findViewById(R.id.progress);
    this.actionButton = (Button)findViewById(R.id.activity_dtatil_btn);
    // The list starts empty on every onCreate; map is never assigned here and stays null.
    this.list = new ArrayList();
    // Empty URIs and failed loads both show normal_picture, and each view is cleared before
    // loading. Images are cached on disk, scaled exactly, decoded as RGB_565 (2 bytes per pixel
    // instead of 4) and faded in over 300 ms.
    this.displayOptions = (new DisplayImageOptions.Builder())
      .showImageForEmptyUri(R.drawable.normal_picture)
      .showImageOnFail(R.drawable.normal_picture).resetViewBeforeLoading(true)
      .cacheOnDisc(true)
      .imageScaleType(ImageScaleType.EXACTLY)
      .bitmapConfig(Bitmap.Config.RGB_565)
      .displayer(new FadeInBitmapDisplayer(300))
      .build();
    this.actionButton.setOnClickListener(this.clickListener);
    // Started last, so every field set above is already in place when the task begins.
    new MaterialLoadTask(this).execute(new String[] { "" });
  }
}
