/*
 * Supplies a single integer value through getValue.
 */
package config;

public interface ConfigValueProvider {
  int getValue();
}
