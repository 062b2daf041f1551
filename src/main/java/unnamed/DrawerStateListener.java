/*
 * Tracks whether the main activity's left drawer is open by setting the shared static
 * MainActivity.drawerOpen flag on open and close events. It also reports each sliding drawer to
 * MainActivity as the active view.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.alrinia.screen.activity.MainActivity;

public class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
	final MainActivity activity;
	private DrawerStateListener(MainActivity activity) {
		this.activity = activity;
	}
	/**
	 * The toggle listener argument is not kept; only the activity is stored.
	 */
	public DrawerStateListener(MainActivity mainActivity, MainWifiToggleListener toggleListener) {
		this(mainActivity);
	}
	@Override
	public void onDrawerClosed(View drawerView) {
		View v = MainActivity.getLeftDrawer(activity);
		if(drawerView == v) MainActivity.drawerOpen = false;
	}
	@Override
	public void onDrawerOpened(View drawerView) {
		View v = MainActivity.getLeftDrawer(activity);
		if(drawerView == v) MainActivity.drawerOpen = true;
	}
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		// This runs before the left-drawer check, so a drawer on either side becomes the active
		// view while it slides.
		MainActivity.setActiveView(activity, drawerView);
		View v = MainActivity.getLeftDrawer(activity);
		if(drawerView == v) {
		}
	}
}
