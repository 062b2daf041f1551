/*
 * Runs on its own thread and fetches lock-screen configuration for the welcome activity's channel
 * and package name. It stores the wall value, the channel and a free flag in that activity's
 * preferences. It sets the activity's status and activated fields.
 */
package unnamed;

import android.util.Log;

import com.alrinia.screen.activity.WelcomeAty;
import com.alrinia.screen.service.LockService;

import org.json.JSONObject;

public class ConfigFetchThread extends Thread {
	final WelcomeAty activity;

	public ConfigFetchThread(WelcomeAty activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			JSONObject lockjson = ServerApi.fetchLockConfig(
					WelcomeAty.channel, WelcomeAty.apkName,
					12);
			// Parsing comes first, so a missing or non-numeric "wall" field throws into the catch
			// and nothing below is stored.
			int wall = Integer.parseInt(lockjson.getString("wall"));

			Log.e("MagicScreen", "-json:" + lockjson);

			if (lockjson.has("status")) {
				activity.status = lockjson.getString("status");
				// Only "free" writes the flag, and only as true; any other status leaves a stored
				// value as it was.
				if ("free".equals(activity.status)) {
					WelcomeAty.preferences.edit()
							.putBoolean(PrefKeys.KEY_FREE, true).commit();
				}
			}

			WelcomeAty.preferences.edit()
					.putInt(PrefKeys.KEY_WALL, wall).commit();
			WelcomeAty.preferences.edit()
					.putString(PrefKeys.KEY_CHANNEL, WelcomeAty.channel)
					.commit();
			LockService.preferences.getBoolean(
					PrefKeys.KEY_FREE, false);
			WelcomeAty.preferences
					.getInt(PrefKeys.KEY_MODE,
							0);
			// A device id of "UNKNOWN" or empty counts as activated without reading the stored
			// flag.
			if ("UNKNOWN".equals(WelcomeAty.getPhoneDeviceId())
					|| "".equals(WelcomeAty.getPhoneDeviceId())) {
				activity.activated = true;
			} else {
				activity.activated = WelcomeAty.preferences
						.getBoolean(
								PrefKeys.KEY_ACTIVATED,
								false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
