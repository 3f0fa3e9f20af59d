// Stand-in for the maker's shared Lang helper (not available): emptiness check for any value.
package utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class Lang {

    private Lang() {
    }

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }
}
