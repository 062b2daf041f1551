/*
 * Stand-in for the app's servers, which can't be had: the update info, the lock config, the theme
 * list, each theme's materials, the ad list, ad details and the awards report, and the files they
 * name, all answered from a data folder. "{server}" in a JSON file becomes this server's address.
 * Run alone: java stubs/java/stubs/StubServer.java <port> stubs/data
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** The awards reports received, each as its JSON text. */
    public static final List<String> awards = new ArrayList<>();

    private final File data;
    private final String base;

    private StubServer(File data, String base) {
        this.data = data;
        this.base = base;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in server on http://127.0.0.1:" + args[0]);
    }

    /** Starts on this loopback port (0 for a free one) and returns the server's address. */
    public static String start(int port, File data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        StubServer server = new StubServer(data, base);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return base;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String body = URLDecoder.decode(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), "UTF-8");
        switch (path) {
            case "/update.php":
                json(exchange, "update.json", false);
                break;
            case "/lockconfig.php":
                // A channel of its own may have its own config; the others share the default.
                Matcher channel = Pattern.compile("channel=(\\w+)").matcher(query == null ? "" : query);
                if (!channel.find() || !json(exchange, "lockconfig/" + channel.group(1) + ".json", false)) {
                    json(exchange, "lockconfig/default.json", false);
                }
                break;
            case "/themes.php":
                json(exchange, "themes.json", false);
                break;
            case "/getlock.php":
                String id = query == null ? "" : query.replaceFirst("^id=", "");
                if (!json(exchange, "getlock/" + id.replaceAll("\\W", "") + ".json", false)) {
                    send(exchange, 200, "{\"material\":[]}".getBytes(StandardCharsets.UTF_8));
                }
                break;
            case "/ads/list":
                json(exchange, "ads/list.json", true);
                break;
            case "/ads/detail":
                Matcher detail = Pattern.compile("\"Detail\"\\s*:\\s*\"(\\w+)\"").matcher(body);
                if (!detail.find() || !json(exchange, "ads/" + detail.group(1) + ".json", true)) {
                    send(exchange, 404, new byte[0]);
                }
                break;
            case "/ads/awards":
                synchronized (awards) {
                    awards.add(body);
                }
                send(exchange, 200, "true".getBytes(StandardCharsets.UTF_8));
                break;
            default:
                File file = new File(data, path.replace("..", ""));
                if (path.startsWith("/files/") && file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
        }
    }

    /** Sends a JSON file of the data folder, URL-encoded where the ad server encodes. */
    private boolean json(HttpExchange exchange, String name, boolean urlEncoded) throws IOException {
        File file = new File(data, name);
        if (!file.isFile()) {
            return false;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{server}", base);
        if (urlEncoded) {
            text = URLEncoder.encode(text, "UTF-8");
        }
        send(exchange, 200, text.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
