/*
 * Downloads the update package on a background thread into a download folder on external storage,
 * reading the URL from the DOWNLOAD_URL preference and naming the file from APK_NAME. Each chunk
 * sends message 1 so UpdateHandler redraws the bar from owner.progress. End of stream sends
 * message 2 to install, and the owner's cancelled flag ends the loop early.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread
{
	final UpdateChecker owner;

	DownloadThread(UpdateChecker owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		try
		{
			// 判断SD卡是否已挂载
			String storageState = Environment.getExternalStorageState();
			// Nothing is downloaded unless external storage is mounted, but the dialog is still
			// dismissed at the end.
			if (storageState.equals(Environment.MEDIA_MOUNTED))
			{
				String savePath = Environment.getExternalStorageDirectory() + "/";
				owner.savePath = savePath + "download";

				URL url = new URL(owner.prefs.getString(PrefKeys.DOWNLOAD_URL, ""));
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();

				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();

				File file = new File(owner.savePath);
				if (!file.exists())
				{
					file.mkdir();
				}

				File apkFile = new File(owner.savePath, owner.prefs.getString(PrefKeys.APK_NAME, "") + ".apk");
				FileOutputStream fos = new FileOutputStream(apkFile);

				int count = 0;
				byte buf[] = new byte[1024];

				try
				{
					do
					{
						int numread = is.read(buf);
						count += Math.max(numread, 0);
						// For example, 51,200 of 204,800 bytes gives 0.25 * 100 = 25.
						owner.progress = (int) (((float) count / length) * 100);

						// 更新进度
						owner.handler.sendEmptyMessage(1);

						// A read of -1 adds 0 through the max above, so the last progress message
						// before the install message shows the full count.
						if (numread <= 0)
						{

							// 下载完成通知安装
							owner.handler.sendEmptyMessage(2);
							break;
						}

						fos.write(buf, 0, numread);
					} while (!owner.cancelled);// 点击取消就停止下载.
				} finally
				{
					fos.close();
					is.close();
				}
			}
		} catch (MalformedURLException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		// 取消下载对话框显示
		owner.progressDialog.dismiss();
	}
}
