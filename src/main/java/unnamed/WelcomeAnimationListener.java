/*
 * Runs the welcome screen's setup around its animation. When the animation starts, it launches
 * background tasks, stores the device id and starts LockService. When the animation ends, it
 * finishes setup, may open system screens, and then closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;

import com.alrinia.screen.activity.MiuiDialog;
import com.alrinia.screen.activity.WelcomeAty;
import com.alrinia.screen.service.LockService;

public class WelcomeAnimationListener implements Animation.AnimationListener {
	final WelcomeAty activity;
	public WelcomeAnimationListener(WelcomeAty welcomeAty) {
		activity = welcomeAty;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		WelcomeAty.finishSetup(activity);
		// Opens the app's settings details and then MiuiDialog only when the status is neither
		// "UNKNOWN" nor empty and FIRST_RUN is false or unset.
		if (!"UNKNOWN".equals(WelcomeAty.getStatus()) && !"".equals(WelcomeAty.getStatus()) && !WelcomeAty.preferences.getBoolean(PrefKeys.FIRST_RUN, false)) {
			Uri packageUri = Uri.parse("package:" + WelcomeAty.packageName);
			Intent cfg = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri);
			activity.startActivity(cfg);
			Intent menu = new Intent(activity, MiuiDialog.class);
			activity.startActivity(menu);
		}
		// This runs on every branch, so the welcome activity always closes when the animation
		// ends.
		activity.finish();
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {
		new UpdateInfoTask(activity).execute(new String[] { "" });
		WelcomeAty.startBackgroundWork(activity);
		new AppContextTask(activity.getApplicationContext()).execute("");
		// commit() writes the device id at once, before LockService is started.
		activity.editor.putString(PrefKeys.DEVICE_ID, WelcomeAty.getPhoneDeviceId()).commit();
		Intent lock = new Intent(activity, LockService.class);
		activity.startService(lock);
	}
}
