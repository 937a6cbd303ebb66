// Stand-in for the POS device's printer service, which another app on the device serves over
// Binder. It answers the calls that PrinterProxy and PluginBridge make, under the token it is given.
package unnamed;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class PrinterStandIn extends Binder {
  public final String token;
  public int status;
  public int paperStatus;
  public String version;
  public String name;
  public String serial;
  // What was printed, in order: texts, bitmaps, and bundles as [bundle, bytes].
  public final ArrayList<Object> printed = new ArrayList<>();
  IBinder callback;

  public PrinterStandIn(String token) {
    this.token = token;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    data.enforceInterface(token);
    reply.writeNoException();
    switch (code) {
      case 1:
        reply.writeInt(status);
        break;
      case 2:
        reply.writeInt(0);
        reply.writeString(version);
        reply.writeInt(status);
        reply.writeString(name);
        reply.writeString(serial);
        break;
      case 3:
        reply.writeInt(paperStatus);
        break;
      case 4:
        print(data.readString());
        break;
      case 5:
        reply.writeInt(print(data.readTypedObject(Bitmap.CREATOR)));
        break;
      case 6:
        reply.writeInt(print(new Object[] {data.readBundle(), data.createByteArray()}));
        break;
      case 13:
        callback = data.readStrongBinder();
        break;
      default:
        // 7 (flush) and 8 (end printing) only need the acknowledgement.
        break;
    }
    return true;
  }

  // A job prints only while the printer reports status 0; its result is that status.
  int print(Object job) throws RemoteException {
    if (status == 0) {
      printed.add(job);
    }
    if (callback != null) {
      Parcel result = Parcel.obtain();
      result.writeInt(status);
      callback.transact(1, result, null, IBinder.FLAG_ONEWAY);
      result.recycle();
    }
    return status;
  }
}
