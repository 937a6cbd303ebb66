/*
 * Pairs two values in final fields. The static cursorIcons map is shared by every user and stays
 * null until it is filled.
 */
package unnamed;

/** Two values: a method call's name and arguments, or an object and what it works with. */
public final class CallPair {
  // Cursor names to system pointer icon types, filled by PluginBridge on first use.
  public static CompactMap cursorIcons;
  public final Object first;
  public final Object second;

  public CallPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
