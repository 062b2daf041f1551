package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.magic.sdk.AdActivity;

import java.util.HashMap;

/**
 * A row's download button: downloads that row's package with its progress shown in the row, while
 * no other download runs.
 */
class ItemClickListener implements View.OnClickListener {
	final AdListAdapter adapter;
	final int position;

	ItemClickListener(AdListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AdActivity activity = (AdActivity) adapter.activity;
		// Acts only when idle (state 0). A tap while the list loads or a download runs is ignored.
		if (AdActivity.getState(activity) != 0) {
			return;
		}
		String key = String.valueOf(position);
		// Set before postState, so the handler and the awards report see this row.
		AdManager.loadingIndex = position;
		// The maps are keyed by the position as text, e.g. "4".
		AdManager.progressBar = (ProgressBar) adapter.progressBars.get(key);
		AdManager.progressBar.setVisibility(View.VISIBLE);
		AdManager.progressText = (TextView) adapter.textViews.get(key);
		AdActivity.setDownloadUrl(activity, (String) ((HashMap) adapter.items.get(position)).get("download_url"));
		// 2: start downloading the package
		activity.postState(2);
	}
}
