/*
 * Reads the F100 fields first and the serial after them, so in the reply the serial must come
 * last.
 */
package unnamed;

import android.os.Parcel;

/** Device info as the standard printer reports it: the F100's fields and a serial. */
public final class PrinterInfoParcel extends F100PrinterInfoParcel {
  public String serial;

  @Override
  public void readFromParcel(Parcel reply) {
    super.readFromParcel(reply);
    serial = reply.readString();
  }
}
