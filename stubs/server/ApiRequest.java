// Server replacement: one request, with its query and form (url-encoded or multipart) parameters.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRequest {
    public final String body;
    private final List<String> rest = new ArrayList<>();
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    ApiRequest(HttpExchange exchange, String path, String prefix) throws IOException {
        for (String part : path.substring(Math.min(prefix.length(), path.length())).split("/")) {
            if (!part.isEmpty()) {
                rest.add(URLDecoder.decode(part, "UTF-8"));
            }
        }
        parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
            this.body = "";
        } else {
            this.body = new String(raw, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(body);
            }
        }
    }

    /** The path segment after the route's prefix at that index, or "" when there is none. */
    public String rest(int index) {
        return index < rest.size() ? rest.get(index) : "";
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String defaultValue) {
        String value = params.get(name);
        return value == null ? defaultValue : value;
    }

    public int intParam(String name, int defaultValue) {
        String value = params.get(name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    private void parseQuery(String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        byte[] separator = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i <= raw.length - separator.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(raw, i, i + separator.length), separator)) {
                starts.add(i);
                i += separator.length - 1;
            }
        }
        for (int n = 0; n + 1 < starts.size(); n++) {
            int from = starts.get(n) + separator.length + 2;
            int to = starts.get(n + 1) - 2;
            String head = new String(raw, from, Math.max(0, to - from), StandardCharsets.ISO_8859_1);
            int headEnd = head.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String headers = head.substring(0, headEnd);
            String name = between(headers, "name=\"", "\"");
            byte[] content = Arrays.copyOfRange(raw, from + headEnd + 4, to);
            if (headers.contains("filename=\"")) {
                files.put(name, content);
                params.put(name, between(headers, "filename=\"", "\""));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        return text.substring(from, text.indexOf(end, from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
