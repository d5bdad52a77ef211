// Stand-in for the LitePal ORM (org.litepal): the mapping between model classes and SQLite
// tables, used by LitePal, FluentQuery and LitePalSupport.
// A table per model class (named after the class), created on first use; an "id" integer
// primary key, written back into the model's own "id" field when it has one; a lower-case column
// per non-static, non-transient field of a stored type; a "<model>_id" column for a field whose
// type is another model. Conditions are SQL where clauses whose values are bound as parameters.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ModelStore {

    /**
     * The file name and version are fixed here, while LitePal reads both, along with the list of
     * mapped classes, from litepal.xml in the app's assets.
     */
    private static final String DATABASE_NAME = "litepal.db";
    private static final int DATABASE_VERSION = 1;

    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sCreatedTables = new HashSet<>();
    private static final Map<Class<?>, Table> sTables = new HashMap<>();

    private ModelStore() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sHelper != null) {
            sHelper.close();
        }
        // onCreate and onUpgrade do nothing in this stub, so raising the version never migrates
        // anything; LitePal creates the mapped tables and alters them when the configured version
        // goes up.
        sHelper = new SQLiteOpenHelper(app, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sCreatedTables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("Call LitePal.initialize(Context) first");
        }
        return sHelper.getWritableDatabase();
    }

    // ---------------------------------------------------------------- queries

    public static <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy, boolean eager) {
        Table table = table(modelClass);
        SQLiteDatabase db = database(table);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(table.name), null, where(conditions), args(conditions),
                null, null, orderBy)) {
            while (cursor.moveToNext()) {
                result.add(modelClass.cast(read(table, cursor, eager)));
            }
        }
        return result;
    }

    public static int deleteAll(Class<?> modelClass, String[] conditions) {
        Table table = table(modelClass);
        return database(table).delete(quote(table.name), where(conditions), args(conditions));
    }

    public static int delete(Class<?> modelClass, long id) {
        Table table = table(modelClass);
        return database(table).delete(quote(table.name), "id = ?", new String[]{Long.toString(id)});
    }

    public static boolean isExist(Class<?> modelClass, String[] conditions) {
        if (conditions == null) {
            return false;
        }
        Table table = table(modelClass);
        return DatabaseUtils.queryNumEntries(database(table), quote(table.name),
                where(conditions), args(conditions)) > 0;
    }

    // ---------------------------------------------------------------- saving

    static void save(LitePalSupport model) throws Exception {
        Table table = table(model.getClass());
        SQLiteDatabase db = database(table);
        if (model.baseObjId > 0 && update(db, table, model, model.baseObjId) > 0) {
            return;
        }
        long id = insert(db, table, model, model.baseObjId);
        if (id == -1) {
            throw new IllegalStateException("Insert into " + table.name + " failed");
        }
        assignId(table, model, id);
    }

    static void saveOrUpdate(LitePalSupport model, String[] conditions) throws Exception {
        if (conditions == null || conditions.length == 0) {
            save(model);
            return;
        }
        Table table = table(model.getClass());
        SQLiteDatabase db = database(table);
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = db.query(quote(table.name), new String[]{"id"}, where(conditions),
                args(conditions), null, null, "id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        if (ids.isEmpty()) {
            save(model);
            return;
        }
        for (long id : ids) {
            update(db, table, model, id);
            assignId(table, model, id);
        }
    }

    private static long insert(SQLiteDatabase db, Table table, LitePalSupport model, long id) throws Exception {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        if (id > 0) {
            names.append("id");
            marks.append('?');
        }
        for (Column column : table.columns) {
            if (names.length() > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append(quote(column.name));
            marks.append('?');
        }
        String sql = names.length() == 0
                ? "INSERT INTO " + quote(table.name) + " DEFAULT VALUES"
                : "INSERT INTO " + quote(table.name) + " (" + names + ") VALUES (" + marks + ")";
        try (SQLiteStatement statement = db.compileStatement(sql)) {
            int index = 1;
            if (id > 0) {
                statement.bindLong(index++, id);
            }
            for (Column column : table.columns) {
                bind(statement, index++, column, model);
            }
            return statement.executeInsert();
        }
    }

    private static int update(SQLiteDatabase db, Table table, LitePalSupport model, long id) throws Exception {
        if (table.columns.isEmpty()) {
            return (int) DatabaseUtils.queryNumEntries(db, quote(table.name), "id = ?",
                    new String[]{Long.toString(id)});
        }
        StringBuilder sets = new StringBuilder();
        for (Column column : table.columns) {
            if (sets.length() > 0) {
                sets.append(',');
            }
            sets.append(quote(column.name)).append("=?");
        }
        String sql = "UPDATE " + quote(table.name) + " SET " + sets + " WHERE id=?";
        try (SQLiteStatement statement = db.compileStatement(sql)) {
            int index = 1;
            for (Column column : table.columns) {
                bind(statement, index++, column, model);
            }
            statement.bindLong(index, id);
            return statement.executeUpdateDelete();
        }
    }

    private static void assignId(Table table, LitePalSupport model, long id) throws IllegalAccessException {
        model.baseObjId = id;
        if (table.idField != null) {
            Class<?> type = table.idField.getType();
            if (type == int.class || type == Integer.class) {
                table.idField.set(model, (int) id);
            } else {
                table.idField.set(model, id);
            }
        }
    }

    // ---------------------------------------------------------------- values

    private static void bind(SQLiteStatement statement, int index, Column column, Object model) throws IllegalAccessException {
        Object value = column.field.get(model);
        if (value == null) {
            statement.bindNull(index);
            return;
        }
        switch (column.kind) {
            case BOOLEAN:
                statement.bindLong(index, ((Boolean) value) ? 1 : 0);
                break;
            case INTEGER:
                statement.bindLong(index, ((Number) value).longValue());
                break;
            case REAL:
                statement.bindDouble(index, ((Number) value).doubleValue());
                break;
            case CHAR:
            case TEXT:
                statement.bindString(index, value.toString());
                break;
            case DATE:
                statement.bindLong(index, ((Date) value).getTime());
                break;
            case BLOB:
                statement.bindBlob(index, (byte[]) value);
                break;
            case MODEL:
                long id = ((LitePalSupport) value).baseObjId;
                if (id > 0) {
                    statement.bindLong(index, id);
                } else {
                    statement.bindNull(index);
                }
                break;
        }
    }

    private static Object read(Table table, Cursor cursor, boolean eager) {
        try {
            Object model = instantiate(table);
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Column column : table.columns) {
                int index = cursor.getColumnIndex(column.name);
                if (index < 0) {
                    continue;
                }
                Class<?> type = column.field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        column.field.set(model, null);
                    }
                    continue;
                }
                column.field.set(model, value(column, type, cursor, index, eager));
            }
            assignId(table, (LitePalSupport) model, id);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read a " + table.modelClass.getName(), e);
        }
    }

    private static Object value(Column column, Class<?> type, Cursor cursor, int index, boolean eager) {
        switch (column.kind) {
            case BOOLEAN:
                return cursor.getLong(index) != 0;
            case INTEGER:
                long number = cursor.getLong(index);
                if (type == int.class || type == Integer.class) return (int) number;
                if (type == short.class || type == Short.class) return (short) number;
                if (type == byte.class || type == Byte.class) return (byte) number;
                return number;
            case REAL:
                double real = cursor.getDouble(index);
                if (type == float.class || type == Float.class) return (float) real;
                return real;
            case CHAR:
                String text = cursor.getString(index);
                return text.isEmpty() ? '\0' : text.charAt(0);
            case TEXT:
                return cursor.getString(index);
            case DATE:
                return new Date(cursor.getLong(index));
            case BLOB:
                return cursor.getBlob(index);
            case MODEL:
                if (!eager) {
                    return null;
                }
                List<?> found = find(type, new String[]{"id = ?", Long.toString(cursor.getLong(index))}, null, false);
                return found.isEmpty() ? null : found.get(0);
            default:
                return null;
        }
    }

    /** A model made with its plainest constructor; the stored fields are set after. */
    private static Object instantiate(Table table) throws ReflectiveOperationException {
        ReflectiveOperationException failure = null;
        for (Constructor<?> constructor : table.constructors) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = defaultValue(types[i]);
            }
            try {
                return constructor.newInstance(values);
            } catch (ReflectiveOperationException e) {
                failure = e;
            } catch (RuntimeException e) {
                failure = new ReflectiveOperationException(e);
            }
        }
        throw failure != null ? failure
                : new InstantiationException("No constructor for " + table.modelClass.getName());
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == int.class || type == Integer.class) return 0;
        if (type == long.class || type == Long.class) return 0L;
        if (type == short.class || type == Short.class) return (short) 0;
        if (type == byte.class || type == Byte.class) return (byte) 0;
        if (type == float.class || type == Float.class) return 0f;
        if (type == double.class || type == Double.class) return 0d;
        if (type == char.class || type == Character.class) return '\0';
        if (type == String.class) return "";
        return null;
    }

    // ---------------------------------------------------------------- tables

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2
                ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static SQLiteDatabase database(Table table) {
        SQLiteDatabase db = getDatabase();
        synchronized (ModelStore.class) {
            if (!sCreatedTables.contains(table.name)) {
                // Tables are made lazily on first use with CREATE TABLE IF NOT EXISTS, so a table
                // already in the file keeps its old columns when a model gains or loses a field,
                // unlike LitePal, which adds and drops columns on upgrade.
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                        .append(quote(table.name))
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Column column : table.columns) {
                    sql.append(", ").append(quote(column.name)).append(' ').append(column.kind.sqlType);
                }
                db.execSQL(sql.append(')').toString());
                sCreatedTables.add(table.name);
            }
        }
        return db;
    }

    private static synchronized Table table(Class<?> modelClass) {
        Table table = sTables.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            sTables.put(modelClass, table);
        }
        return table;
    }

    private enum Kind {
        BOOLEAN("INTEGER"), INTEGER("INTEGER"), REAL("REAL"), CHAR("TEXT"), TEXT("TEXT"),
        DATE("INTEGER"), BLOB("BLOB"), MODEL("INTEGER");

        final String sqlType;

        Kind(String sqlType) {
            this.sqlType = sqlType;
        }

        static Kind of(Class<?> type) {
            if (type == boolean.class || type == Boolean.class) return BOOLEAN;
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class) {
                return INTEGER;
            }
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return REAL;
            }
            if (type == char.class || type == Character.class) return CHAR;
            if (type == String.class) return TEXT;
            if (Date.class.isAssignableFrom(type)) return DATE;
            if (type == byte[].class) return BLOB;
            if (LitePalSupport.class.isAssignableFrom(type)) return MODEL;
            return null;
        }
    }

    private static final class Column {
        final Field field;
        final String name;
        final Kind kind;

        Column(Field field, String name, Kind kind) {
            this.field = field;
            this.name = name;
            this.kind = kind;
        }
    }

    private static final class Table {
        final Class<?> modelClass;
        final String name;
        final List<Column> columns = new ArrayList<>();
        final List<Constructor<?>> constructors = new ArrayList<>();
        Field idField;

        Table(Class<?> modelClass) {
            this.modelClass = modelClass;
            this.name = modelClass.getSimpleName();
            Set<String> names = new HashSet<>();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                 c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    Kind kind = Kind.of(field.getType());
                    // Fields of any other type, such as List fields, are skipped here and never
                    // stored, whereas LitePal keeps generic collection fields and the many side of
                    // associations in tables of their own.
                    if (kind == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    String column = kind == Kind.MODEL
                            ? field.getType().getSimpleName().toLowerCase(Locale.ROOT) + "_id"
                            : field.getName().toLowerCase(Locale.ROOT);
                    if (column.equals("id")) {
                        if (idField == null && kind == Kind.INTEGER) {
                            idField = field;
                        }
                        continue;
                    }
                    if (names.add(column)) {
                        columns.add(new Column(field, column, kind));
                    }
                }
            }
            for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
                if (!constructor.isSynthetic()) {
                    constructor.setAccessible(true);
                    constructors.add(constructor);
                }
            }
            constructors.sort(Comparator.comparingInt(Constructor::getParameterCount));
        }
    }
}
