/*
 * Declares one source of string keys, returned as an array.
 */
package observer;

interface KeyProvider {
    String[] getKeys();
}
