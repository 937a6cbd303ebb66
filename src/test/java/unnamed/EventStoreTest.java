/*
 * Checks the PluginBridge kinds that build storage, crypto and response objects: a KindedHolder
 * around a context, an SQLite event-database helper that ends at schema version 4 both when
 * created fresh and when upgraded from an older file, Cipher lookup with extra security providers
 * installed, and a Responses built from a status value. Providers are inserted at the top of the
 * global list and always removed in finally, because Security's provider list is process-wide and
 * would leak into other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
  Application app = RuntimeEnvironment.getApplication();

  @Test
  public void holderForContext() {
    // Kind 5 with a ValueHolder yields a KindedHolder that keeps the very same context object and
    // has kind 13.
    KindedHolder holder = (KindedHolder) new PluginBridge(5, new ValueHolder(app)).get();
    assertSame(app, holder.context);
    assertEquals(13, holder.kind);
  }

  @Test
  public void databaseCreatedAtVersionFour() {
    ContextProvider provider = () -> app;
    // The lambda serves as the ContextProvider; get() returns the helper, and getWritableDatabase
    // creates the database on first use.
    SQLiteDatabase db = ((EventDatabaseHelper) new PluginBridge(0, provider).get())
        .getWritableDatabase();
    assertEquals(4, db.getVersion());
    assertTrue(db.getPath().endsWith("com.google.android.datatransport.events"));
    // Tables are compared as one alphabetical, space-separated string; android_metadata is left
    // out by the helper below.
    assertEquals("event_metadata events transport_contexts", tables(db));
    // The insert names every expected events column, including payload_encoding, so a missing
    // column makes this statement throw and fails the test.
    db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, uptime_ms, payload,"
        + " num_attempts, payload_encoding) VALUES (1, 't', 2, 3, x'00', 0, 'proto')");
  }

  @Test
  public void olderDatabaseMigrated() {
    // A version-2 database file is created and closed first, so the bridge's helper has to open an
    // existing older file and upgrade it.
    new EventDatabaseHelper(2, app, "com.google.android.datatransport.events")
        .getWritableDatabase().close();
    ContextProvider provider = () -> app;
    SQLiteDatabase db = ((EventDatabaseHelper) new PluginBridge(0, provider).get())
        .getWritableDatabase();
    assertEquals(4, db.getVersion());
    assertEquals("event_metadata events transport_contexts", tables(db));
    // Selecting payload_encoding would fail if the upgrade had not added the column; the table is
    // expected to be empty.
    try (Cursor cursor = db.rawQuery("SELECT payload_encoding FROM events", null)) {
      assertEquals(0, cursor.getCount());
    }
  }

  String tables(SQLiteDatabase db) {
    StringBuilder names = new StringBuilder();
    // Bound arguments pick table rows and skip android_metadata; ORDER BY name fixes the order the
    // assertions expect.
    try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?"
        + " AND name != ? ORDER BY name", new String[] {"table", "android_metadata"})) {
      while (cursor.moveToNext()) {
        names.append(names.length() > 0 ? " " : "").append(cursor.getString(0));
      }
    }
    return names.toString();
  }

  @Test
  public void cipherFromNamedProvider() throws Exception {
    // A provider with this name is put first in the list and maps Cipher.AES to the JDK's AES
    // class, so the test can tell which provider the returned cipher came from.
    Provider named = new Provider("AndroidOpenSSL", "1", "test") { };
    named.put("Cipher.AES", "com.sun.crypto.provider.AESCipher$General");
    Security.insertProviderAt(named, 1);
    try {
      Cipher cipher = (Cipher) new PluginBridge(0, new CipherEngine()).getCipher("AES/CBC/PKCS5Padding");
      assertEquals("AndroidOpenSSL", cipher.getProvider().getName());
    } finally {
      Security.removeProvider("AndroidOpenSSL");
    }
  }

  @Test
  public void cipherFallbackAndFailure() throws Exception {
    // A named provider that gives no such cipher is passed over for the default providers.
    Security.insertProviderAt(new Provider("GmsCore_OpenSSL", "1", "empty") { }, 1);
    // The provider inserted just before offers no ciphers at all.
    PluginBridge bridge = new PluginBridge(0, new CipherEngine());
    try {
      Cipher cipher = (Cipher) bridge.getCipher("AES/CBC/PKCS5Padding");
      // The cipher must come from some other provider, not the empty one at the front of the list.
      assertTrue(!cipher.getProvider().getName().equals("GmsCore_OpenSSL"));
      // An unknown transformation throws NoSuchAlgorithmException; the AssertionError on the next
      // line is reached only when nothing is thrown.
      bridge.getCipher("NoSuchCipher/ECB/NoPadding");
      throw new AssertionError("expected NoSuchAlgorithmException");
    } catch (NoSuchAlgorithmException expected) {
      // The default providers' failure reaches the caller.
    } finally {
      Security.removeProvider("GmsCore_OpenSSL");
    }
  }

  @Test
  public void responseForStatusValue() {
    // fromKind(7) gives a bridge of kind 27 whose delegate is a Responses carrying status 7.
    PluginBridge bridge = PluginBridge.fromKind(7);
    assertEquals(27, bridge.kind);
    assertEquals(7, ((Responses) bridge.delegate).status.value);
  }
}
