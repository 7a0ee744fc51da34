/*
 * Callback that turns one value of type T into a result of type R.
 */
package app.common.callback;

public interface Mapper<T, R> {
    R apply(T t);
}
