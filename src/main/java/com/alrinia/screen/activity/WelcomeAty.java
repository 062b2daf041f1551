package com.alrinia.screen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alrinia.screen.service.LockService;
import com.alrinia.screenMode.app.R;

import unnamed.ConfigFetchThread;
import unnamed.WelcomeAnimationListener;

/**
 * Launcher: plays the splash animation, whose listener starts the background fetches and the lock
 * service, then opens the main screen.
 */
public class WelcomeAty extends Activity {
  /**
   * Static so the splash listener, the fetch thread and later screens can read them without this
   * activity. They are set in onCreate, so they stay null until the splash has been created.
   */
  public static String channel;
  public static String apkName;
  public static String packageName;
  public static SharedPreferences preferences;
  private static String deviceId;
  
  /**
   * Set by ConfigFetchThread from the lock config.
   */
  public String status;
  public boolean activated;
  public SharedPreferences.Editor editor;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    // LockService opens the same "updateinfo" file with the same mode, so both read and write one
    // store.
    preferences = getSharedPreferences("updateinfo", MODE_MULTI_PROCESS);
    this.editor = preferences.edit();
    channel = getString(R.string.channel);
    apkName = getString(R.string.apk_name);
    packageName = getPackageName();
    // May be null; getPhoneDeviceId turns that into "UNKNOWN".
    deviceId = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getDeviceId();
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.welcome);
    animation.setAnimationListener(new WelcomeAnimationListener(this));
    findViewById(R.id.welcome_image).startAnimation(animation);
  }
  
  /**
   * The phone's device id, "UNKNOWN" when it gives none. Not named getDeviceId, which Context
   * holds since API 34 with another meaning.
   */
  public static String getPhoneDeviceId() {
    return deviceId == null ? "UNKNOWN" : deviceId;
  }
  
  /**
   * The MIUI version name of the system, "UNKNOWN" on other systems.
   */
  public static String getStatus() {
    // SystemProperties is not public API, so it is reached by reflection. Any failure to find or
    // call it gives "UNKNOWN", the same as a missing property.
    try {
      return (String)Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
        .invoke(null, "ro.miui.ui.version.name", "UNKNOWN");
    } catch (Exception e) {
      return "UNKNOWN";
    } 
  }
  
  /**
   * Needs onCreate to have run, since the static preferences are set there.
   */
  public static void startBackgroundWork(WelcomeAty activity) {
    // ConfigFetchThread reads the lock service's preferences, the same file, before the service
    // may have started.
    LockService.preferences = preferences;
    new ConfigFetchThread(activity).start();
  }
  
  public static void finishSetup(WelcomeAty activity) {
    activity.startActivity(new Intent(activity, MainActivity.class));
  }
}
