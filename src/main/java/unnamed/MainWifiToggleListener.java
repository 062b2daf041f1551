/*
 * On the main screen, a click flips the select-mode checkbox and toasts that WiFi-only image
 * download is now off or on. It then stores the checkbox's resulting state under WIFI_ONLY in
 * shared preferences.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.alrinia.screen.activity.MainActivity;

public class MainWifiToggleListener implements View.OnClickListener {

    final MainActivity activity;

    public MainWifiToggleListener(MainActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.getSelectModeBox(activity).isChecked()) {
            MainActivity.getSelectModeBox(activity).setChecked(false);
            Toast.makeText(activity.getApplicationContext(), "仅WIFI下载图片已关闭", 100).show();
        } else {
            MainActivity.getSelectModeBox(activity).setChecked(true);
            Toast.makeText(activity.getApplicationContext(), "仅WIFI下载图片已开启", 100).show();
        }
        // preferences is reached as a static field of MainActivity here, not through the activity
        // instance. commit() writes synchronously.
        MainActivity.preferences.edit()
                 .putBoolean(PrefKeys.WIFI_ONLY, MainActivity.getSelectModeBox(activity).isChecked()).commit();
    }
}
