/*
 * Tests PluginBridge as the singleton printer client bound to a remote service: device info,
 * status queries and print jobs through PrinterStub and F100PrinterStub binders, and the codes
 * returned when there is no binding, a binding without a binder, or a remote call that fails.
 * connect registers a binder for a bind intent whose action is the descriptor, and getInstance
 * gives null until the main looper has run the connection callback. The static singleton and both
 * PrinterServices connection slots are reset before each test so that no binding carries over.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PrinterTest {
  Application app = RuntimeEnvironment.getApplication();

  @Before
  public void reset() {
    PluginBridge.instance = null;
    PrinterServices.connections[0] = null;
    PrinterServices.connections[1] = null;
  }

  /**
   * The intent's action is the interface descriptor, so each test chooses which binder is bound by
   * the token it passes.
   */
  PluginBridge connect(String token, IBinder binder) {
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(token).setPackage("com.ftpos.apiservice"),
        new ComponentName("com.ftpos.apiservice", "Printer"), binder);
    // Binding has not completed yet, so the first getInstance gives null; idling the looper
    // delivers the connection and the second call returns the bridge.
    assertNull(PluginBridge.getInstance(app));
    shadowOf(Looper.getMainLooper()).idle();
    return PluginBridge.getInstance(app);
  }

  @Test
  public void standardPrinterJobs() {
    PrinterStandIn printer = new PrinterStandIn(PrinterStub.DESCRIPTOR);
    printer.version = "2.1";
    printer.name = "printer";
    printer.serial = "SN1";
    printer.paperStatus = 5;
    PluginBridge bridge = connect(PrinterStub.DESCRIPTOR, printer);

    PrinterInfo info = new PrinterInfo();
    // queryDeviceInfo returns 0 and fills info, reporting status 0 even though the printer sets no
    // status.
    assertEquals(0, bridge.queryDeviceInfo(info));
    assertEquals(Arrays.asList("2.1", 0, "printer", "SN1"),
        Arrays.asList(info.version, info.status, info.name, info.serial));
    assertEquals(0, bridge.getPrinterStatus());
    assertEquals(5, bridge.getPaperStatus());

    ArrayList<Integer> results = new ArrayList<>();
    // Three callback results, all 0, are expected for the jobs that follow.
    bridge.setPrinterCallback(results::add);
    bridge.printText("total 4.20");
    // The 2048-character text is not among the printed jobs: those hold only the first text, the
    // bitmap and the bundle-with-bytes pair.
    bridge.printText("x".repeat(2048));
    Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
    assertEquals(0, bridge.printBitmap(bitmap));
    Bundle bundle = new Bundle();
    bundle.putString("align", "center");
    assertEquals(0, bridge.printBundle(bundle, new byte[] {1, 2}));
    bridge.flushPrinter();
    bridge.endPrinting();

    assertEquals(Arrays.asList(0, 0, 0), results);
    assertEquals("total 4.20", printer.printed.get(0));
    assertEquals(8, ((Bitmap) printer.printed.get(1)).getWidth());
    Object[] job = (Object[]) printer.printed.get(2);
    assertEquals("center", ((Bundle) job[0]).getString("align"));
    assertArrayEquals(new byte[] {1, 2}, (byte[]) job[1]);
    assertEquals(3, printer.printed.size());
  }

  @Test
  public void f100PrinterJobs() {
    // The test pairs this device model with the F100PrinterStub descriptor.
    ShadowBuild.setModel("F100");
    PrinterStandIn printer = new PrinterStandIn(F100PrinterStub.DESCRIPTOR);
    printer.name = "f100";
    printer.serial = "SN2";
    printer.status = 3;
    printer.paperStatus = 1;
    PluginBridge bridge = connect(F100PrinterStub.DESCRIPTOR, printer);

    PrinterInfo info = new PrinterInfo();
    assertEquals(0, bridge.queryDeviceInfo(info));
    assertEquals("f100", info.name);
    // On this path the serial is not filled in, even though the printer has one.
    assertNull(info.serial);
    assertEquals(3, bridge.getPrinterStatus());
    assertEquals(1, bridge.getPaperStatus());
    ArrayList<Integer> results = new ArrayList<>();
    bridge.setPrinterCallback(results::add);
    bridge.printText("refused");
    // With printer status 3, each job returns or reports 3 and nothing is printed.
    assertEquals(3, bridge.printBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    assertEquals(3, bridge.printBundle(new Bundle(), new byte[0]));
    bridge.flushPrinter();
    bridge.endPrinting();
    assertEquals(Arrays.asList(3, 3, 3), results);
    assertEquals(0, printer.printed.size());
  }

  @Test
  public void missingServiceOrBinder() {
    ArrayList<Integer> results = new ArrayList<>();
    // Built directly rather than through getInstance, so no printer is connected yet when the
    // status is queried.
    PluginBridge bridge = new PluginBridge(0, app);
    assertNull(PluginBridge.getInstance(app));
    assertEquals(-536674303, bridge.getPrinterStatus());
    bridge.setPrinterCallback(results::add);

    // A connection without a binder leaves the printer missing.
    shadowOf(Looper.getMainLooper()).idle();
    bridge = PluginBridge.getInstance(app);
    // With no printer, info queries and jobs return -536674303, and each setPrinterCallback call
    // reports that code once straight away, which gives the two entries below.
    assertEquals(-536674303, bridge.queryDeviceInfo(new PrinterInfo()));
    assertEquals(-536674303, bridge.printBundle(new Bundle(), new byte[0]));
    bridge.setPrinterCallback(results::add);
    assertEquals(Arrays.asList(-536674303, -536674303), results);
  }

  @Test
  public void remoteFailure() {
    // Every transaction on this binder throws DeadObjectException, so every remote call made
    // through it fails.
    PluginBridge bridge = connect(PrinterStub.DESCRIPTOR, new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
          throws DeadObjectException {
        throw new DeadObjectException();
      }
    });
    // A failed remote call gives -536674302 for info, paper status and bitmap printing, but
    // printBundle returns -1 instead.
    assertEquals(-536674302, bridge.queryDeviceInfo(new PrinterInfo()));
    assertEquals(-536674302, bridge.getPaperStatus());
    assertEquals(-536674302, bridge.printBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    assertEquals(-1, bridge.printBundle(new Bundle(), new byte[0]));
  }
}
