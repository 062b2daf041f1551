package com.alrinia.screen.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alrinia.screenMode.app.R;

public class MiuiDialog extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Feature 1 is FEATURE_NO_TITLE. It must be requested before setContentView.
    requestWindowFeature(1);
    setContentView(R.layout.miui_dialog);
  }
}
