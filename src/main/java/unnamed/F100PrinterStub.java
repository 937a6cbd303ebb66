/*
 * Wraps a printer binder in an F100PrinterProxy, or returns null for a null binder. DESCRIPTOR
 * also serves as the bind action.
 */
package unnamed;

import android.os.IBinder;

public final class F100PrinterStub {
  public static final String DESCRIPTOR = "com.ftpos.apiservice.aidl.printer.IPrinterF100";

  public static RemoteF100Printer asInterface(IBinder binder) {
    return binder == null ? null : new F100PrinterProxy(binder);
  }
}
