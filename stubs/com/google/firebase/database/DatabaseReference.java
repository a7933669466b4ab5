// Stand-in for Firebase Realtime Database's DatabaseReference. A read parses the JSON file named
// by the system property "firebase.database.file" and answers on the main looper; no property, or
// a file that cannot be read or parsed, gives onCancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) { this.path = path; }

    /**
     * Unlike the SDK, the path is not checked for '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) { return new DatabaseReference(path + "/" + pathString); }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            try {
                value = new JSONTokener(Files.readString(Paths.get(System.getProperty("firebase.database.file")))).nextValue();
                for (String key : path.split("/"))
                    if (!key.isEmpty()) value = value instanceof JSONObject ? ((JSONObject) value).opt(key)
                            : value instanceof JSONArray && key.matches("\\d{1,9}") ? ((JSONArray) value).opt(Integer.parseInt(key)) : null;
                value = convert(value);
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError("firebase.database.file: " + e));
                return;
            }
            listener.onDataChange(new DataSnapshot(value));
        });
    }

    // To the SDK's value types; as in the SDK, nulls and empty containers are absent.
    private static Object convert(Object o) throws Exception {
        if (o instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = ((JSONObject) o).keys(); it.hasNext(); ) {
                String k = it.next();
                Object v = convert(((JSONObject) o).get(k));
                if (v != null) map.put(k, v);
            }
            return map.isEmpty() ? null : map;
        }
        if (o instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) o).length(); i++) list.add(convert(((JSONArray) o).get(i)));
            return list.isEmpty() ? null : list;
        }
        if (o instanceof Number) // whole numbers as Long, others as Double
            return o instanceof Double && (Double) o != Math.floor((Double) o) ? o : (Object) ((Number) o).longValue();
        return o == JSONObject.NULL ? null : o;
    }
}
