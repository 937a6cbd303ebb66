/*
 * A Binder that turns every incoming transaction into a callback with the first int of its data.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

/** Handed to the printer service, which calls it back with each print job's result code. */
public final class PrinterCallbackBinder extends Binder {
  public final PrinterCallback callback;
  public final int kind;

  public PrinterCallbackBinder(PrinterCallback callback, int kind) {
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    // Any transaction code is accepted and reported as handled, and nothing is written to the
    // reply.
    callback.onResult(data.readInt());
    return true;
  }
}
