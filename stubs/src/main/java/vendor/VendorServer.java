// Stands in for the vendor's web servers (settings documents, image lists, sample groups, event
// bucket, crash reports). Clients reach it as their HTTP proxy, so each request names the vendor
// URL as written in the code: GET serves ROOT/HOST/PATH ("index" for a path ending in "/"), POST
// stores the body as ROOT/HOST/PATH/post-N.
package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class VendorServer {
    private final File root;
    private final int port;
    private HttpServer server;

    public VendorServer(File root, int port) {
        this.root = root;
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        String path = uri.getPath();
        if ("POST".equals(exchange.getRequestMethod())) {
            File folder = new File(root, host + path);
            folder.mkdirs();
            int n = 1;
            while (new File(folder, "post-" + n).exists()) {
                n++;
            }
            Files.write(new File(folder, "post-" + n).toPath(), exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, -1);
        } else {
            File file = new File(root, host + path + (path.endsWith("/") ? "index" : ""));
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        VendorServer server = new VendorServer(new File(args.length > 0 ? args[0] : "stubs/vendor-files"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8099);
        server.start();
        System.out.println(server.getPort());
    }
}
