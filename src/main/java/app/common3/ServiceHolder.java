/*
 * Owns a private KeyValueStore created with the holder; reset has an empty body.
 */
package app.common3;

public final class ServiceHolder
{
    private final KeyValueStore helper = new KeyValueStore();

    public void reset()
    {}
}
