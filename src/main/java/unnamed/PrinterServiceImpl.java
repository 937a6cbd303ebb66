/*
 * Wraps the binder received on connection; the subclass only marks which printer model it belongs
 * to.
 */
package unnamed;

import android.os.IBinder;

public class PrinterServiceImpl implements PrinterService {
  public final IBinder binder;

  public PrinterServiceImpl(IBinder binder) {
    this.binder = binder;
  }

  // The bound service is the printer itself, so its binder is the printer's.
  public IBinder getPrinterBinder() {
    return binder;
  }
}
