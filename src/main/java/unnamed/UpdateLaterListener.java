/*
 * Only dismisses the update prompt; nothing is stored, so the next check prompts again.
 */
package unnamed;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener
{
	final UpdateChecker owner;

	UpdateLaterListener(UpdateChecker owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int i)
	{
		// 稍后更新
		dialog.dismiss();
	}
}
