/*
 * Small generic list helpers: reversing into a new list, finding or removing the first element a
 * Matcher accepts, and joining elements into one string. The find and remove helpers return null
 * for a null list or when nothing matches, so a null result cannot tell a missing match apart from
 * a matched null element.
 */
package id.go.evrazo.smartcity.jaki.utils;

import id.go.evrazo.smartcity.jaki.utils.function.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListUtils {

    /**
     * Predicate that the find and remove helpers call on each element in list order, stopping at
     * the first one that returns true.
     */
    public interface Matcher<T> {

        boolean match(T data);
    }

    public static <T> List<T> reverse(List<T> source) {
        // Builds a new ArrayList, so the source is left unchanged; [a, b, c] gives [c, b, a].
        List<T> reversed = new ArrayList<>();
        for(int i = source.size() - 1; i >= 0; i--){
            reversed.add(source.get(i));
        }
        return reversed;
    }

    public static <T> T getFirstMatch(final List<T> list, final Matcher<T> matcher) {
        if (list == null) {
            return null;
        }

        for(T item : list) {
            if (matcher.match(item)) {
                return item;
            }
        }

        return null;
    }

    public static <T> T removeFirstMatch(final List<T> list, final Matcher<T> matcher) {
        if (list == null) {
            return null;
        }

        // Goes through the iterator so the match can be removed in place during the loop without a
        // ConcurrentModificationException; only the first match is removed.
        final Iterator<T> iterator = list.iterator();
        while(iterator.hasNext()) {
            final T t = iterator.next();
            if (matcher.match(t)) {
                iterator.remove();
                return t;
            }
        }
        return null;
    }

    public static <T> String join(final List<T> list, final Function<T, String> toStringFunc, final String separator) {
        final StringBuilder sb = new StringBuilder();
        final int size = list.size();
        for(int i = 0; i < size; i++) {
            sb.append(toStringFunc.apply(list.get(i)));
            // The separator goes only between items: [1, 2, 3] with ", " gives "1, 2, 3", and an
            // empty list gives "".
            if (i + 1 < size) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
