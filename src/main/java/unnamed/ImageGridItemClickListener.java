package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alrinia.screen.activity.DetailActivity;
import com.alrinia.screen.activity.MainActivity;

/**
 * Opens the detail screen for the tapped cell of the main screen'themeId grid.
 */
public class ImageGridItemClickListener implements AdapterView.OnItemClickListener {

    final ImageGridFragment fragment;

    public ImageGridItemClickListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads by the cell's position, as AppContextTask stored it, e.g. "3itemId". A missing
        // entry gives an empty id.
        String themeId = MainActivity.preferences.getString(position + PrefKeys.ITEM_ID, "");
        Intent intent = new Intent(fragment.activity.getApplicationContext(), DetailActivity.class);
        intent.putExtra("id", themeId);
        intent.putExtra("position", position);
        // Started from the activity, so no NEW_TASK flag is needed.
        fragment.activity.startActivity(intent);
    }
}
