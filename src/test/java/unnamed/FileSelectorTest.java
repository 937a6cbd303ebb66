/*
 * Tests the file-picking path of PluginBridge over an ActivityBindingImpl. It covers starting an
 * activity for a result and delivering one matching result, copying a picked content URI into the
 * cache directory together with its metadata, and building picker intents with an initial URI and
 * MIME filters. It also covers the null or error results when there is no activity, no metadata
 * row, no size, or a file name that escapes the cache directory. A test ContentProvider under
 * authority "picked" serves one metadata row from the static row field, which each test sets
 * before calling the bridge.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorTest {
  /**
   * Static because the provider instance is created by Robolectric and can only read shared state;
   * null makes the provider return an empty cursor.
   */
  static Object[] row;
  static final byte[] DATA = {1, 2, 3};
  static final Uri URI = Uri.parse("content://picked/file");

  public static class Picked extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    /**
     * Ignores projection, selection and sort, and always returns the display-name and size columns
     * with at most one row.
     */
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(new String[] {"_display_name", "_size"});
      if (row != null) c.addRow(row);
      return c;
    }
    /**
     * Every URI reports text/plain, which the test expects to see as the response's mimeType.
     */
    @Override public String getType(Uri u) { return "text/plain"; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  Activity activity;
  ActivityBindingImpl binding;
  PluginBridge bridge;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    binding = new ActivityBindingImpl(activity);
    bridge = new PluginBridge(0, binding);
    Robolectric.buildContentProvider(Picked.class).create("picked");
    // A provider's file descriptor fails to close without --add-opens java.io on JDK 17.
    shadowOf(activity.getContentResolver())
        .registerInputStreamSupplier(URI, () -> new ByteArrayInputStream(DATA));
    // Default row whose size, 3, matches the length of DATA.
    row = new Object[] {"a.txt", 3};
  }

  @Test
  public void launchActivityForResult() throws Exception {
    List<Integer> results = new ArrayList<>();
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
    // The callback records only the result code it receives.
    bridge.launchActivityForResult(intent, 7, (code, data) -> results.add(code));
    IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Arrays.asList(intent, 7), Arrays.asList(started.intent, started.requestCode));
    // A result for request code 8 is ignored, the first result for 7 is delivered, and the second
    // result for 7 is dropped, so only code 2 is recorded.
    binding.onActivityResult(8, 1, null);
    binding.onActivityResult(7, 2, null);
    binding.onActivityResult(7, 3, null);
    assertEquals(Arrays.asList(2), results);
  }

  @Test
  public void readPickedFile() throws Exception {
    FileResponse r = bridge.readPickedFile(URI);
    // Compared as a canonical path so that links in the temporary cache path do not break equality
    // with the path in the response.
    File copy = new File(activity.getCacheDir(), "a.txt").getCanonicalFile();
    assertEquals(copy.getPath(), r.path);
    assertArrayEquals(DATA, Files.readAllBytes(copy.toPath()));
    // The size from the row's integer column is expected back as a long, 3L.
    assertEquals(Arrays.asList("text/plain", "a.txt", 3L), Arrays.asList(r.mimeType, r.name, r.size));
    assertArrayEquals(DATA, r.bytes);
    assertNull(r.error);
  }

  Intent filter(List<String> types, List<String> exts) {
    Intent i = new Intent();
    PluginBridge.setMimeTypeFilter(i, new FileTypes(types, exts));
    return i;
  }

  @Test
  public void buildPickerIntent() {
    Intent intent = new Intent();
    // The string is stored as a parsed Uri under the initial-URI extra, not as text.
    PluginBridge.setInitialUri(intent, "content://d/root");
    assertEquals(Uri.parse("content://d/root"),
        intent.getParcelableExtra("android.provider.extra.INITIAL_URI"));
    assertEquals("*/*", filter(List.of(), List.of()).getType());
    assertEquals("text/plain", filter(List.of("text/plain"), List.of()).getType());
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    Intent several = filter(List.of("text/plain"), List.of("png", "zzz"));
    assertEquals("*/*", several.getType());
    String[] types = several.getStringArrayExtra("android.intent.extra.MIME_TYPES");
    // Sorted because the order of the extra's entries is not part of the expectation.
    Arrays.sort(types);
    assertArrayEquals(new String[] {"image/png", "text/plain"}, types);
  }

  @Test
  public void noActivity() {
    // A bridge with a null binding has no activity to start or to resolve content with.
    PluginBridge none = new PluginBridge(0, null);
    Exception e = assertThrows(Exception.class,
        () -> none.launchActivityForResult(new Intent(), 1, (code, data) -> {}));
    assertEquals("No activity is available.", e.getMessage());
    // Without an activity, reading a picked file gives null rather than throwing.
    assertNull(none.readPickedFile(URI));
  }

  @Test
  public void noRowOrNoSize() {
    // An empty cursor and a row with a null size each make readPickedFile return null.
    row = null;
    assertNull(bridge.readPickedFile(URI));
    row = new Object[] {"a.txt", null};
    assertNull(bridge.readPickedFile(URI));
  }

  @Test
  public void nameLeavingCacheDir() {
    // "../x" would resolve outside the cache directory, so the response is not null but carries
    // the "FILE_SELECTOR_EXCEPTION" path and the ILLEGAL_ARGUMENT_EXCEPTION code.
    row = new Object[] {"../x", 3};
    FileResponse r = bridge.readPickedFile(URI);
    assertEquals("FILE_SELECTOR_EXCEPTION", r.path);
    assertEquals(FileSelectorErrorCode.ILLEGAL_ARGUMENT_EXCEPTION, r.error.code);
  }
}
