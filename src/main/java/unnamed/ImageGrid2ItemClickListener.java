/*
 * Opens the detail screen for a tapped grid cell. It finds that cell's id in the activity's shared
 * preferences by its position, logs the id and stored name, and starts DetailActivity with both id
 * and position as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alrinia.screen.activity.DetailActivity;
import com.alrinia.screen.activity.ImageGridActivity2;

public class ImageGrid2ItemClickListener implements AdapterView.OnItemClickListener {

    final ImageGridActivity2 activity;

    public ImageGrid2ItemClickListener(ImageGridActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The key is the position joined to a suffix, so cell 3 reads "3" + ITEM_ID. A missing
        // entry gives an empty string, which is still sent on as the id.
        String themeId = activity.preferences.getString(position + PrefKeys.ITEM_ID, "");
        Log.e("H", "id:" + themeId + ",name:" + activity.preferences.getString(position + PrefKeys.ITEM_NAME, ""));
        Intent intent = new Intent(activity.getApplicationContext(),
                DetailActivity.class);
        intent.putExtra("id", themeId);
        intent.putExtra("position", position);
        activity.startActivity(intent);

    }

}
