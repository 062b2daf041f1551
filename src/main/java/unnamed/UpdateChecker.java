/*
 * Checks for an app update described in the "updateinfo" shared preferences and installs it.
 * checkForUpdate compares the stored latest version with the installed versionCode, then either
 * prompts the user or shows a toast. Confirming opens a progress dialog and starts DownloadThread,
 * which fills savePath and progress and signals UpdateHandler. checkForUpdate must run first,
 * because it loads prefs.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alrinia.screenMode.Aa49e83a3.R;

import java.io.File;

public class UpdateChecker
{   
	private Context context;
	/**
	 * DownloadThread sets this to the download folder; it stays null until a download has started
	 * with storage mounted.
	 */
	String savePath;

    /* 更新信息 */
	SharedPreferences prefs;

	ProgressBar progressBar;
	Dialog progressDialog;
	
	/**
	 * Once set to true it stays true for this object, so a later download from the same checker
	 * stops after its first chunk.
	 */
	boolean cancelled = false;
	int progress;
	/**
	 * Created with the constructing thread's looper, so the checker must be built on the UI thread
	 * for the bar updates to run there.
	 */
	Handler handler = new UpdateHandler(this);

	public UpdateChecker(Context context)
	{
		this.context = context;
	}
	
	/** 获取版本号  
     * @return 当前应用的版本号 
     */  
    public static int getVersionCode(Context ctx)   
    {    
		// Stays 0 when the package cannot be found.
		int versionCode = 0;

		try
		{
			String packageName = ctx.getPackageName();
			versionCode = ctx.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		return versionCode;
    }
	
	/**
	 * 判断是否有比当前版本更高的版本可供更新
	 */
	private boolean isUpdateAvailable()
	{
		// 获取更新信息
		prefs = context.getSharedPreferences("updateinfo", Context.MODE_MULTI_PROCESS);

		// 获取当前版本号
		int currentVersion = getVersionCode(context);

		// 如果存有更新信息，并且比当前软件版本号要高，则需要更新
		return (!"".equals(prefs.getString(PrefKeys.LATEST_VERSION, "")))
				&& (Integer.valueOf(prefs.getString(PrefKeys.LATEST_VERSION, "0")).intValue() > currentVersion);
	}
	
	private void showUpdateDialog()
    {
    	AlertDialog.Builder updateDialog = new AlertDialog.Builder(context); 
        updateDialog.setTitle("软件更新");
        updateDialog.setMessage("检测到新版本，立即更新吗");
        updateDialog.setPositiveButton("更新", new UpdateConfirmListener(this));
        updateDialog.setNegativeButton("稍后更新", new UpdateLaterListener(this));
        updateDialog.setCancelable(false);
        updateDialog.create().show();
    }
    
    final void showDownloadDialog()
    {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(context);
        downloadDialog.setTitle("正在更新");
        
        // The layout must contain update_progress, because UpdateHandler sets that bar's progress
        // with no null check.
        View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar)view.findViewById(R.id.update_progress);
        
        downloadDialog.setView(view);
        downloadDialog.setNegativeButton("取消", new CancelDownloadListener(this)); 
        downloadDialog.setCancelable(false);
        progressDialog = downloadDialog.create();  
        progressDialog.show();
        
        // progressBar is assigned above before the thread starts, so the first progress message
        // finds it set.
        startDownload(); 
    }

	/**
	 * 启动下载APK包的线程开始下载
	 */
    private void startDownload()
    {
        new DownloadThread(this).start();
    }

	/**
	 * 安装APK包
	 */
	final void installApk()
	{
		String filePath = savePath;
		File apkfile = new File(filePath, prefs.getString(PrefKeys.APK_NAME, "") + ".apk");

		// If the file is absent, nothing happens and no message is shown.
		if (!apkfile.exists())
			return;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A file URI with the package-archive MIME type hands the APK to the system installer;
        // NEW_TASK lets a non-activity context start it.
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        context.startActivity(i);
     
	}
	
	public void checkForUpdate()
	{
		if (isUpdateAvailable())
		{
			showUpdateDialog();
		}
		else
		{
			Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
		}
	}
}
