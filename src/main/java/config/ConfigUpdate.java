/*
 * Holds the set of keys changed in a configuration update; a null set is rejected, and the given
 * set is kept without copying.
 */
package config;

import java.util.Set;

final class ConfigUpdate extends ConfigUpdateBase {
  private final Set<String> updatedKeys;

  ConfigUpdate(Set<String> updatedKeys) {
    if (updatedKeys == null) {
      throw new NullPointerException("Null updatedKeys");
    }
    this.updatedKeys = updatedKeys;
  }

  @Override
  public Set<String> getUpdatedKeys() {
    return updatedKeys;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ConfigUpdateBase with an equal key set counts as equal, whatever its concrete class.
    if (o instanceof ConfigUpdateBase) {
      ConfigUpdateBase that = (ConfigUpdateBase) o;
      return updatedKeys.equals(that.getUpdatedKeys());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return updatedKeys.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "ConfigUpdate{updatedKeys=" + updatedKeys + "}";
  }
}
