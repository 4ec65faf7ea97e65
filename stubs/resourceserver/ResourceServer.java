package resourceserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String name = query.startsWith("dataId=") ? query.substring(7) + ".json" : exchange.getRequestURI().getPath();
            Path file = Paths.get("stubs/resourceserver", name.replace("..", "")).normalize();
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }
}
