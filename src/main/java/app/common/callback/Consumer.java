/*
 * Callback that receives a single value and returns nothing.
 */
package app.common.callback;

public interface Consumer<T> {
    void accept(T t);
}
