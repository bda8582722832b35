// Stand-in for the game's server behind http://dollmaker.example/att/MYDOLLMAKER/, which is not
// rebuilt here: an HTTP server on this machine that keeps each doll posted to dayData.php and lists
// them all from getAllBoData.php. It points the JVM's http.proxyHost/http.proxyPort at itself, so
// the app's URLs reach it unchanged.
package dollserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests are handled under a lock on dolls. A form posted to dayData.php is stored with its id
 * set to the count plus one (the second doll gets 2) and its datas field renamed anh.
 * getAllBoData.php returns every stored doll as JSON, and any other path gets 404.
 */
public class DollServer {
    public final List<JSONObject> dolls = new ArrayList<>();
    final HttpServer server;

    public DollServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply = "Not found";
        int status = 404;
        synchronized (dolls) {
            if (path.endsWith("/dayData.php")) {
                Map<String, String> doll = new HashMap<>();
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String field : form.split("&")) {
                    String[] pair = field.split("=", 2);
                    doll.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                            pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
                }
                doll.put("id", String.valueOf(dolls.size() + 1));
                doll.put("anh", doll.remove("datas"));
                dolls.add(new JSONObject(doll));
                reply = "OK";
                status = 200;
            } else if (path.endsWith("/getAllBoData.php")) {
                reply = new JSONArray(dolls).toString();
                status = 200;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
