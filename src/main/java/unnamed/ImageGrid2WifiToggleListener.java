/*
 * A click flips the activity's select-mode checkbox and shows a short toast saying that WiFi-only
 * image download is now off or on. It then saves the new checked state to shared preferences under
 * WIFI_ONLY.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.alrinia.screen.activity.ImageGridActivity2;

public class ImageGrid2WifiToggleListener implements View.OnClickListener {
    final ImageGridActivity2 activity;

    public ImageGrid2WifiToggleListener(ImageGridActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ImageGridActivity2.getSelectModeBox(activity).isChecked()) {
            ImageGridActivity2.getSelectModeBox(activity).setChecked(false);
            Toast.makeText(activity.getApplicationContext(), "仅WIFI下载图片已关闭", 100).show();
        } else {
            ImageGridActivity2.getSelectModeBox(activity).setChecked(true);
            Toast.makeText(activity.getApplicationContext(), "仅WIFI下载图片已开启", 100).show();
        }
        // The saved value is read back from the checkbox after it was flipped, so the stored flag
        // matches what is shown. commit() writes synchronously on the UI thread.
        activity.preferences.edit().putBoolean(PrefKeys.WIFI_ONLY, ImageGridActivity2.getSelectModeBox(activity).isChecked()).commit();
    }
}
