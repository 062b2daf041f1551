/*
 * Shows the miui_dialog layout as a screen without a title bar and does nothing beyond setting up
 * that view.
 */
package com.alrinia.screen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.alrinia.screenMode.app.R;

public class MiuiDialog extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A window feature must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.miui_dialog);
  }
}
