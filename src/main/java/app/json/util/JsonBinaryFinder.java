/*
 * Searches a value built from org.json JSONArray and JSONObject containers, to any depth, and
 * reports whether it holds a byte[]. The search recurses into array elements and object values,
 * and any other type, or null, counts as holding no bytes. A JSONException while reading an entry
 * is logged at WARNING and ends the whole search with false, even if a later entry holds bytes.
 */
package app.json.util;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBinaryFinder {

    public static final Logger logger = Logger.getLogger(JsonBinaryFinder.class.getName());

    public static boolean containsBytes(Object input) {
        if (input == null) {
            return false;
        }

        // Bytes? Yes, that's what we're looking for!
        if (input instanceof byte[]) {
            return true;
        }

        // Array or Object? Let's check their content
        if (input instanceof JSONArray) {
            JSONArray array = (JSONArray) input;
            for (int i = 0, l = array.length(); i < l; ++i) {
                // Get current property
                Object property;
                try {
                    // JSON null entries become Java null, which the recursive call answers with
                    // false.
                    property = array.isNull(i) ? null : array.get(i);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    return false;
                }
                if (containsBytes(property)) {
                    return true;
                }
            }
        } else if (input instanceof JSONObject) {
            JSONObject object = (JSONObject) input;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Get current property
                Object property;
                try {
                    // Keys follow the object's own iterator order, which isn't fixed; the answer
                    // is the same either way, since any hit returns true.
                    property = object.get(key);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    return false;
                }
                if (containsBytes(property)) {
                    return true;
                }
            }
        }

        return false;
    }
}
