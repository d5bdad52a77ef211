// Stand-in for the LitePal ORM (org.litepal): models stored in the platform's SQLite (see
// crud.ModelStore for the mapping). Conditions are an SQL where clause with ? followed by the
// values, which are bound as parameters.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelStore;

public class LitePal {

    public static void initialize(Context context) {
        ModelStore.initialize(context);
    }

    public static SQLiteDatabase getDatabase() {
        return ModelStore.getDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** All rows, in the order of an SQL order by clause such as "time desc". */
    public static FluentQuery order(String column) {
        return new FluentQuery(null).order(column);
    }

    /** Deletes the rows that match; returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }

    /** Deletes the row with that id; returns how many (0 or 1). */
    public static int delete(Class<?> modelClass, long id) {
        return ModelStore.delete(modelClass, id);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return ModelStore.isExist(modelClass, conditions);
    }
}
