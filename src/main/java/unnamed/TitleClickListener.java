/*
 * Passes a tap on a row's title to the adapter's activity as onItemLoaded for that row position,
 * and ignores the tap when no activity is set.
 */
package unnamed;

import android.view.View;

class TitleClickListener implements View.OnClickListener
{
	final AdListAdapter adapter;
	final int position;

	TitleClickListener(AdListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{

		if (adapter.activity != null)
		{
			adapter.activity.onItemLoaded(position);
		}
	}
}
