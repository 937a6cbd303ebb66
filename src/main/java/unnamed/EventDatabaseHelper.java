/*
 * Builds and upgrades the event store's SQLite schema by replaying ordered SQL steps. A new
 * database runs every step from 0 up to its version, and an upgrade runs only the steps between
 * the old and new versions, so both paths end at the same schema.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

/** The event store's database; MIGRATIONS.get(i) brings the schema from version i to i + 1. */
public final class EventDatabaseHelper extends SQLiteOpenHelper {
  /**
   * Add new steps only at the end and never reorder them, because version n means steps 0 to n-1
   * have run. The helper's version must be at most 4, the list's size, or the loop asks for a step
   * that does not exist.
   */
  public static final List<String> MIGRATIONS = Arrays.asList(
      "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
          + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL,"
          + " uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER,"
          + " num_attempts INTEGER NOT NULL)",
      "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
          + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)",
      "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
          + " name TEXT NOT NULL, value TEXT NOT NULL)",
      "ALTER TABLE events ADD COLUMN payload_encoding TEXT");
  public final int version;

  public EventDatabaseHelper(int version, Context context, String name) {
    super(context, name, null, version);
    this.version = version;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    onUpgrade(db, 0, version);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Example: going from oldVersion 2 to newVersion 4 creates event_metadata and then adds the
    // payload_encoding column.
    for (int i = oldVersion; i < newVersion; i++) {
      db.execSQL(MIGRATIONS.get(i));
    }
  }
}
