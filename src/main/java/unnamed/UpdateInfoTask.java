/*
 * Runs in the background to fetch update information for this package. It stores the reported
 * version, download address and software name in the welcome activity's preferences.
 */
package unnamed;

import android.os.AsyncTask;

import com.alrinia.screen.activity.WelcomeAty;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfoTask extends AsyncTask {
	final WelcomeAty activity;

	UpdateInfoTask(WelcomeAty activity) {
		this.activity = activity;
	}

	protected String fetchUpdateInfo(String... value) {
		// 获取锁屏更新信息
		String body = NetworkUtil.httpGet(PrefKeys.UPDATE_URL
				+ "?apkname=" + WelcomeAty.apkName);
		// All three fields are read before any write, so a reply missing one of them stores
		// nothing. The method returns null in every case.
		try {
			JSONObject json = new JSONObject(body);
			String uploadurl = json.getString("uploadurl");
			String version = json.getString("version");
			String softname = json.getString("softname");

			// 获取应用名称和下载路径放入
			WelcomeAty.preferences.edit()
					.putString(PrefKeys.KEY_VERSION, version).commit();
			WelcomeAty.preferences.edit()
					.putString(PrefKeys.KEY_UPLOAD_URL,
							uploadurl).commit();
			WelcomeAty.preferences.edit()
					.putString(PrefKeys.KEY_SOFT_NAME,
							softname).commit();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Hands the execute arguments to fetchUpdateInfo, whose null return becomes the task's
		// result.
		return fetchUpdateInfo((String[]) params);
	}

}
