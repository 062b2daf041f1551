package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.alrinia.screen.activity.DetailActivity;

/**
 * Saves the shown theme as the lock theme, its pages copied from the stored materials, and closes
 * the detail screen.
 */
public class SaveAndFinishListener implements View.OnClickListener {
    final DetailActivity activity;

    public SaveAndFinishListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences = activity.preferences;
        SharedPreferences.Editor editor = activity.editor;
        // -1 when the intent carries no position; then the loop below sets every flag false.
        int position = activity.getIntent().getIntExtra("position", -1);
        // Most grids compare KEY_SELECTED with each theme's uri; ImageGridAdapter reads one flag
        // per position.
        editor.putString(PrefKeys.KEY_SELECTED, preferences.getString(position + PrefKeys.KEY_ITEM_URI, ""));
        int themes = preferences.getInt(PrefKeys.KEY_ITEM_COUNT, 0);
        for (int i = 0; i < themes; i++) {
            // Exactly one flag is true, so the previously selected theme loses its mark.
            editor.putBoolean(PrefKeys.KEY_SELECTED + i, i == position);
        }
        // With no materials stored under this item id, the count is 0 and no page keys are
        // written.
        int pages = preferences.getInt(PrefKeys.MATERIAL_COUNT + activity.itemId, 0);
        editor.putInt(PrefKeys.KEY_PAGE_COUNT, pages);
        for (int i = 0; i < pages; i++) {
            editor.putString(i + PrefKeys.KEY_PAGE_TEXT, preferences.getString(i + PrefKeys.MATERIAL_TEXT + activity.itemId, ""));
            editor.putString(i + PrefKeys.KEY_PAGE_IMAGE, preferences.getString(i + PrefKeys.MATERIAL_IMAGE + activity.itemId, ""));
        }
        // commit writes synchronously, so the values are stored before the screen closes.
        editor.commit();
        activity.finish();
    }
}
