/*
 * Handles a tap on a cell of the third grid screen. It looks up the cell's id and name in the
 * activity's preferences by position, logs them, and launches DetailActivity with the id and
 * position as extras.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alrinia.screen.activity.DetailActivity;
import com.alrinia.screen.activity.ImageGridActivity3;

public class ImageGrid3ItemClickListener implements AdapterView.OnItemClickListener {

    final ImageGridActivity3 activity;

    public ImageGrid3ItemClickListener(ImageGridActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is concatenated in front of ITEM_ID to form the key; for example, cell 0
        // uses "0" + ITEM_ID. If nothing is stored there, the empty default is passed on to
        // DetailActivity unchanged.
        String themeId = activity.preferences.getString(position + PrefKeys.ITEM_ID, "");
        Log.e("H", "id:" + themeId + ",name:" + activity.preferences.getString(position + PrefKeys.ITEM_NAME, ""));

        Intent intent = new Intent(activity.getApplicationContext(), DetailActivity.class);
        intent.putExtra("id", themeId);
        intent.putExtra("position", position);
        activity.startActivity(intent);

    }
}
