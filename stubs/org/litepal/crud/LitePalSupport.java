// Stand-in for LitePal (org.litepal), which no registry serves: the base of the app's beans, which
// saves and updates their rows.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Objects;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The row's id once the bean was saved or read; 0 for a new bean. */
    private long storedId;

    public void setStoredId(long id) {
        storedId = id;
    }

    /** Inserts the bean; false when the database refuses the row. */
    public boolean save() {
        long id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values(false));
        if (id == -1) {
            return false;
        }
        storedId = id;
        return true;
    }

    /**
     * Updates the rows that match and returns how many: every column of a bean that is stored,
     * only the columns that differ from a new bean's for one that is not. A refused update changes
     * nothing and returns 0.
     */
    public int updateAll(String... conditions) {
        ContentValues values = values(storedId == 0);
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
                if (changedOnly && Objects.equals(value, field.get(defaults))) {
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
