// Server replacement: the data, in memory. Each seed file (stubs/server/seed/*.json) is an object
// whose keys name collections (arrays of objects) or single objects; files are merged.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    private final JSONObject data = new JSONObject(true);
    private final AtomicLong ids = new AtomicLong(1000);

    /** A store seeded from the directory named by -Dserver.seed, by default stubs/server/seed. */
    public static Store seeded() throws IOException {
        Store store = new Store();
        File dir = new File(System.getProperty("server.seed", "stubs/server/seed"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed directory: " + dir.getAbsolutePath());
        }
        java.util.Arrays.sort(files);
        for (File file : files) {
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                Object old = store.data.get(e.getKey());
                if (old instanceof JSONArray && e.getValue() instanceof JSONArray) {
                    ((JSONArray) old).addAll((JSONArray) e.getValue());
                } else {
                    store.data.put(e.getKey(), e.getValue());
                }
            }
        }
        return store;
    }

    /** The collection of that name (created empty when absent). */
    public synchronized JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The single object of that name (created empty when absent). */
    public synchronized JSONObject object(String name) {
        JSONObject object = data.getJSONObject(name);
        if (object == null) {
            object = new JSONObject(true);
            data.put(name, object);
        }
        return object;
    }

    public synchronized List<JSONObject> where(String name, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject item = list(name).getJSONObject(i);
            if (value != null && String.valueOf(value).equals(item.getString(field))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The items of that collection whose array field holds the value (e.g. tasks whose "workIds" name a user). */
    public synchronized List<JSONObject> whereListed(String name, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject item = list(name).getJSONObject(i);
            JSONArray values = item.getJSONArray(field);
            if (values != null && values.contains(value)) {
                found.add(item);
            }
        }
        return found;
    }

    public synchronized JSONObject find(String name, String field, Object value) {
        List<JSONObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds an item, giving it an "id" when it has none. */
    public synchronized JSONObject add(String name, JSONObject item) {
        if (!item.containsKey("id")) {
            item.put("id", newId());
        }
        list(name).add(item);
        return item;
    }

    public synchronized boolean remove(String name, String field, Object value) {
        return list(name).removeAll(where(name, field, value));
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Signs a user in: a new token for that user id. */
    public synchronized String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject();
        session.put("token", token);
        session.put("userId", userId);
        list("sessions").add(session);
        return token;
    }

    /** The user a token belongs to, or null. */
    public synchronized JSONObject userByToken(String token) {
        JSONObject session = find("sessions", "token", token);
        return session == null ? null : find("users", "userId", session.getString("userId"));
    }
}
