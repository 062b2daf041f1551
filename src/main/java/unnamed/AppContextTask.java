package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the theme list and stores it by index, as the grids read it.
 */
public class AppContextTask extends AsyncTask {
    final Context context;

    public AppContextTask(Context context) {
        this.context = context;
    }

    protected Integer loadThemes() {
        SharedPreferences preferences = context.getSharedPreferences("updateinfo", Context.MODE_MULTI_PROCESS);
        try {
            // httpGet gives "" on failure. That fails to parse and lands in the catch, which
            // returns 0 and writes nothing.
            JSONArray themes = new JSONObject(NetworkUtil.httpGet(PrefKeys.THEME_LIST_URL)).getJSONArray("themes");
            SharedPreferences.Editor editor = preferences.edit();
            for (int i = 0; i < themes.length(); i++) {
                JSONObject theme = themes.getJSONObject(i);
                // Keys are the index followed by the name, e.g. "0itemId" and "0itemName".
                editor.putString(i + PrefKeys.ITEM_ID, theme.getString("id"));
                editor.putString(i + PrefKeys.KEY_ITEM_NAME, theme.getString("name"));
                editor.putString(i + PrefKeys.KEY_ITEM_IMAGE, theme.getString("image"));
                editor.putString(i + PrefKeys.KEY_ITEM_URI, theme.getString("uri"));
                editor.putString(i + PrefKeys.KEY_ITEM_COLOR, theme.getString("color"));
            }
            // The count goes in the same commit as the entries. Entries beyond a shorter new list
            // are not removed, so readers must stop at itemCount.
            editor.putInt(PrefKeys.KEY_ITEM_COUNT, themes.length()).commit();
            return themes.length();
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadThemes();
    }
}
