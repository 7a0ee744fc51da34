/*
 * Generic callback that takes one value of type T and returns nothing.
 */
package id.go.evrazo.smartcity.jaki.utils.function;

public interface Consumer<T> {

    void apply(T obj);
}
