package unnamed;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The ad wall's shared state: the ad list, the row being downloaded with its progress views, and
 * the ad server's addresses and requests.
 */
public class AdManager {
	/**
	 * These point at the views of the row being downloaded; ItemClickListener sets them.
	 */
	public static ProgressBar progressBar;
	public static TextView progressText;
	/** The row whose package is downloading, -1 when none. */
	public static int loadingIndex = -1;

	private static AdManager instance;
	private Context context;
	private final List ads = new ArrayList();

	/**
	 * Keeps one instance. Each call swaps in the application context, so the instance never holds
	 * an activity.
	 */
	public static AdManager initWith(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	/**
	 * Null until initWith; buildAdsJson and buildUpdateJson need it set.
	 */
	public static AdManager getInstance() {
		return instance;
	}

	public static List getAdList() {
		return instance.ads;
	}

	public void clearAds() {
		ads.clear();
	}

	public void addAd(AdInfo ad) {
		ads.add(ad);
	}

	public String getAdsUrl() {
		return PrefKeys.ADS_URL;
	}

	public static String getAwardsUrl() {
		return PrefKeys.AWARDS_URL;
	}

	/** The list request names the app that shows the wall. */
	public static JSONObject buildAdsJson() {
		HashMap<String, String> request = new HashMap<String, String>();
		request.put("PackageName", instance.context.getPackageName());
		return new JSONObject(request);
	}

	/** The awards report: the app, the ad being downloaded and the event's status. */
	public static JSONObject buildUpdateJson(String status) {
		HashMap<String, String> report = new HashMap<String, String>();
		report.put("PackageName", instance.context.getPackageName());
		// A -1 or out-of-range index leaves out AdPackageName rather than failing.
		if (loadingIndex >= 0 && loadingIndex < instance.ads.size()) {
			report.put("AdPackageName", ((AdInfo) instance.ads.get(loadingIndex)).getPackageName());
		}
		report.put("Status", status);
		return new JSONObject(report);
	}

	/** Posts the event to the awards address on a thread of its own. */
	public static void reportEvent(Context context, String status) {
		// Makes sure buildUpdateJson has an instance when the thread runs.
		initWith(context);
		new Thread(new JsonPostTask(status)).start();
	}
}
