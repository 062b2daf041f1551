/*
 * Toggles the owning fragment's activity drawer whenever the view is clicked.
 */
package unnamed;

import android.view.View;

class PanelCloseListener implements View.OnClickListener
{
	final ImageGridFragment owner;

	PanelCloseListener(ImageGridFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.activity.toggleDrawer();
	}
}
