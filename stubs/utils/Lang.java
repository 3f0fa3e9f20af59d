// Stand-in for the maker's shared Lang helper (not available): emptiness check for strings and collections.
package utils;

import java.util.Collection;

public final class Lang {

    public static boolean isEmpty(Object o) {
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        return o == null || o instanceof Collection && ((Collection<?>) o).isEmpty();
    }
}
