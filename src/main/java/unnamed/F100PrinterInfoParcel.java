/*
 * Fills the F100's device info from a reply parcel, reading in the fixed order version, status,
 * name.
 */
package unnamed;

import android.os.Parcel;

/** Device info as the F100 printer reports it. */
public class F100PrinterInfoParcel {
  public String version;
  public int status;
  public String name;

  public void readFromParcel(Parcel reply) {
    version = reply.readString();
    status = reply.readInt();
    name = reply.readString();
  }
}
