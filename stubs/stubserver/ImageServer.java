// Stand-in for the app's image server behind the suit / background / sticker base paths: a small HTTP file server
// on 127.0.0.1 (JDK com.sun.net.httpserver). Settings (system properties): stub.imageserver.root (default
// stubs/data/images), stub.imageserver.port (default 8765), stub.imageserver.token (default the accesstoken of
// stubs/data/remote_config.json). A request without "Authorization: Bearer <token>" gets 401, except under /public/
// (the promoted apps' icons and the privacy page, which the app loads without the token, as from other hosts).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImageServer {
    private static String baseUrl;

    private ImageServer() {}

    /** Starts the server once per JVM and returns its base URL; a port already bound (by our own server) is reused. */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        int port = Integer.parseInt(System.getProperty("stub.imageserver.port", "8765"));
        Path root = Paths.get(System.getProperty("stub.imageserver.root", "stubs/data/images")).toAbsolutePath().normalize();
        String token = System.getProperty("stub.imageserver.token");
        String url = "http://127.0.0.1:" + port + "/";
        try {
            if (token == null) token = tokenOf(Files.readString(Paths.get(System.getProperty("stub.remoteconfig.file", "stubs/data/remote_config.json"))));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String bearer = "Bearer " + token;
            server.createContext("/", exchange -> serve(exchange, root, bearer));
            server.setExecutor(null);
            server.start();
        } catch (BindException e) {
            // Another process of ours is serving on this port.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseUrl = url;
    }

    private static String tokenOf(String remoteConfig) {
        Matcher m = Pattern.compile("\"accesstoken\"\\s*:\\s*\"([^\"]*)\"").matcher(remoteConfig);
        return m.find() ? m.group(1) : "";
    }

    private static void serve(HttpExchange exchange, Path root, String bearer) throws IOException {
        try (exchange) {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(root.resolve("public")) && !bearer.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String type = Files.probeContentType(file);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
