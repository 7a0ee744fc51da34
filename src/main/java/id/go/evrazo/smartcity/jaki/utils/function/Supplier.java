/*
 * Generic provider that yields a value of type T on each call.
 */
package id.go.evrazo.smartcity.jaki.utils.function;

public interface Supplier<T> {
    T get();
}
