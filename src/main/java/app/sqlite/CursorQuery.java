package app.sqlite;

import android.database.sqlite.SQLiteCursor;

import function.ResultFunction;

public interface CursorQuery<P1, P2, P3, P4, R> extends ResultFunction<R> {
    /**
     * Runs a query from four arguments and returns its SQLite cursor.
     */
    SQLiteCursor query(Object first, Object second, Object third, Object fourth);
}
