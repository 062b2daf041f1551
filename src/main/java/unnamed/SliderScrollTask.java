package unnamed;

import com.alrinia.screen.activity.SliderRelativeLayout;

public class SliderScrollTask implements Runnable {
	final SliderRelativeLayout layout;
	public SliderScrollTask(SliderRelativeLayout layout) {
		this.layout = layout;
	}
	@Override
	public void run() {
		// Moves the slider back one step and reschedules itself until it is within 8px of the icon
		layout.sliderX -= (int) (SliderRelativeLayout.getReturnDelay() * SliderRelativeLayout.getSliderRatio());
		layout.invalidate();
		boolean arrived = Math.abs(layout.sliderX - SliderRelativeLayout.getSliderIcon(layout).getRight()) <= 8;
		// Reposts the layout's own reset runnable, so each run is one step.
		if(!arrived) SliderRelativeLayout.getResetHandler(layout).postDelayed(SliderRelativeLayout.getResetRunnable(layout), SliderRelativeLayout.getReturnDelay());
		else SliderRelativeLayout.resetSliderFor(layout);
	}
}
