/*
 * Bundles a Context, a wall clock, an elapsed-time clock, a kind and a flag in final fields. It
 * also has one mutable payload that starts null and is assigned after construction.
 */
package unnamed;

import android.content.Context;

public final class KindedHolder {
  public final Context context;
  public final TimeSource wallClock;
  public final ElapsedTimeSource elapsedClock;
  public final int kind;
  public final boolean flag;
  // The accessibility bridge that accessibility messages act on, set by its owner.
  public Object payload;

  public KindedHolder(
      Context context, TimeSource wallClock, ElapsedTimeSource elapsedClock, int kind,
      boolean flag) {
    this.context = context;
    this.wallClock = wallClock;
    this.elapsedClock = elapsedClock;
    this.kind = kind;
    this.flag = flag;
  }
}
