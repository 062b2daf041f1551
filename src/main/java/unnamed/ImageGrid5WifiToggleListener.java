/*
 * Switches the fifth grid screen's WiFi-only image download setting. It flips the select-mode
 * checkbox, toasts whether the mode is now off or on, and stores the checkbox state under
 * WIFI_ONLY in shared preferences.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.alrinia.screen.activity.ImageGridActivity5;

public class ImageGrid5WifiToggleListener implements View.OnClickListener {
    final ImageGridActivity5 activity;

    public ImageGrid5WifiToggleListener(ImageGridActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ImageGridActivity5.getSelectModeBox(activity).isChecked()) {
            ImageGridActivity5.getSelectModeBox(activity).setChecked(false);
            Toast.makeText(activity.getApplicationContext(), "仅WIFI下载图片已关闭", 100).show();
        } else {
            ImageGridActivity5.getSelectModeBox(activity).setChecked(true);
            Toast.makeText(activity.getApplicationContext(), "仅WIFI下载图片已开启", 100).show();
        }
        // Reading isChecked() after the flip makes the saved flag equal the displayed one.
        // commit() performs the write synchronously before returning.
        activity.preferences.edit().putBoolean(PrefKeys.WIFI_ONLY, ImageGridActivity5.getSelectModeBox(activity).isChecked()).commit();
    }
}
