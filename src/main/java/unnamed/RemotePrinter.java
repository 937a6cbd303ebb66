/*
 * Marker IInterface type returned by PrinterStub.asInterface; it declares no methods.
 */
package unnamed;

import android.os.IInterface;

public interface RemotePrinter extends IInterface {
}
