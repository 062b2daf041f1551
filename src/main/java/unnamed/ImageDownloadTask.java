/*
 * Downloads a package file for the ad activity on a background thread, storing the total and
 * downloaded sizes on the activity and posting state 6 after each chunk so AdActivityHandler
 * redraws the progress. When the stream ends, it clears AdManager's loading row and shared bar,
 * hides that bar on the UI thread, resets the state and starts the install.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.magic.sdk.AdActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownloadTask implements Runnable {
	final AdActivity activity;
	final Activity context;
	final String url;
	
	public ImageDownloadTask(AdActivity activity, Activity context, String url) {
		this.activity = activity;
		this.context = context;
		this.url = url;
	}
	
	@Override
	public void run() {
		try {
			AdManager.reportEvent(context, "2");
			URL _url = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) _url.openConnection();
			conn.setRequestMethod("GET");
			// Only the connect step is limited to five seconds; no read timeout is set here.
			conn.setConnectTimeout(5000);
			if (conn.getResponseCode() == 200) {
				AdActivity.setTotalSize(activity, conn.getContentLength());
				InputStream inputStream = conn.getInputStream();
				activity.postState(5);
				if (inputStream != null) {
					// The activity chooses the target file from the URL.
					AdActivity.setApkFile(activity, AdActivity.resolveExternalFile(activity, url));
					FileOutputStream fos = new FileOutputStream(AdActivity.getApkFile(activity));
					byte[] buffer = new byte[1024];
					int len = 0;
					AdActivity.setDownloadedSize(activity, 0);
					while ((len = inputStream.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
						AdActivity.setDownloadedSize(activity, AdActivity.getDownloadedSize(activity) + len);
						Log.i("-------->", ""+ AdActivity.getDownloadedSize(activity));
						// 6: download progress
						activity.postState(6);
					}
					fos.close();
					fos.flush();
					inputStream.close();
					AdManager.loadingIndex = -1;
					// The bar is captured in a final local before the static field is cleared,
					// because the UI runnable runs later and would otherwise read null.
					final ProgressBar bar = AdManager.progressBar;
					AdManager.progressBar = null;
					// The finished row's bar is hidden on the UI thread.
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (bar != null) bar.setVisibility(View.GONE);
						}
					});
					AdActivity.setState(activity, 0);
					AdActivity.installApk(activity);
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// On an I/O failure only the loading row and the state are reset; no install starts.
			AdManager.loadingIndex = -1;
			AdActivity.setState(activity, 0);
		}
	}

}
