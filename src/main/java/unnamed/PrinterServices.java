/*
 * Binds to the printer service on demand and caches one connection per model. connect creates and
 * binds a connection the first time for each kind, then returns whatever service that connection
 * holds. The ServiceConnection callbacks fill or clear that service on the main thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

/** The connection to the printer service of either model: kind 0 standard, kind 1 F100. */
public final class PrinterServices implements ServiceConnection {
  static final String PACKAGE = "com.ftpos.apiservice";
  // Made on first use and kept; each holds its service while connected.
  static final PrinterServices[] connections = new PrinterServices[2];
  public final int kind;
  public PrinterServiceImpl service;

  PrinterServices(int kind) {
    this.kind = kind;
  }

  public static int getDeviceModel() {
    // Any model string that contains F100 selects kind 1, and all others get 0.
    return Build.MODEL.contains("F100") ? 1 : 0;
  }

  public static PrinterService getPrinterService(Context context) {
    return connect(context, 0);
  }

  public static F100PrinterService getF100PrinterService(Context context) {
    // The cast holds because kind 1 connections build an F100PrinterServiceImpl, and null passes
    // through while the service is not connected.
    return (F100PrinterService) connect(context, 1);
  }

  // Binding is asynchronous, so null comes back until the service has connected.
  static synchronized PrinterServiceImpl connect(Context context, int kind) {
    if (connections[kind] == null) {
      connections[kind] = new PrinterServices(kind);
      // Each kind binds with its own descriptor as the intent action, limited to the service
      // package.
      String action = kind == 1 ? F100PrinterStub.DESCRIPTOR : PrinterStub.DESCRIPTOR;
      context.getApplicationContext().bindService(
          new Intent(action).setPackage(PACKAGE), connections[kind], Context.BIND_AUTO_CREATE);
    }
    // The connection stays cached even if binding fails, so later calls return null without
    // binding again.
    return connections[kind].service;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    switch (kind) {
      case 1:
        service = new F100PrinterServiceImpl(binder);
        break;
      default:
        service = new PrinterServiceImpl(binder);
        break;
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // The service is cleared but the connection is kept, so connect returns null until the system
    // connects it again.
    service = null;
  }
}
