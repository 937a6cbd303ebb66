/*
 * A PrinterProxy that stamps every transaction with the F100 descriptor token instead of the
 * standard one.
 */
package unnamed;

import android.os.IBinder;

/** The F100 printer differs from the standard one only by its interface token. */
public final class F100PrinterProxy extends PrinterProxy implements RemoteF100Printer {
  public F100PrinterProxy(IBinder remote) {
    super(remote, F100PrinterStub.DESCRIPTOR);
  }
}
