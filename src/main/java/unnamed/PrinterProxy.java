/*
 * Sends printer commands as binder transactions. Each public call gets a data parcel from start,
 * which writes the interface token first, then adds its arguments and hands the parcel to call.
 * call transacts, rethrows any remote exception, reads the int result and recycles both parcels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls the printer service over its binder. Codes 1 (status), 3 (paper status) and 13 (set
 * callback) are sent by PluginBridge itself; the codes here are the remaining calls.
 */
public class PrinterProxy implements RemotePrinter {
  public final IBinder remote;
  public final String token;

  public PrinterProxy(IBinder remote, String token) {
    this.remote = remote;
    this.token = token;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  public int getDeviceInfo(F100PrinterInfoParcel info) throws RemoteException {
    return call(2, start(), info);
  }

  public int printBitmap(Bitmap bitmap) throws RemoteException {
    Parcel data = start();
    // writeTypedObject writes a presence marker before the bitmap, so a null bitmap can be sent.
    data.writeTypedObject(bitmap, 0);
    return call(5, data, null);
  }

  public int printBundle(Bundle bundle, byte[] bytes) throws RemoteException {
    Parcel data = start();
    data.writeBundle(bundle);
    data.writeByteArray(bytes);
    return call(6, data, null);
  }

  public void printText(String text) throws RemoteException {
    Parcel data = start();
    data.writeString(text);
    // The int result is read by call but dropped for text, flush and end.
    call(4, data, null);
  }

  public void flush() throws RemoteException {
    call(7, start(), null);
  }

  public void endPrinting() throws RemoteException {
    call(8, start(), null);
  }

  Parcel start() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(token);
    return data;
  }

  // Transacts and returns the int that the reply carries first; info, when given, is filled from
  // the rest of the reply.
  int call(int code, Parcel data, F100PrinterInfoParcel info) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      // Any exception the service wrote back is thrown here, before the result int is read, so a
      // failed call never returns a value.
      reply.readException();
      int result = reply.readInt();
      if (info != null) {
        info.readFromParcel(reply);
      }
      return result;
    } finally {
      // data is recycled here as well, so a caller must not reuse a parcel after passing it to
      // call.
      reply.recycle();
      data.recycle();
    }
  }
}
