package com.magic.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AdActivityHandler;
import unnamed.FetchAdListTask;
import unnamed.FetchDetailTask;
import unnamed.ImageDownloadTask;
import unnamed.ListPageActivity;
import unnamed.PrefKeys;

/**
 * The ad wall: a list of apps from the ad server, each downloadable from its row or opened in
 * detail. The background tasks report through postState to AdActivityHandler.
 */
public class AdActivity extends ListPageActivity {
	private Handler handler = new AdActivityHandler(this);
	/** 0 when idle; else the last state posted, from 1 while the list loads. */
	private volatile int state = 1;
	private String downloadUrl;
	/** Bytes of the package written so far. */
	private int downloadedSize;
	/** The package's length as the server gives it. */
	private int totalSize;
	private File apkFile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is fetched off the main thread; the task reports back through postState.
		new Thread(new FetchAdListTask(this, this)).start();
	}

	/**
	 * Safe to call from the background tasks, since state is volatile. The message's what carries
	 * the state number.
	 */
	public void postState(int state) {
		this.state = state;
		handler.sendEmptyMessage(state);
	}

	/** The ad detail address. */
	public String getServerUrl() {
		return PrefKeys.AD_DETAIL_URL;
	}

	@Override
	public void onItemSelected(int position) {
		// Rows are maps; "detail_url" holds the id sent as "Detail".
		String detailId = (String) ((HashMap) items.get(position)).get("detail_url");
		new Thread(new FetchDetailTask(this, detailId)).start();
	}

	public static JSONObject buildDetailRequest(String detailId) {
		// E.g. {"Detail": "<detailId>"}.
		return new JSONObject(Collections.singletonMap("Detail", detailId));
	}

	public static void downloadApk(AdActivity activity, Activity context, String url) {
		new Thread(new ImageDownloadTask(activity, context, url)).start();
	}

	/** The file a download from this url is saved to, in the app's download folder. */
	public static File resolveExternalFile(Context context, String url) {
		// The app's own external folder, which needs no storage permission.
		File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		folder.mkdirs();
		return new File(folder, Uri.parse(url).getLastPathSegment());
	}

	public static void installApk(AdActivity activity) {
		installFile(activity, activity.apkFile);
	}

	/** Hands a downloaded package to the installer. */
	public static void installFile(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The context may be a non-activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * Static accessors let the handler and tasks in another package reach the private state.
	 */
	public static int getState(AdActivity activity) {
		return activity.state;
	}

	public static void setState(AdActivity activity, int state) {
		activity.state = state;
	}

	public static Activity getCurrentActivity(AdActivity activity) {
		return activity;
	}

	public static String getDownloadUrl(AdActivity activity) {
		return activity.downloadUrl;
	}

	public static void setDownloadUrl(AdActivity activity, String url) {
		activity.downloadUrl = url;
	}

	public static int getDownloadedSize(AdActivity activity) {
		return activity.downloadedSize;
	}

	public static void setDownloadedSize(AdActivity activity, int size) {
		activity.downloadedSize = size;
	}

	public static int getTotalSize(AdActivity activity) {
		return activity.totalSize;
	}

	public static void setTotalSize(AdActivity activity, int size) {
		activity.totalSize = size;
	}

	public static File getApkFile(AdActivity activity) {
		return activity.apkFile;
	}

	public static void setApkFile(AdActivity activity, File file) {
		activity.apkFile = file;
	}
}
