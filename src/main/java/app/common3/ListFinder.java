/*
 * List helpers: join maps each item to a string and puts a delimiter only between neighbours.
 * findFirst returns the first item a predicate accepts, or null.
 */
package app.common3;

import androidx.annotation.Nullable;

import java.util.List;

import app.common.callback.Mapper;

public final class ListFinder
{
    public interface Predicate<T>
    {
        boolean test(final T item);
    }

    @SuppressWarnings("unused")
    public static <T> String join(
        final List<T> items, final Mapper<T, String> mapper, final String delimiter)
    {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0, size = items.size(); i < size; i++)
        {
            final T item = items.get(i);
            final String result = mapper.apply(item);
            sb.append(result);
            // Three items give two delimiters, and an empty list gives an empty string.
            if (i + 1 < size)
            {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }

    @Nullable
    public static <T> T findFirst(final List<T> items, final Predicate<T> predicate)
    {
        // A null list gives null, the same as no match or a matching null item.
        if (items == null) return null;
        for (T item: items)
        {
            if (predicate.test(item))
            {
                return item;
            }
        }
        return null;
    }
}
