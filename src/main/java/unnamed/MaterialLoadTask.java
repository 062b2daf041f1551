/*
 * Fetches the material list for the detail activity's item off the UI thread. It stores each
 * entry's text, image and link in shared preferences keyed by index and item id, and appends each
 * entry as a map to the activity's list. Back on the UI thread it hides the spinner and installs
 * an ImagePagerAdapter over the results. The pager reads its count and URLs from those
 * preferences, and the background-then-post order ensures the writes finish before the adapter is
 * set.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.alrinia.screen.activity.DetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取素材
 */
public class MaterialLoadTask extends AsyncTask {
    final DetailActivity activity;

    public MaterialLoadTask(DetailActivity activity) {
        super();
        this.activity = activity;
    }

    protected ArrayList loadMaterials(String... urls) {

        try {
            // Only the item id selects the request. The body must be a JSON object with a
            // "material" array whose elements each carry "text", "image" and "link" strings.
            String body = NetworkUtil.httpGet(PrefKeys.MATERIAL_URL + activity.itemId);
            JSONObject jObject = new JSONObject(body);
            JSONArray jArray = jObject.getJSONArray("material");
            for (int i = 0; i < jArray.length(); i++) {
                String title = jArray.getJSONObject(i).getString("text");
                String image = jArray.getJSONObject(i).getString("image");
                String link = jArray.getJSONObject(i).getString("link");
                // The count is rewritten on every iteration. With an empty array the loop never
                // runs and no count is written, so any earlier count stays, or the pager defaults
                // to one page.
                activity.preferences.edit().putInt(PrefKeys.MATERIAL_COUNT + activity.itemId, jArray.length()).commit();
                activity.preferences.edit().putString(i + PrefKeys.MATERIAL_TEXT + activity.itemId, title).commit();
                activity.preferences.edit().putString(i + PrefKeys.MATERIAL_IMAGE + activity.itemId, image).commit();
                activity.preferences.edit().putString(i + PrefKeys.MATERIAL_LINK + activity.itemId, link).commit();

                // A fresh map per element is required; reusing one map would make every list entry
                // the same object holding the last element's values.
                activity.map = new HashMap<String, String>();
                activity.map.put("image", image);
                activity.map.put("title", title);
                activity.map.put("link", link);
                // Entries are appended to the activity's existing list, so running the task twice
                // adds each material again.
                activity.list.add(activity.map);
            }
        } catch (JSONException e1) {
            // A parse failure ends the loop; entries stored before it stay both in preferences and
            // in the list.
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }

        // Returns the activity's own list, not a copy, so the activity and what onPostExecute
        // receives share it.
        return activity.list;
    }

    protected void showMaterials(ArrayList list) {
        super.onPostExecute(list);
        activity.progressBar.setVisibility(View.GONE);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(activity, list);
        activity.pager.setAdapter(pagerAdapter);

        pagerAdapter.notifyDataSetChanged();
        // Keeps up to three pages on each side of the current one alive, so short swipes back
        // don't rebuild those pages.
        activity.pager.setOffscreenPageLimit(3);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on the background thread; its result is handed to onPostExecute on the UI thread.
        return loadMaterials((String[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        // Runs on the UI thread, which the view updates in showMaterials require.
        showMaterials((ArrayList) o);
    }
}
