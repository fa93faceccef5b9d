/* Stand-in for the LitePal ORM (not served by the registry here): the row store behind save() and where().find(), kept as JSON in SharedPreferences. */
package org.litepal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Internal to the stand-in. Each model class is a table stored as a JSON array in the
 * SharedPreferences file {@code litepal_<class name>} of the running application (found through
 * ActivityThread, as the app never initialises LitePal); without an application the tables live
 * in memory only. Stored columns are the model's non-static, non-transient fields of type
 * String, Date, or a primitive or its box; other fields are not persisted.
 */
public final class LitePalStore {

    private static final String KEY_ROWS = "rows";
    private static final String KEY_NEXT_ID = "next_id";
    private static final String ID_COLUMN = "__id";

    private static final Object LOCK = new Object();
    private static final Map<String, JSONArray> MEMORY_ROWS = new HashMap<>();
    private static final Map<String, Long> MEMORY_NEXT_ID = new HashMap<>();

    private LitePalStore() {
    }

    /** Inserts (id 0) or updates the row; returns the row id. */
    public static long save(LitePalSupport model, long id) {
        Class<?> modelClass = model.getClass();
        synchronized (LOCK) {
            JSONArray rows = loadRows(modelClass);
            try {
                JSONObject row = toRow(model);
                if (id > 0) {
                    for (int i = 0; i < rows.length(); i++) {
                        if (rows.getJSONObject(i).optLong(ID_COLUMN) == id) {
                            row.put(ID_COLUMN, id);
                            rows.put(i, row);
                            storeRows(modelClass, rows, -1);
                            return id;
                        }
                    }
                }
                long newId = nextId(modelClass);
                row.put(ID_COLUMN, newId);
                rows.put(row);
                storeRows(modelClass, rows, newId + 1);
                return newId;
            } catch (JSONException e) {
                throw new IllegalStateException("cannot store " + modelClass.getName(), e);
            }
        }
    }

    static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        List<Condition> parsed = parse(conditions);
        List<T> result = new ArrayList<>();
        synchronized (LOCK) {
            JSONArray rows = loadRows(modelClass);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row != null && matches(row, modelClass, parsed)) {
                    result.add(fromRow(modelClass, row));
                }
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- conditions

    private static final class Condition {
        final String column;
        final boolean equal;
        final String value;

        Condition(String column, boolean equal, String value) {
            this.column = column;
            this.equal = equal;
            this.value = value;
        }
    }

    private static List<Condition> parse(String[] conditions) {
        List<Condition> result = new ArrayList<>();
        if (conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()) {
            return result;
        }
        String[] parts = conditions[0].trim().split("(?i)\\s+and\\s+");
        int arg = 1;
        for (String part : parts) {
            String p = part.trim();
            String op;
            if (p.contains("!=")) {
                op = "!=";
            } else if (p.contains("<>")) {
                op = "<>";
            } else if (p.contains("=")) {
                op = "=";
            } else {
                throw new IllegalArgumentException("unsupported condition: " + p);
            }
            int at = p.indexOf(op);
            String column = p.substring(0, at).trim();
            String rhs = p.substring(at + op.length()).trim();
            if (!"?".equals(rhs) || column.isEmpty()) {
                throw new IllegalArgumentException("unsupported condition: " + p);
            }
            if (arg >= conditions.length) {
                throw new IllegalArgumentException("missing value for: " + p);
            }
            result.add(new Condition(column.toLowerCase(Locale.US), "=".equals(op), conditions[arg++]));
        }
        return result;
    }

    private static boolean matches(JSONObject row, Class<?> modelClass, List<Condition> conditions) {
        for (Condition c : conditions) {
            Field field = findColumn(modelClass, c.column);
            if (field == null) {
                throw new IllegalArgumentException("no such column: " + c.column);
            }
            Object stored = row.opt(field.getName());
            if (stored == null || stored == JSONObject.NULL || c.value == null) {
                // As in SQL, a comparison with NULL is never true.
                return false;
            }
            if (sameValue(field.getType(), stored, c.value) != c.equal) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Class<?> type, Object stored, String value) {
        if (type == boolean.class || type == Boolean.class) {
            boolean b = (Boolean) stored;
            return b ? ("1".equals(value) || "true".equalsIgnoreCase(value))
                    : ("0".equals(value) || "false".equalsIgnoreCase(value));
        }
        if (stored instanceof Number) {
            try {
                return Double.compare(((Number) stored).doubleValue(), Double.parseDouble(value.trim())) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return String.valueOf(stored).equals(value);
    }

    // ---------------------------------------------------------------- mapping

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !supported(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field findColumn(Class<?> modelClass, String column) {
        for (Field f : columns(modelClass)) {
            if (f.getName().equalsIgnoreCase(column)) {
                return f;
            }
        }
        return null;
    }

    /**
     * LitePal also stores associations with other models and collections of basic types. Fields
     * like those are dropped here.
     */
    private static boolean supported(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Date.class || t == Integer.class
                || t == Long.class || t == Short.class || t == Byte.class || t == Float.class
                || t == Double.class || t == Boolean.class || t == Character.class;
    }

    private static JSONObject toRow(Object model) throws JSONException {
        JSONObject row = new JSONObject();
        for (Field f : columns(model.getClass())) {
            Object value;
            try {
                value = f.get(model);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value == null) {
                row.put(f.getName(), JSONObject.NULL);
            } else if (value instanceof Date) {
                row.put(f.getName(), ((Date) value).getTime());
            } else if (value instanceof Character) {
                row.put(f.getName(), String.valueOf(value));
            } else if (value instanceof Float) {
                row.put(f.getName(), ((Float) value).doubleValue());
            } else {
                row.put(f.getName(), value);
            }
        }
        return row;
    }

    private static <T> T fromRow(Class<T> modelClass, JSONObject row) {
        T model;
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a no-argument constructor", e);
        }
        for (Field f : columns(modelClass)) {
            Object raw = row.opt(f.getName());
            if (raw == null || raw == JSONObject.NULL) {
                continue;
            }
            try {
                f.set(model, convert(f.getType(), raw));
            } catch (IllegalAccessException | RuntimeException ignored) {
                // A column that no longer fits the field is left at its default.
            }
        }
        if (model instanceof LitePalSupport) {
            // LitePal also writes the row id into a model field named id. This stub fills only
            // baseObjId and saves such a field as an ordinary column.
            setBaseObjId((LitePalSupport) model, row.optLong(ID_COLUMN));
        }
        return model;
    }

    private static Object convert(Class<?> t, Object raw) {
        if (t == String.class) {
            return String.valueOf(raw);
        }
        if (t == Date.class) {
            return new Date(((Number) raw).longValue());
        }
        if (t == boolean.class || t == Boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.valueOf(String.valueOf(raw));
        }
        if (t == char.class || t == Character.class) {
            String s = String.valueOf(raw);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        Number n = (Number) raw;
        if (t == int.class || t == Integer.class) {
            return n.intValue();
        }
        if (t == long.class || t == Long.class) {
            return n.longValue();
        }
        if (t == short.class || t == Short.class) {
            return n.shortValue();
        }
        if (t == byte.class || t == Byte.class) {
            return n.byteValue();
        }
        if (t == float.class || t == Float.class) {
            return n.floatValue();
        }
        return n.doubleValue();
    }

    private static void setBaseObjId(LitePalSupport model, long id) {
        try {
            Field f = LitePalSupport.class.getDeclaredField("baseObjId");
            f.setAccessible(true);
            f.setLong(model, id);
        } catch (ReflectiveOperationException ignored) {
            // Field is declared in this stand-in, so this does not happen.
        }
    }

    // ---------------------------------------------------------------- storage

    private static SharedPreferences prefs(Class<?> modelClass) {
        Context context = currentApplication();
        return context == null ? null
                : context.getSharedPreferences("litepal_" + modelClass.getName(), Context.MODE_PRIVATE);
    }

    private static JSONArray loadRows(Class<?> modelClass) {
        SharedPreferences prefs = prefs(modelClass);
        // LitePal throws when it has no application context. This stub keeps the rows in memory
        // instead, so they are lost when the process ends.
        if (prefs == null) {
            JSONArray rows = MEMORY_ROWS.get(modelClass.getName());
            if (rows == null) {
                rows = new JSONArray();
                MEMORY_ROWS.put(modelClass.getName(), rows);
            }
            return rows;
        }
        try {
            return new JSONArray(prefs.getString(KEY_ROWS, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static long nextId(Class<?> modelClass) {
        SharedPreferences prefs = prefs(modelClass);
        if (prefs == null) {
            Long next = MEMORY_NEXT_ID.get(modelClass.getName());
            return next == null ? 1L : next;
        }
        return prefs.getLong(KEY_NEXT_ID, 1L);
    }

    /** Writes the rows back; {@code nextId} &gt; 0 also advances the id counter. */
    private static void storeRows(Class<?> modelClass, JSONArray rows, long nextId) {
        SharedPreferences prefs = prefs(modelClass);
        if (prefs == null) {
            MEMORY_ROWS.put(modelClass.getName(), rows);
            if (nextId > 0) {
                MEMORY_NEXT_ID.put(modelClass.getName(), nextId);
            }
            return;
        }
        SharedPreferences.Editor editor = prefs.edit().putString(KEY_ROWS, rows.toString());
        if (nextId > 0) {
            editor.putLong(KEY_NEXT_ID, nextId);
        }
        editor.commit();
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
