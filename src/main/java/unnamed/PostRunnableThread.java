/*
 * Thread whose only work is to post the activity's updateTask to the activity's handler, which
 * then runs it on that handler's thread.
 */
package unnamed;

import com.magic.sdk.AdDetailActivity;

public class PostRunnableThread extends Thread {
	final AdDetailActivity activity;
	
	public PostRunnableThread(AdDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.handler.post(activity.updateTask);
	}
};
