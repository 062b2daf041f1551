package unnamed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {
    /**
     * The lock configuration for this channel and package: "wall", the unlocks before the ad wall,
     * and "status".
     */
    public static JSONObject fetchLockConfig(String channel, String apkName, int version) throws JSONException {
        // Uri.Builder encodes each value, so a space or & in a name stays inside its parameter.
        String url = Uri.parse(PrefKeys.LOCK_CONFIG_URL).buildUpon()
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("apkname", apkName)
                .appendQueryParameter("version", String.valueOf(version))
                .build().toString();
        // Throws JSONException when the body is not a JSON object.
        return new JSONObject(NetworkUtil.httpGet(url));
    }
}
