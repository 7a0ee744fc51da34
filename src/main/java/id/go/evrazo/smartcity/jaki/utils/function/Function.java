/*
 * Generic mapping that turns one value of type T into a result R.
 */
package id.go.evrazo.smartcity.jaki.utils.function;

public interface Function<T,R> {

     R apply(T obj);
}
