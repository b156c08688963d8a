// Server replacement: the school's platform server cannot be had, so this small HTTP server (JDK
// com.sun.net.httpserver) answers the paths the app calls, from data kept in memory (Store) and
// seeded from stubs/server/seed/*.json. Host names the app uses resolve to this machine through the
// hosts file given to the JVM (-Djdk.net.hosts.file=...); the server listens on the address that
// file gives the platform host.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class SchoolServer {
    /** The ports of the hosts the app calls (platform, IM api, file server, study and picture hosts, search). */
    public static final int[] PORTS = {8088, 8092, 8089, 80, 8308};
    /** The host whose address (from the hosts file) the server listens on. */
    private static final String PLATFORM_HOST = "platform.school.example";

    /** Answers one request; a String or byte[] is sent as it is, anything else as JSON. */
    public interface Endpoint {
        Object handle(ApiRequest request) throws Exception;
    }

    private static SchoolServer shared;

    private final Store store;
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();

    public SchoolServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        ApprovalApi.register(this);
        NoticeApi.register(this);
        StudyApi.register(this);
        TeacherApi.register(this);
        MeApi.register(this);
    }

    /** The server of this JVM, started on first use. */
    public static synchronized SchoolServer shared() throws IOException {
        if (shared == null) {
            shared = new SchoolServer(Store.seeded());
            shared.start();
        }
        return shared;
    }

    public Store store() {
        return store;
    }

    /**
     * Routes a path prefix (without leading slash) to an endpoint; the longest prefix wins and the
     * segments after it are the request's {@link ApiRequest#rest(int)}.
     */
    public void route(String prefix, Endpoint endpoint) {
        routes.put(prefix.replaceFirst("/$", ""), endpoint);
    }

    public void start() throws IOException {
        for (int port : PORTS) {
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(PLATFORM_HOST), port), 0);
            } catch (BindException e) {
                throw new IOException("port " + port + " is in use", e);
            }
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        byte[] bytes = null;
        try {
            // From the request line as sent: a path starting with "//" would otherwise be read as a host.
            String path = exchange.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/").replaceFirst("^/", "");
            String prefix = null;
            for (String candidate : routes.keySet()) {
                if ((path.equals(candidate) || path.startsWith(candidate + "/"))
                        && (prefix == null || candidate.length() > prefix.length())) {
                    prefix = candidate;
                }
            }
            if (prefix == null) {
                status = 404;
                body = "{\"resultCode\":0,\"resultMsg\":\"no such path: " + path + "\"}";
            } else {
                Object answer = routes.get(prefix).handle(new ApiRequest(exchange, path, prefix));
                bytes = answer instanceof byte[] ? (byte[]) answer : null;
                body = answer instanceof String ? (String) answer : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"resultCode\":0,\"resultMsg\":\"" + e + "\"}";
        }
        // A byte[] answer (an image) is sent as it is.
        exchange.getResponseHeaders().set("Content-Type", bytes != null ? "image/png" : "application/json;charset=utf-8");
        bytes = bytes != null ? bytes : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
