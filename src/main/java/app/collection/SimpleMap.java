package app.collection;

import java.util.HashMap;

/**
 * A map from keys to values.
 */
public class SimpleMap<K, V> extends HashMap<K, V> {
}
