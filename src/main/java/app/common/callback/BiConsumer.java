/*
 * Callback that receives two values and returns nothing.
 */
package app.common.callback;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
