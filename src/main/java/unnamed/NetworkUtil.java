package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocks on the network, so call it off the main thread.
 */
public class NetworkUtil {
    /**
     * One GET; returns the body as UTF-8 text, or "" when the request fails.
     */
    public static String httpGet(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            InputStream input = conn.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            StreamUtils.copyStream(input, output);
            input.close();
            // An empty body also gives "", so callers can't tell it from a failure.
            return output.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
