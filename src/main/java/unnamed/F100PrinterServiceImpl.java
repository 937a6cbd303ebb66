/*
 * Marks a connected service's binder as belonging to the F100 model's printer.
 */
package unnamed;

import android.os.IBinder;

public final class F100PrinterServiceImpl extends PrinterServiceImpl implements F100PrinterService {
  public F100PrinterServiceImpl(IBinder binder) {
    super(binder);
  }
}
