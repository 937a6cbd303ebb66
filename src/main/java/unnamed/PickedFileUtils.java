/*
 * Turns a picked content Uri into a file path by copying its bytes into the app's cache directory.
 * The display name is read first and checked to stay directly inside the cache directory, and only
 * then is the stream opened and copied in 8 KB chunks.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PickedFileUtils {
  /** Copies the picked content into the cache directory under its display name. */
  public static String resolveAbsolutePath(Context context, Uri uri) throws IOException {
    ContentResolver resolver = context.getContentResolver();
    String name = null;
    try (Cursor cursor = resolver.query(uri, new String[] {"_display_name"}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        name = cursor.getString(0);
      }
    }
    // Canonical forms of both paths resolve ".." and symbolic links, so the parent comparison is
    // exact.
    File dir = context.getCacheDir().getCanonicalFile();
    File file = new File(dir, String.valueOf(name)).getCanonicalFile();
    // A name such as "../x" would put the copy outside the cache directory.
    if (!dir.equals(file.getParentFile())) {
      throw new IllegalArgumentException("File name leaves the cache directory: " + name);
    }
    InputStream in = resolver.openInputStream(uri);
    if (in == null) {
      throw new IOException("No stream for " + uri);
    }
    // An existing cache file with that name is truncated and overwritten, and both streams close
    // even when copying fails.
    try (in; OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
    return file.getPath();
  }
}
