// Stand-in for LitePal (org.litepal), which no registry serves: the query that LitePal.where
// gives, read into beans of the asked class.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private String orderBy;

    FluentQuery(String... conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    /** Every row that matches, in the given order; an empty list when none does. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> beans = new ArrayList<>();
        // Only String, Date and int fields are filled in this stub, whereas LitePal also fills
        // long, boolean, double and other basic-type fields.
        List<Field> fields = LitePal.columns(modelClass);
        try (Cursor cursor = LitePal.database(modelClass).query(modelClass.getSimpleName(), null,
                LitePal.clause(conditions), LitePal.arguments(conditions), null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T bean = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(bean, read(cursor, index, field.getType()));
                    }
                }
                beans.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return beans;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        return cursor.getInt(index);
    }
}
