/*
 * A ChannelResult that can also report a method as unknown.
 */
package unnamed;

public interface CallResult extends ChannelResult {
  void notImplemented();
}
