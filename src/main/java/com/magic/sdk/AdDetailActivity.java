package com.magic.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrinia.screenMode.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AdDetailInfo;
import unnamed.AdImageListener;
import unnamed.CloseActivityListener;
import unnamed.DetailClickListener;
import unnamed.DetailTapListener;
import unnamed.DetailTextUpdater;
import unnamed.GalleryAdapter;
import unnamed.GalleryPageListener;
import unnamed.HideViewListener;
import unnamed.ImageLoader2;
import unnamed.PostRunnableThread;

/**
 * One ad in detail, from the extras FetchDetailTask puts: icon, title, text, size and screenshots.
 * Both download buttons download the package, showing the progress as their text.
 */
public class AdDetailActivity extends Activity {
	/**
	 * Volatile because the main thread sets it and the download thread clears it.
	 */
	public volatile boolean downloading = false;
	public Handler handler = new Handler();
	public Runnable updateTask = new DetailTextUpdater(this);
	public ImageLoader2 imageLoader;
	private AdDetailInfo appInfo;
	private Button downloadButton;
	private Button secondDownloadButton;
	/** The selected screenshot, shown large over the screen. */
	private ImageView screenshotView;
	private String progressText;
	private int screenWidth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_detail);
		// Screenshots come as a count under "ScreenShots" and as entries "ScreenShots-0",
		// "ScreenShots-1", and so on. A missing count reads as 0.
		Bundle extras = getIntent().getExtras();
		appInfo = new AdDetailInfo(this);
		appInfo.thumbnail = extras.getString("Thumbnail");
		appInfo.title = extras.getString("Coolword");
		appInfo.description = extras.getString("Info");
		appInfo.downloadUrl = extras.getString("DownURL");
		appInfo.detailUrl = extras.getString("Detail");
		appInfo.packageName = extras.getString("PackageName");
		appInfo.packageSize = extras.getString("PackageSize");
		for (int i = 0; i < extras.getInt("ScreenShots"); i++) {
			appInfo.screenshots.add(extras.getString(String.format("ScreenShots-%d", i)));
		}
		imageLoader = new ImageLoader2(this);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		// PackageSize is a byte count as text. The size line below divides it first as an integer,
		// so "2500999" gives 2500 and then "2.50M".
		imageLoader.displayImage(appInfo.thumbnail, (ImageView) findViewById(R.id.ad_detail_thumb));
		((TextView) findViewById(R.id.ad_detail_title)).setText(appInfo.title);
		((TextView) findViewById(R.id.ad_detail_text)).setText(appInfo.description);
		((TextView) findViewById(R.id.ad_detail_size)).setText(String.format("%.2fM", Integer.parseInt(appInfo.packageSize) / 1000 / 1000.0f));
		screenshotView = (ImageView) findViewById(R.id.ad_detail_large);
		screenshotView.setOnClickListener(new HideViewListener(this));
		downloadButton = (Button) findViewById(R.id.ad_detail_download);
		downloadButton.setOnClickListener(new DetailClickListener(this));
		secondDownloadButton = (Button) findViewById(R.id.ad_detail_download2);
		secondDownloadButton.setOnClickListener(new DetailTapListener(this));
		findViewById(R.id.ad_detail_close).setOnClickListener(new CloseActivityListener(this));

		Gallery gallery = (Gallery) findViewById(R.id.ad_detail_gallery);
		gallery.setAdapter(new GalleryAdapter(this, this));
		// A gallery tap goes to the same listener as a page selection.
		final AdImageListener pageListener = new GalleryPageListener(this);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pageListener.onPageSelected(position);
			}
		});
	}

	/** Downloads the package on a thread of its own, then hands it to the installer. */
	public void startDownload(final String url) {
		// One download at a time; a tap while one runs is ignored.
		if (downloading) {
			return;
		}
		downloading = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(url);
				// Cleared after both the hand-off to the installer and an IOException, so another
				// download can start.
				downloading = false;
			}
		}).start();
	}

	private void download(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Allows 5 s to connect.
			conn.setConnectTimeout(5000);
			int length = conn.getContentLength();
			InputStream input = conn.getInputStream();
			File file = AdActivity.resolveExternalFile(this, url);
			FileOutputStream output = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int done = 0;
			// -1 so the first chunk always posts progress.
			int shown = -1;
			int len;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
				done += len;
				// The buttons are updated once per whole percent.
				int percent = (int) (done * 100L / length);
				if (percent != shown) {
					shown = percent;
					// Multiplying as long and as double keeps done * 100 from overflowing int past
					// about 21 MB. E.g. 1,536 of 204,800 bytes gives percent 0 and the text
					// "0.75%".
					progressText = String.format("%.2f%%", done * 100.0 / length);
					// The text is kept in a field for getProgressText to read when the buttons are
					// updated.
					new PostRunnableThread(this).start();
				}
			}
			output.close();
			input.close();
			// Runs only after the whole file is written and closed. A failure never reaches it and
			// leaves any partial file in place.
			AdActivity.installFile(this, file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static AdDetailInfo getAppInfo(AdDetailActivity activity) {
		return activity.appInfo;
	}

	public static Button getDownloadButton(AdDetailActivity activity) {
		return activity.downloadButton;
	}

	public static Button getSecondDownloadButton(AdDetailActivity activity) {
		return activity.secondDownloadButton;
	}

	public static ImageView getScreenshotView(AdDetailActivity activity) {
		return activity.screenshotView;
	}

	public static String getProgressText(AdDetailActivity activity) {
		return activity.progressText;
	}

	public static int getScreenWidth(AdDetailActivity activity) {
		return activity.screenWidth;
	}
}
