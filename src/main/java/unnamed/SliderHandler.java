/*
 * A Handler that holds a slider layout; handleMessage is empty, so any message it receives does
 * nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alrinia.screen.activity.SliderRelativeLayout;

public class SliderHandler extends Handler {
	final SliderRelativeLayout layout;
	public SliderHandler(SliderRelativeLayout layout) {
		this.layout = layout;
	}
	@Override
	public void handleMessage(Message message) {
	}
}
