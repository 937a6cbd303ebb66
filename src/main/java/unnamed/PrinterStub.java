/*
 * Wraps a printer-service binder in a PrinterProxy tagged with DESCRIPTOR, and gives null when the
 * binder is null.
 */
package unnamed;

import android.os.IBinder;

public final class PrinterStub {
  public static final String DESCRIPTOR = "com.ftpos.apiservice.aidl.printer.IPrinter";

  public static RemotePrinter asInterface(IBinder binder) {
    return binder == null ? null : new PrinterProxy(binder, DESCRIPTOR);
  }
}
