/*
 * One class serves many unrelated roles: thermal printer client, file picker, accessibility and
 * text-processing message handling, image reader wrapping, cipher lookup, camera feature-group
 * checks, and plain forwarding to a messenger. The role is set by `kind` and by what is stored in
 * `delegate`. Each method casts `delegate` to the type its role needs, so an instance is only
 * usable through the methods that match how it was built. The printer methods share one pattern:
 * look up a service for the device model, wrap its binder, call the proxy, and map missing
 * services or RemoteException to fixed negative status codes. Static helpers (use-case conflict
 * check, back-event map, intent setup, image wrapping) need no instance state.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.PointerIcon;
import android.view.Surface;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.MimeTypeMap;
import android.window.BackEvent;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

/**
 * Many interfaces are implemented on one type, but any given instance only supports the methods
 * whose cast of `delegate` succeeds. Calling a method meant for another role fails with a
 * ClassCastException, or with a NullPointerException when `delegate` is null.
 */
public final class PluginBridge implements
    InstanceProvider,
    CallHandler,
    MessageHandler,
    CipherProvider,
    ReplyCallback,
    ImageReaderSource,
    FutureResolver,
    BinaryMessageSender,
    FailureListener,
    ValueFlow,
    SqlResultSink
{
  /**
   * Process-wide printer bridge created lazily by getInstance under the class lock. Once set it is
   * never cleared here, so it keeps the first Context it was given.
   */
  public static PluginBridge instance;
  /**
   * Fixed at construction. The constructors use it to decide what to build, and get() branches on
   * it to choose which object to create.
   */
  public final int kind;
  /**
   * Untyped backing object whose real type depends on the role: a Context for printer calls, an
   * ActivityBinding for file selection, an ImageReaderWrapper for image methods, a
   * MessengerDelegate for message forwarding, and so on.
   */
  public Object delegate;

  /**
   * Only kinds 25 and 4 look up a camera quirk from the current quirk set, and kind 13 starts with
   * a false flag; every other kind leaves `delegate` null until assigned later, as getInstance
   * does.
   */
  public PluginBridge(int kind) {
    this.kind = kind;
    switch (kind) {
      case 25:
        delegate = CameraQuirks.current().find(ExtraCroppingQuirk.class);
        break;
      case 4:
        delegate = CameraQuirks.current().find(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
        break;
      case 13:
        delegate = new AtomicBoolean(false);
        break;
    }
  }

  /**
   * Kinds 22 and 28 register handlers that hold a reference back to this bridge, but they leave
   * `delegate` null. Every other kind stores the back-gesture channel itself in `delegate` so it
   * can be reached later. All three channels use the same codec and the same final constructor
   * argument.
   */
  public PluginBridge(PlatformMessenger messenger, int kind) {
    this.kind = kind;
    switch (kind) {
      case 22:
        // The handler wraps this bridge, so method calls arriving on the channel are routed back
        // into this instance.
        KindedAction platformViewsHandler = new KindedAction(25, this);
        new PluginChannel(
                messenger,
                "flutter/platform_views_2",
                CallCodec.INSTANCE,
                null,
                14)
            .setHandler(platformViewsHandler);
        break;
      case 28:
        KindedCallback onContentSensitivityChangedHandler = new KindedCallback(2, this);
        new PluginChannel(
                messenger,
                "flutter/sensitivecontent",
                CallCodec.INSTANCE,
                null,
                14)
            .setHandler(onContentSensitivityChangedHandler);
        break;
      default:
        // This handler is built without a reference to the bridge, unlike the two cases above.
        KindedTask onMessageHandler = new KindedTask(14);
        delegate = new PluginChannel(
            messenger,
            "flutter/backgesture",
            CallCodec.INSTANCE,
            null,
            14);
        ((PluginChannel) delegate).setHandler(onMessageHandler);
        break;
    }
  }

  /**
   * Used when the caller already has the backing object, for example fromKind with kind 27.
   */
  public PluginBridge(int kind, Object delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  // Returns the conflict when the use case that the feature needs is not bound.
  public static FeatureConflict checkUseCaseConflict(CameraFeature fg, List<CameraUseCase> ucs) {
    // Four flags are computed in separate passes, and each pass stops at the first matching use
    // case; an empty list leaves all four false, so any feature type below reports a conflict.
    // Video capture is detected through VideoUseCases.isVideoCapture rather than by instanceof.
    boolean hasImageCapture = false;
    if (!ucs.isEmpty()) {
      for (CameraUseCase uc : ucs) {
        if (uc instanceof StillCaptureUseCase) {
          hasImageCapture = true;
          break;
        }
      }
    }

    boolean hasPreviewOrVideo = false;
    if (!ucs.isEmpty()) {
      for (CameraUseCase uc : ucs) {
        if (uc instanceof PreviewUseCase || VideoUseCases.isVideoCapture(uc)) {
          hasPreviewOrVideo = true;
          break;
        }
      }
    }

    boolean hasPreviewVideoOrAnalysis = false;
    if (!ucs.isEmpty()) {
      for (CameraUseCase uc : ucs) {
        if (uc instanceof PreviewUseCase
            || uc instanceof AnalysisUseCase
            || VideoUseCases.isVideoCapture(uc)) {
          hasPreviewVideoOrAnalysis = true;
          break;
        }
      }
    }

    boolean hasVideoCapture = false;
    if (!ucs.isEmpty()) {
      for (CameraUseCase uc : ucs) {
        if (VideoUseCases.isVideoCapture(uc)) {
          hasVideoCapture = true;
          break;
        }
      }
    }

    // Stays null when the needed use case is present. Otherwise it names the acceptable use cases
    // joined with " or ", built from the enum constants' string forms. For example, an FPS_RANGE
    // feature with only a still-capture use case bound yields the preview, video capture and image
    // analysis names.
    String requiredUsage = null;
    switch (fg.getType()) {
      case IMAGE_FORMAT:
        if (!hasImageCapture) {
          requiredUsage = UseCaseKind.IMAGE_CAPTURE.toString();
        }
        break;
      case DYNAMIC_RANGE:
        if (!hasPreviewOrVideo) {
          requiredUsage = UseCaseKind.PREVIEW + " or " + UseCaseKind.VIDEO_CAPTURE;
        }
        break;
      case FPS_RANGE:
        if (!hasPreviewVideoOrAnalysis) {
          requiredUsage = UseCaseKind.PREVIEW + " or " + UseCaseKind.VIDEO_CAPTURE + " or " + UseCaseKind.IMAGE_ANALYSIS;
        }
        break;
      case RECORDING_QUALITY:
        if (!hasVideoCapture) {
          requiredUsage = UseCaseKind.VIDEO_CAPTURE.toString();
        }
        break;
      case VIDEO_STABILIZATION:
        // With stabilization ON, a video capture use case is required. PREVIEW mode accepts
        // preview, video or analysis. Any other mode never produces a conflict.
        switch (((StabilizationFeature) fg).mode) {
          case ON:
            if (!hasVideoCapture) {
              requiredUsage = UseCaseKind.VIDEO_CAPTURE.toString();
            }
            break;
          case PREVIEW:
            if (!hasPreviewVideoOrAnalysis) {
              requiredUsage = UseCaseKind.PREVIEW + " or " + UseCaseKind.VIDEO_CAPTURE + " or " + UseCaseKind.IMAGE_ANALYSIS;
            }
            break;
          default:
            break;
        }
        break;
      default:
        // Feature types not listed above go through Errors.unexpectedCase(); if that call returns,
        // the method reports no conflict.
        Errors.unexpectedCase();
        return null;
    }

    // The conflict carries both the required use-case text and the feature that needs it.
    if (requiredUsage != null) {
      return new FeatureConflict(requiredUsage, fg);
    }
    return null;
  }

  /**
   * Service availability is rechecked on every call, so this can return null even after the
   * singleton exists. The check and the lazy creation run under the same class lock, so two
   * threads cannot both create an instance.
   */
  public static PluginBridge getInstance(Context context) {
    synchronized (PluginBridge.class) {
      boolean serviceAvailable;
      // Device model 1 uses a separate printer service, and every printer method below repeats
      // this same split.
      if (PrinterServices.getDeviceModel() == 1) {
        serviceAvailable = PrinterServices.getF100PrinterService(context) != null;
      } else {
        serviceAvailable = PrinterServices.getPrinterService(context) != null;
      }
      if (serviceAvailable) {
        if (instance == null) {
          PluginBridge bridge = new PluginBridge(0);
          // The Context is stored after construction because kind 0 leaves `delegate` unset.
          bridge.delegate = context;
          instance = bridge;
        }

        return instance;
      } else {
        return null;
      }
    }
  }

  /**
   * A result of 0 copies the parcel's fields into the caller's info object; any other result
   * returns that code and leaves info untouched. The model-1 branch copies no serial. A
   * RemoteException returns one fixed code, and a missing service or printer falls through to the
   * different code at the end.
   */
  public int queryDeviceInfo(PrinterInfo info) {
    Context context = (Context) delegate;
    if (PrinterServices.getDeviceModel() == 1) {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service != null) {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {

            // An empty parcel object is filled in by the remote getDeviceInfo call before its
            // fields are read.
            F100PrinterInfoParcel details = new F100PrinterInfoParcel();
            int result = ((F100PrinterProxy) printer).getDeviceInfo(details);
            if (result == 0) {
              info.version = details.version;
              info.status = details.status;
              info.name = details.name;
            }
            return result;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -536674302;
      }
    } else {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service != null) {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            PrinterInfoParcel details = new PrinterInfoParcel();
            int result = ((PrinterProxy) printer).getDeviceInfo(details);
            if (result == 0) {
              info.version = details.version;
              info.status = details.status;
              info.name = details.name;
              info.serial = details.serial;
            }
            return result;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -536674302;
      }
    }
    // Reached only when the service or its printer interface is null, never after a completed
    // remote call.
    return -536674303;
  }

  /**
   * A null locale tag resolves against the base context as is. Otherwise a copy of the current
   * configuration gets the requested locale, and a derived context resolves resources in that
   * locale without changing the app's own configuration.
   */
  public String getLocalizedString(String name, String localeTagRequested) {
    LocalizationHelper helper = (LocalizationHelper) delegate;
    Context baseContext = helper.context;
    Context context = baseContext;
    if (localeTagRequested != null) {
      Locale locale = LocalizationHelper.localeFromString(localeTagRequested);
      Configuration config = new Configuration(baseContext.getResources().getConfiguration());
      config.setLocale(locale);
      context = baseContext.createConfigurationContext(config);
    }
    // The lookup always uses the base package name. getIdentifier returns 0 when no string of that
    // name exists, which turns into a null result.
    int resourceId = context
        .getResources()
        .getIdentifier(name, "string", baseContext.getPackageName());
    return resourceId != 0
        ? context.getResources().getString(resourceId)
        : null;
  }

  /**
   * The transaction is built by hand: interface token, no arguments, transaction code 1, and one
   * int read from the reply. Both parcels are recycled in the finally block even if transact
   * throws; a RemoteException from transact is then caught by the outer handler and mapped to the
   * error code.
   */
  public int getPrinterStatus() {
    Context context = (Context) delegate;
    if (PrinterServices.getDeviceModel() == 1) {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service != null) {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            int status;
            F100PrinterProxy proxy = (F100PrinterProxy) printer;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
              // The token must match the descriptor of the remote interface, and it differs
              // between the two device models.
              _data.writeInterfaceToken("com.ftpos.apiservice.aidl.printer.IPrinterF100");
              proxy.remote.transact(1, _data, _reply, 0);
              // Rethrows any exception the remote side wrote into the reply before the status int
              // is read.
              _reply.readException();
              status = _reply.readInt();
            } finally {
              _reply.recycle();
              _data.recycle();
            }
            return status;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -536674302;
      }
    } else {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service != null) {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            int status;
            PrinterProxy proxy = (PrinterProxy) printer;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
              _data.writeInterfaceToken("com.ftpos.apiservice.aidl.printer.IPrinter");
              proxy.remote.transact(1, _data, _reply, 0);
              _reply.readException();
              status = _reply.readInt();
            } finally {
              _reply.recycle();
              _data.recycle();
            }
            return status;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -536674302;
      }
    }
    return -536674303;
  }

  /**
   * There is no return value, so a missing service or printer is reported through
   * callback.onResult with the same code other methods return. A RemoteException is only printed,
   * and the callback is not told.
   */
  public void setPrinterCallback(PrinterCallback callback) {
    Context context = (Context) delegate;
    if (PrinterServices.getDeviceModel() == 1) {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service == null) {
          callback.onResult(-536674303);
        } else {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer == null) {
            callback.onResult(-536674303);
          } else {
            // The callback is wrapped in a binder so the remote service can call back into this
            // process; the second argument records which model it was created for.
            PrinterCallbackBinder binder = new PrinterCallbackBinder(callback, 1);
            F100PrinterProxy proxy = (F100PrinterProxy) printer;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
              _data.writeInterfaceToken("com.ftpos.apiservice.aidl.printer.IPrinterF100");
              // Passing a strong binder lets the remote side keep and invoke the callback after
              // transaction 13 returns.
              _data.writeStrongBinder(binder);
              proxy.remote.transact(13, _data, _reply, 0);
              _reply.readException();
            } finally {
              _reply.recycle();
              _data.recycle();
            }
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
      }
    } else {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service == null) {
          callback.onResult(-536674303);
        } else {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());
          if (printer == null) {
            callback.onResult(-536674303);
          } else {
            PrinterCallbackBinder binder = new PrinterCallbackBinder(callback, 0);
            PrinterProxy proxy = (PrinterProxy) printer;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
              _data.writeInterfaceToken("com.ftpos.apiservice.aidl.printer.IPrinter");
              _data.writeStrongBinder(binder);
              proxy.remote.transact(13, _data, _reply, 0);
              _reply.readException();
            } finally {
              _reply.recycle();
              _data.recycle();
            }
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
      }
    }
  }

  /**
   * This uses the same model split as the other printer methods, with the branches in reverse
   * order. The proxy's result code is returned unchanged.
   */
  public int printBitmap(Bitmap bitmap) {
    Context context = (Context) delegate;
    if (PrinterServices.getDeviceModel() != 1) {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service != null) {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());

          if (printer != null) {
            return ((PrinterProxy) printer).printBitmap(bitmap);
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -536674302;
      }
    } else {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service != null) {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            return ((F100PrinterProxy) printer).printBitmap(bitmap);
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -536674302;
      }
    }
    return -536674303;
  }

  /**
   * Unlike the other printer methods, a RemoteException here returns -1 rather than the shared
   * error code.
   */
  public int printBundle(Bundle extra_bundle, byte[] data) {
    Context context = (Context) delegate;
    if (PrinterServices.getDeviceModel() != 1) {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service != null) {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            return ((PrinterProxy) printer).printBundle(extra_bundle, data);
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -1;
      }
    } else {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service != null) {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            return ((F100PrinterProxy) printer).printBundle(extra_bundle, data);
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -1;
      }
    }
    return -536674303;
  }

  /**
   * Text longer than 2047 characters returns without printing anything; for example, 2047
   * characters are sent and 2048 are not. Since nothing is returned, callers cannot tell whether
   * printing happened. A null text throws at the length check.
   */
  public void printText(String text) {
    Context context = (Context) delegate;

    if (text.length() > 2047) {
      return;
    }

    if (PrinterServices.getDeviceModel() == 1) {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service != null) {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            ((F100PrinterProxy) printer).printText(text);
            return;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return;
      }
    } else {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service != null) {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            ((PrinterProxy) printer).printText(text);
            return;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return;
      }
    }
  }

  /**
   * Missing services and remote failures end the call quietly; only a RemoteException leaves a
   * stack trace.
   */
  public void flushPrinter() {
    Context context = (Context) delegate;
    if (PrinterServices.getDeviceModel() != 1) {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service != null) {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            ((PrinterProxy) printer).flush();
            return;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return;
      }
    } else {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service != null) {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            ((F100PrinterProxy) printer).flush();
            return;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return;
      }
    }
  }

  /**
   * Follows the same pattern as flushPrinter, but calls endPrinting on the proxy.
   */
  public void endPrinting() {
    Context context = (Context) delegate;
    if (PrinterServices.getDeviceModel() != 1) {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service != null) {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            ((PrinterProxy) printer).endPrinting();
            return;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return;
      }
    } else {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service != null) {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            ((F100PrinterProxy) printer).endPrinting();
            return;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return;
      }
    }
  }

  /**
   * A null binding throws a checked Exception before anything is registered. The result listener
   * is added before the activity is started, so a result delivered for this request code has a
   * listener waiting for it.
   */
  public void launchActivityForResult(Intent intent, int requestCode, FileResultCallback callback)
      throws Exception {
    ActivityBinding activityProvider = (ActivityBinding) delegate;
    if (activityProvider == null) {
      throw new Exception("No activity is available.");
    }
    ActivityResultHandler listener = new ActivityResultHandler(this, requestCode, callback);
    ((ActivityBindingImpl) activityProvider).resultListeners.add(listener);
    ((ActivityBindingImpl) activityProvider).activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Works like getPrinterStatus, but sends transaction code 3.
   */
  public int getPaperStatus() {
    Context context = (Context) delegate;
    if (PrinterServices.getDeviceModel() == 1) {
      try {
        F100PrinterService service = PrinterServices.getF100PrinterService(context);
        if (service != null) {
          RemoteF100Printer printer =
              F100PrinterStub.asInterface(((F100PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            int status;
            F100PrinterProxy proxy = (F100PrinterProxy) printer;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
              _data.writeInterfaceToken("com.ftpos.apiservice.aidl.printer.IPrinterF100");
              proxy.remote.transact(3, _data, _reply, 0);
              _reply.readException();
              status = _reply.readInt();
            } finally {
              _reply.recycle();
              _data.recycle();
            }
            return status;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -536674302;
      }
    } else {
      try {
        PrinterService service = PrinterServices.getPrinterService(context);
        if (service != null) {
          RemotePrinter printer =
              PrinterStub.asInterface(((PrinterServiceImpl) service).getPrinterBinder());
          if (printer != null) {
            int status;
            PrinterProxy proxy = (PrinterProxy) printer;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
              _data.writeInterfaceToken("com.ftpos.apiservice.aidl.printer.IPrinter");
              proxy.remote.transact(3, _data, _reply, 0);
              _reply.readException();
              status = _reply.readInt();
            } finally {
              _reply.recycle();
              _data.recycle();
            }
            return status;
          }
        }
      } catch (RemoteException remoteException) {
        remoteException.printStackTrace();
        return -536674302;
      }
    }
    return -536674303;
  }

  /**
   * Reads the display name and size from the first metadata row. Without a size, no bytes are read
   * and null is returned. Otherwise the whole file is read into memory, and an absolute path is
   * resolved. IO or security failures during path resolution also give null. An
   * IllegalArgumentException still yields a response that carries an error.
   */
  public FileResponse readPickedFile(Uri pickedFileUri) {
    ActivityBinding activityProvider = (ActivityBinding) delegate;
    if (activityProvider == null) {
      Log.d("FileSelectorApiImpl", "Activity is not available.");
      return null;
    }

    ContentResolver contentResolver = ((ActivityBindingImpl) activityProvider).activity.getContentResolver();
    String fileName = null;
    Integer fileSize = null;
    try (Cursor cursor =
            contentResolver.query(pickedFileUri, null, null, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        // getColumnIndex returns -1 when the provider has no such column, which leaves the name
        // null.
        int nameIndex = cursor.getColumnIndex("_display_name");
        fileName = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
        int sizeIndex = cursor.getColumnIndex("_size");
        if (!cursor.isNull(sizeIndex)) {
          // The size is read as an int, and it sets the exact length of the buffer allocated
          // below.
          fileSize = cursor.getInt(sizeIndex);
        }
      }
    }

    if (fileSize != null) {
      // The buffer matches the reported size exactly; for example, a reported size of 1024
      // allocates 1024 bytes.
      byte[] byteArray = new byte[fileSize];

      try (InputStream inputStream = contentResolver.openInputStream(pickedFileUri)) {
        if (inputStream == null) {
          Log.w(
              "FileSelectorApiImpl",
              "The content provider returned no stream for the selected file.");
          return null;
        }

        // readFully throws EOFException, an IOException, if the stream ends before the buffer is
        // full, and that gives null below. Bytes past the reported size are never read.
        new DataInputStream(inputStream).readFully(byteArray);
      } catch (IOException e) {
        Log.w("FileSelectorApiImpl", e.getMessage());
        return null;
      }

      FileSelectorError fileSelectorException = null;
      String absoluteFilePath = null;
      try {
        absoluteFilePath = PickedFileUtils.resolveAbsolutePath(
            ((ActivityBindingImpl) activityProvider).activity, pickedFileUri);
      } catch (IOException | SecurityException e) {
        // Ignore.
      } catch (IllegalArgumentException e) {
        // A marker path keeps the response non-null so the caller receives the error and the file
        // bytes together.
        absoluteFilePath = "FILE_SELECTOR_EXCEPTION";
        fileSelectorException =
            new FileSelectorError(
                FileSelectorErrorCode.ILLEGAL_ARGUMENT_EXCEPTION,
                e.getMessage() != null ? e.getMessage() : "");
      }

      // Null here only happens after an IO or security failure during path resolution.
      if (absoluteFilePath != null) {
        return new FileResponse(
            absoluteFilePath,
            contentResolver.getType(pickedFileUri),
            fileName,
            fileSize,
            byteArray,
            fileSelectorException);
      }
    }
    return null;
  }

  /**
   * Every error is sent with the same fixed error code; only the message and details vary.
   */
  @Override
  public void sendError(String message, Object details) {
    ((ChannelResult) this.delegate).error("sqlite_error", message, details);
  }

  /**
   * The completion value is ignored.
   */
  @Override
  public void onComplete(Object complete) {
  }

  /**
   * Registers the handler without a task queue by passing null for the callback.
   */
  @Override
  public void setMessageHandler(String channel, MessageListener handler) {
    ((MessengerDelegate) delegate).setMessageHandlerWithCallback(channel, handler, null);
  }

  @Override
  public KindedTask replaceHandler(KindedTask handler) {
    return ((MessengerDelegate) delegate).replaceHandler(handler);
  }

  @Override
  public void setMessageHandlerWithCallback(String channel, MessageListener handler, KindedTask callback) {
    ((MessengerDelegate) delegate).setMessageHandlerWithCallback(channel, handler, callback);
  }

  /**
   * When the holder has no payload, the message is answered with null and nothing else happens.
   * Otherwise the message is dispatched on its "type" key. Tooltip and announce read "message"
   * from the nested "data" map, while tap, focus and longPress read a top-level "nodeId". Every
   * branch, including unknown types, ends with a null reply.
   */
  @Override
  public void handleAccessibilityMessage(Object message, MessageReply reply) {
    KindedHolder holder = (KindedHolder) delegate;
    if (holder.payload == null) {
      reply.reply(null);
    } else {
      HashMap messageMap = (HashMap) message;
      String type = (String) messageMap.get("type");
      HashMap<String, Object> data = (HashMap<String, Object>) messageMap.get("data");
      switch (type) {
        case "tooltip":
          String tooltipMessage = (String) data.get("message");
          if (tooltipMessage != null) {
            io.flutter.view.a bridge = (io.flutter.view.a) holder.payload;
            io.flutter.view.e accessibility = bridge.a;
            // On API 28 and above no tooltip event is sent; the break leaves the switch and the
            // message is still answered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
              break;
            }

            AccessibilityEvent tooltipEvent = accessibility.d(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            tooltipEvent.getText().add(tooltipMessage);
            accessibility.h(tooltipEvent);
          }
          break;
        case "announce":
          String announceMessage = (String) data.get("message");
          if (announceMessage != null) {
            io.flutter.view.a bridge = (io.flutter.view.a) holder.payload;
            // On API 36 and above a warning is logged, but the announcement is still made.
            if (Build.VERSION.SDK_INT >= 36) {
              Log.w(
                  "AccessibilityBridge",
                  "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
            }

            io.flutter.view.e accessibility = bridge.a;
            accessibility.a.announceForAccessibility(announceMessage);
          }
          break;
        case "tap":
          Integer tapNodeId = (Integer) messageMap.get("nodeId");
          if (tapNodeId != null) {
            io.flutter.view.a bridge = (io.flutter.view.a) holder.payload;
            // The node id is passed on with a click event type; focus and long press below differ
            // only in the event type.
            bridge.a.g(tapNodeId, AccessibilityEvent.TYPE_VIEW_CLICKED);
          }
          break;
        case "focus":
          Integer focusNodeId = (Integer) messageMap.get("nodeId");
          if (focusNodeId != null) {
            io.flutter.view.a bridge = (io.flutter.view.a) holder.payload;
            bridge.a.g(focusNodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
          }
          break;
        case "longPress":
          Integer longPressNodeId = (Integer) messageMap.get("nodeId");
          if (longPressNodeId != null) {
            io.flutter.view.a bridge = (io.flutter.view.a) holder.payload;
            bridge.a.g(longPressNodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
          }
          break;
        default:
          break;
      }

      reply.reply(null);
    }
  }

  @Override
  public void sendSuccess(Object result) {
    ((ChannelResult) this.delegate).success(result);
  }

  /**
   * touchOffset is null when either coordinate is NaN. For example, touchX 10.5 with touchY NaN
   * gives null, while 10.5 and 3.0 give a two-element list. Progress and swipe edge are always
   * included.
   */
  public static HashMap backEventToMap(BackEvent backEvent) {
    HashMap map = new HashMap(3);
    float touchX = backEvent.getTouchX();
    float touchY = backEvent.getTouchY();
    boolean hasTouch = !Float.isNaN(touchX) && !Float.isNaN(touchY);
    map.put("touchOffset", hasTouch ? Arrays.asList(new Float[]{touchX, touchY}) : null);
    map.put("progress", backEvent.getProgress());
    map.put("swipeEdge", backEvent.getSwipeEdge());
    return map;
  }

  /**
   * The initial-location extra is only added on API 26 and above, and a null directory leaves the
   * intent unchanged.
   */
  public static void setInitialUri(Intent intent, String initialDirectory) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    if (initialDirectory != null) {
      intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialDirectory));
    }
  }

  public static void setMimeTypeFilter(Intent intent, FileTypes filter) {
    Set correctedTypes = new HashSet();
    correctedTypes.addAll(filter.mimeTypes);
    List extensions = filter.extensions;
    List mimeTypesFromExtensions;
    if (extensions.isEmpty()) {
      mimeTypesFromExtensions = Collections.EMPTY_LIST;
    } else {
      MimeTypeMap mimeMap = MimeTypeMap.getSingleton();
      Set resolvedTypes = new HashSet();
      Iterator extensionIterator = extensions.iterator();
      while (extensionIterator.hasNext()) {
        String ext = (String) extensionIterator.next();
        String mimeType = mimeMap.getMimeTypeFromExtension(ext);
        if (mimeType != null) {
          resolvedTypes.add(mimeType);
        } else {
          Log.w("FileSelectorApiImpl", "Extension not supported: " + ext);
        }
      }

      mimeTypesFromExtensions = new ArrayList(resolvedTypes);
    }

    correctedTypes.addAll(mimeTypesFromExtensions);

    if (correctedTypes.isEmpty()) {
      intent.setType("*/*");
    } else if (correctedTypes.size() == 1) {
      Iterator typeIterator = correctedTypes.iterator();

      intent.setType((String) typeIterator.next());
    } else {
      intent.setType("*/*");

      // The array follows HashSet iteration order, not the order the caller gave.
      String[] types = (String[]) correctedTypes.toArray(new String[0]);

      intent.putExtra("android.intent.extra.MIME_TYPES", types);
    }
  }

  /**
   * Returns null when the reader has no image available; otherwise the image is wrapped by
   * getImageProxyOrNull.
   */
  @Override
  public CameraImage acquireNextImage() {
    return getImageProxyOrNull(((ImageReaderWrapper) delegate).acquireNextImage());
  }

  @Override
  public CameraImage acquireLatestImage() {
    return getImageProxyOrNull(((ImageReaderWrapper) delegate).acquireLatestImage());
  }

  @Override
  public int getMaxImages() {
    return ((ImageReaderWrapper) delegate).getMaxImages();
  }

  @Override
  public int getImageFormat() {
    return ((ImageReaderWrapper) delegate).getImageFormat();
  }

  @Override
  public int getWidth() {
    return ((ImageReaderWrapper) delegate).getWidth();
  }

  @Override
  public int getHeight() {
    return ((ImageReaderWrapper) delegate).getHeight();
  }

  @Override
  public Surface getSurface() {
    return ((ImageReaderWrapper) delegate).getSurface();
  }

  @Override
  public void close() {
    ((ImageReaderWrapper) delegate).close();
  }

  @Override
  public void release() {
    ((ImageReaderWrapper) delegate).release();
  }

  /**
   * The caller's listener is wrapped together with this bridge, so callbacks are routed through
   * this instance's role.
   */
  @Override
  public void addListener(CameraImageListener listener, Executor executor) {
    ((ImageReaderWrapper) delegate).addListener(new KindedListener(3, this, listener), executor);
  }

  /**
   * A null image returns null. Otherwise the image is wrapped with its own width and height, an
   * empty tag bundle and its own timestamp.
   */
  public static ResizedImage getImageProxyOrNull(CameraImage image) {
    if (image == null) {
      return null;
    }
    ImageTags tagBundle = ImageTags.EMPTY;

    return new ResizedImage(
        image,
        new Size(image.getWidth(), image.getHeight()),
        new InfoHolder(
            new ImageMetadata(
                null,
                tagBundle,
                image.getInfo().getTimestamp())));
  }

  /**
   * Sends without a reply callback by passing null.
   */
  @Override
  public void sendBinaryMessage(String channel, ByteBuffer message) {
    ((MessengerDelegate) this.delegate).sendBinaryMessageWithReply(channel, message, null);
  }

  @Override
  public void sendBinaryMessageWithReply(String channel, ByteBuffer message, BinaryReply callback) {
    ((MessengerDelegate) delegate).sendBinaryMessageWithReply(channel, message, callback);
  }

  /**
   * The error itself is ignored; the only effect is closing the resource.
   */
  @Override
  public void closeOnError(Throwable error) {
    ((ClosableResource) delegate).close();
  }

  /**
   * Builds a new object on every call. Kind 5 takes a Context from a ValueHolder and creates a
   * holder with two time sources; every other kind takes a Context from a provider and creates an
   * event database helper with a fixed database name.
   */
  @Override
  public Object get() {
    Context context;
    switch (kind) {
      case 5:
        context = (Context) ((ValueHolder) delegate).value;
        TimeSource timeSource = new TimeSource(10);
        ElapsedTimeSource elapsedTimeSource = new ElapsedTimeSource(10);
        return new KindedHolder(context, timeSource, elapsedTimeSource, 13, false);
      default:
        context = (Context) ((ContextProvider) delegate).get();
        return new EventDatabaseHelper(4, context, "com.google.android.datatransport.events");
    }
  }

  public void setPointerIcon(String iconName) {
    // The view target is the first element of the CallPair, and it is cast to HostView below to
    // obtain a Context.
    PointerIconTarget view = (PointerIconTarget) ((CallPair) delegate).first;
    // Cursor names mapped to system pointer icon types, built on first use.
    if (CallPair.cursorIcons == null) {
      CompactMap mapping = new CompactMap(0);
      mapping.put("alias", PointerIcon.TYPE_ALIAS);
      mapping.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
      mapping.put("basic", PointerIcon.TYPE_ARROW);
      mapping.put("cell", PointerIcon.TYPE_CELL);
      mapping.put("click", PointerIcon.TYPE_HAND);
      mapping.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
      mapping.put("copy", PointerIcon.TYPE_COPY);
      mapping.put("forbidden", PointerIcon.TYPE_NO_DROP);
      mapping.put("grab", PointerIcon.TYPE_GRAB);
      mapping.put("grabbing", PointerIcon.TYPE_GRABBING);
      mapping.put("help", PointerIcon.TYPE_HELP);
      mapping.put("move", PointerIcon.TYPE_ALL_SCROLL);
      mapping.put("none", PointerIcon.TYPE_NULL);
      mapping.put("noDrop", PointerIcon.TYPE_NO_DROP);
      mapping.put("precise", PointerIcon.TYPE_CROSSHAIR);
      mapping.put("text", PointerIcon.TYPE_TEXT);
      mapping.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
      mapping.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
      mapping.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
      mapping.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
      mapping.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
      mapping.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
      mapping.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
      mapping.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
      mapping.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
      mapping.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
      mapping.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
      mapping.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
      mapping.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
      mapping.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
      mapping.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
      mapping.put("wait", PointerIcon.TYPE_WAIT);
      mapping.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
      mapping.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
      CallPair.cursorIcons = mapping;
    }
    // Unknown names fall back to the arrow, the same icon as "basic".
    int cursor = CallPair.cursorIcons.getOrDefault(iconName, PointerIcon.TYPE_ARROW);
    // The icon is fetched from the system for the view's own Context and applied straight to the
    // view.
    view.setPointerIcon(
        PointerIcon.getSystemIcon(
            ((HostView) view).getContext(),
            cursor));
  }

  /**
   * A null handler means no reply is sent at all. Otherwise the method name selects the action.
   * Only IllegalStateException is turned into an "error" reply; other exceptions, such as a bad
   * cast of the arguments, propagate to the caller.
   */
  @Override
  public void handleProcessText(CallPair call, CallResult result) {
    CallPair pair = (CallPair) delegate;
    ProcessTextHandler handler = (ProcessTextHandler) pair.second;

    if (handler != null) {
      String method = (String) call.first;
      Object args = call.second;
      switch (method) {
        case "ProcessText.processTextAction":
          try {
            // Arguments arrive as a positional list: action id, text, then the internal flag.
            List argsList = (ArrayList) args;
            String actionId = (String) argsList.get(0);
            String text = (String) argsList.get(1);
            boolean isInternal = (Boolean) argsList.get(2);
            handler.processTextAction(actionId, text, isInternal, result);
          } catch (IllegalStateException e) {
            result.error("error", e.getMessage(), null);
          }
          break;
        case "ProcessText.queryTextActions":
          try {
            result.success(handler.queryTextActions());
          } catch (IllegalStateException e) {
            result.error("error", e.getMessage(), null);
          }
          break;
        default:
          // Any other method name is answered with notImplemented.
          result.notImplemented();
          break;
      }
    }
  }

  /**
   * The int is first mapped to a status code, and the resulting response is stored as the delegate
   * of a kind-27 bridge.
   */
  public static PluginBridge fromKind(int statusValue) {
    return new PluginBridge(27, Responses.of(StatusCode.fromValue(statusValue)));
  }

  /**
   * Two named security providers are tried in array order, and any that are not installed are
   * skipped. The first provider that returns an instance wins, and failures from a provider are
   * caught so the next one is tried. If none succeeds or none is installed, the engine is asked
   * again with a null provider, and any exception from that last call propagates.
   */
  @Override
  public Object getCipher(String transformation)
      throws NoSuchAlgorithmException, NoSuchPaddingException {
    CipherEngine engine = (CipherEngine) this.delegate;
    String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
    ArrayList providers = new ArrayList();

    for (int i = 0; i < providerNames.length; ++i) {
      Provider provider = Security.getProvider(providerNames[i]);
      if (provider != null) {
        providers.add(provider);
      }
    }

    Exception firstFailure = null;

    for (Object candidate : providers) {
      try {
        return engine.getInstance(transformation, (Provider) candidate);
      } catch (Exception e) {
        if (firstFailure == null) {
          firstFailure = e;
        }
      }
    }

    return engine.getInstance(transformation, null);
  }

  /**
   * The completer can be set only once. A second call fails the state check before anything is
   * overwritten. The returned string describes the chain by its state.
   */
  @Override
  public Object setFutureResult(Completer result) {
    ChainState state = (ChainState) this.delegate;
    Checks.checkState("The result can only set once!", state.completer == null);
    state.completer = result;
    return "FutureChain[" + state + "]";
  }

  /**
   * The view container is removed before the view is looked up, so it is gone even for unknown
   * ids. An unknown id is only logged.
   */
  public void disposePlatformView(int id) {
    PlatformViewRegistry registry = (PlatformViewRegistry) delegate;
    registry.viewContainers.remove(id);
    Object platformView = registry.platformViews.get(id);
    if (platformView == null) {
      Log.e("PlatformViewsController2", "Disposing unknown platform view with id: " + id);
    } else {
      Errors.notSupported();
    }
  }

  /**
   * The collector is wrapped before it goes upstream. A suspension marker is passed through
   * unchanged, so the caller knows to wait, and any other outcome is reported as the unit result.
   */
  @Override
  public Object runSuspended(ValueCollector block, ResumeHandle completion) {
    ValueFlow upstream = (ValueFlow) this.delegate;
    Object outcome = upstream.runSuspended(new KindedCollector(2, block), completion);
    if (outcome == SuspendState.COROUTINE_SUSPENDED) {
      return outcome;
    } else {
      return UnitResult.INSTANCE;
    }
  }

  /**
   * Searches subsets of the optional use cases or features in priority order. At each index it
   * first tries including the candidate, then excluding it, and returns the first resolved group
   * found. For [A, B] the order is {A, B}, {A}, {B}, then {}. Earlier candidates therefore win
   * over later ones, and the search may visit up to 2^n leaves.
   */
  public ResolutionResult resolveFeatureGroup(
      FeatureQuery cameraDeviceSetup, ArrayList useCasesForFeatureLevelQuery, int index, List result) {
    if (index < useCasesForFeatureLevelQuery.size()) {
      int i = index + 1;
      Object candidate = useCasesForFeatureLevelQuery.get(index);
      ResolutionResult tempResult =
          this.resolveFeatureGroup(
              cameraDeviceSetup, useCasesForFeatureLevelQuery, i, ListUtils.plus(candidate, result));
      // When both branches fail, the result of the exclusion branch is returned, which may be an
      // unsupported group.
      return !(tempResult instanceof ResolvedGroup)
          ? resolveFeatureGroup(cameraDeviceSetup, useCasesForFeatureLevelQuery, i, result)
          : tempResult;
    } else {
      // Required features are combined with the chosen candidates in a LinkedHashSet, which drops
      // duplicates and keeps insertion order.
      LinkedHashSet features = SetUtils.plus(cameraDeviceSetup.requiredFeatures, result);
      CameraLog.debug(
          "DefaultFeatureGroupResolver",
          "getFeatureListResolvedByPriority: features = "
              + features
              + ", useCases = "
              + cameraDeviceSetup.useCases);
      ArrayList featureTypes = new ArrayList(CollectionUtils.sizeOf(features));

      Iterator featureIterator = features.iterator();
      while (featureIterator.hasNext()) {
        featureTypes.add(((CameraFeature) featureIterator.next()).getType());
      }

      // At most one feature of each type may be in the group.
      Iterator typeIterator = ListUtils.distinct(ListUtils.sorted(featureTypes)).iterator();
      // Each distinct type is visited once, and the features of that type are counted.
      while (typeIterator.hasNext()) {
        FeatureType type = (FeatureType) typeIterator.next();
        ArrayList sameType = new ArrayList();
        Iterator candidates = features.iterator();
        while (candidates.hasNext()) {
          Object feature = candidates.next();
          if (((CameraFeature) feature).getType() == type) {
            sameType.add(feature);
          }
        }

        if (sameType.size() > 1) {
          return UnsupportedGroup.INSTANCE;
        }
      }

      CameraInfoState cameraInfo = (CameraInfoState) this.delegate;
      // The feature set is built before the support checks because the combined verification step
      // below needs it.
      KindedAction featureSet = new KindedAction(1, features);

      Iterator supportIterator = features.iterator();
      while (supportIterator.hasNext()) {
        CameraFeature feature = (CameraFeature) supportIterator.next();
        // Each feature is checked on its own first, and the first unsupported one rejects the
        // whole group.
        if (!feature.isSupported(cameraInfo, cameraDeviceSetup)) {
          CameraLog.debug("CameraInfoInternal", feature + " is not supported.");
          return UnsupportedGroup.INSTANCE;
        }
      }

      try {
        // Verifies that the features are supported in combination. An IllegalArgumentException or
        // a camera access failure marks the group unsupported, with a log line only when debug
        // logging is enabled for the tag.
        FeatureGroupSupport.verify(cameraInfo, cameraDeviceSetup, featureSet);
      } catch (IllegalArgumentException | CameraAccessFailure failure) {
        String logTag = CameraLog.tagFor("CameraInfoInternal");
        if (CameraLog.isLoggable(Log.DEBUG, logTag)) {
          Log.d(
              logTag,
              "CameraInfoInternal.isResolvedFeatureGroupSupported failed",
              failure);
        }

        return UnsupportedGroup.INSTANCE;
      }
      // The resolved group wraps a fresh action over the same feature set that passed all the
      // checks.
      return new ResolvedGroup(new KindedAction(1, features));
    }
  }
}
