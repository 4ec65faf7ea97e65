package resourceserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Small working replacement for the resource server (http://resource.example, which can't be had):
 * /data/getOssUrlByDataId?dataId=ID answers the list in ID.json beside this file, and /img/NAME the
 * placeholder image img/NAME. It listens on port 80 of this machine; the JVM hosts file
 * stubs/resourceserver/hosts points resource.example here.
 */
public class ResourceServer {
    private static final Path DIR = Paths.get("stubs", "resourceserver");
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        } catch (BindException e) {
            return; // served already on this machine
        }
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            Path file = null;
            if (path.equals("/data/getOssUrlByDataId") && query != null && query.startsWith("dataId=")) {
                file = DIR.resolve(query.substring(7).replaceAll("[^A-Za-z0-9]", "") + ".json");
            } else if (path.startsWith("/img/")) {
                file = DIR.resolve("img").resolve(Paths.get(path).getFileName().toString());
            }
            if (file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("resource server on http://127.0.0.1:80");
    }
}
