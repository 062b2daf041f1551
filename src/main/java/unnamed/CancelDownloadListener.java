/*
 * Closes the download dialog and sets the flag that makes DownloadThread stop after writing its
 * current chunk.
 */
package unnamed;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener
{
	final UpdateChecker owner;

	CancelDownloadListener(UpdateChecker owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int i)
	{
		dialog.dismiss();
		owner.cancelled = true;
	}
}
