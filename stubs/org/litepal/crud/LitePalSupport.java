// Stand-in for LitePal (org.litepal), which no registry serves: the base of the app's beans, which
// saves and updates their rows.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The fields that updateAll writes with their default value. */
    private final Set<String> fieldsToSetToDefault = new HashSet<>();

    /** Inserts the bean; false when the database refuses the row. */
    public boolean save() {
        return LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values(false)) != -1;
    }

    /** Makes updateAll write this field's default value, which it otherwise skips. */
    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName);
    }

    /**
     * Updates the rows that match and returns how many: only the columns that differ from a new
     * bean's, and those named by setToDefault. A refused update changes nothing and returns 0.
     */
    public int updateAll(String... conditions) {
        ContentValues values = values(true);
        if (values.size() == 0) {
            return 0;
        }
        try {
            return LitePal.database(getClass()).update(getClass().getSimpleName(), values,
                    LitePal.clause(conditions), LitePal.arguments(conditions));
        } catch (SQLException e) {
            return 0;
        }
    }

    private ContentValues values(boolean changedOnly) {
        ContentValues values = new ContentValues();
        try {
            Object defaults = changedOnly ? getClass().getDeclaredConstructor().newInstance() : null;
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (changedOnly && fieldsToSetToDefault.contains(field.getName())) {
                    value = field.get(defaults);
                } else if (changedOnly && Objects.equals(value, field.get(defaults))) {
                    continue;
                }
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Date) {
                    values.put(field.getName(), ((Date) value).getTime());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
