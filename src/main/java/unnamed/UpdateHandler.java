/*
 * Applies DownloadThread's messages on this handler's thread: 1 copies the owner's progress into
 * its bar, and 2 installs the downloaded package.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler
{
	final UpdateChecker owner;

	UpdateHandler(UpdateChecker owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			// 更新进度
			case 1:
				owner.progressBar.setProgress(owner.progress);
				break;
			// 下载完成，安装
			case 2:
				owner.installApk();
				break;
		}
	}
}
