package unnamed;

import android.view.View;

import com.magic.sdk.AdDetailActivity;

public class CloseActivityListener implements View.OnClickListener {
	final AdDetailActivity activity;
	
	public CloseActivityListener(AdDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		if(!activity.downloading) activity.finish();
	}
};
