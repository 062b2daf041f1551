/*
 * Posts a JSON status report on whatever thread runs it. It takes the target URL from AdManager,
 * builds the body from the status string, sends it as an application/json POST and reads the whole
 * response. URL and I/O failures are logged or printed rather than thrown, so the runnable returns
 * normally whether or not the post succeeded.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

final class JsonPostTask implements Runnable {
    final String status;

    JsonPostTask(String status) {
        this.status = status;
    }

    public final void run() {
        String url = AdManager.getAwardsUrl();
        JSONObject json = AdManager.buildUpdateJson(this.status);
        Log.e("H", "myapplication--status---" + this.status + "--json-" + json);
        // String.valueOf turns a null JSONObject into the text "null" instead of failing, so a
        // null from buildUpdateJson is still posted.
        String jsonString = String.valueOf(json);
        String response = "";
        URL postURL = null;
        try {
            // A malformed or null URL leaves postURL null, which skips the whole network step
            // below.
            postURL = new URL(url);
        } catch (MalformedURLException e) {
            Log.e("H", "MalformedURLException");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (postURL != null) {
            try {
                HttpURLConnection connection = (HttpURLConnection) postURL.openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // Request method and properties must be set before connect(); once the connection
                // is open they can no longer be changed, so this order has to be kept.
                connection.connect();
                DataOutputStream output = new DataOutputStream(connection.getOutputStream());
                // writeBytes writes one byte per char, discarding each char's high eight bits.
                output.writeBytes(jsonString);
                output.flush();
                output.close();
                // For error status codes getInputStream throws IOException, which lands in the
                // catch below before any body is read.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Each line is appended with a trailing newline, so a non-empty response
                    // always ends in "\n".
                    response = response + line + "\n";
                }
                reader.close();
                connection.disconnect();
                if (!response.contains("true")) {
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }
}
