/*
 * Declares a callback that takes four untyped arguments and returns an SQLite cursor.
 */
package app.sqlite;

import android.database.sqlite.SQLiteCursor;

import kotlin.Function;

public interface CursorQuery<P1, P2, P3, P4, R> extends Function<R> {
    SQLiteCursor query(Object first, Object second, Object third, Object fourth);
}
