/*
 * Closes the update prompt and opens the download dialog, which also starts the download thread.
 */
package unnamed;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener
{
	final UpdateChecker owner;

	UpdateConfirmListener(UpdateChecker owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int i)
	{
		dialog.dismiss();
		owner.showDownloadDialog();
	}
}
