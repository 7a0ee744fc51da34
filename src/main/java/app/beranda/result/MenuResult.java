/*
 * Immutable snapshot of a menu item load: success carries data, error carries a message, and
 * loading sets only the progress flag, leaving both null.
 */
package app.beranda.result;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItemList;

public final class MenuResult {

  private final MenuItemList data;
  private final boolean progress;
  private final String message;

  /**
   * Public, so callers may also build mixes the factories never produce, such as data together
   * with a message.
   */
  public MenuResult(MenuItemList data, boolean progress, String message) {
    this.data = data;
    this.progress = progress;
    this.message = message;
  }

  public static MenuResult success(MenuItemList data) {
    return new MenuResult(data, false, null);
  }

  public static MenuResult error(String message) {
    return new MenuResult(null, false, message);
  }

  public static MenuResult loading() {
    return new MenuResult(null, true, null);
  }

  public MenuItemList getData() {
    return this.data;
  }

  public String getMessage() {
    return this.message;
  }

  /**
   * Tests for null only, so success(null) reports no data.
   */
  public boolean hasData() {
    return this.data != null;
  }

  public boolean hasMessage() {
    return this.message != null;
  }

  public boolean isProgress() {
    return this.progress;
  }
}
