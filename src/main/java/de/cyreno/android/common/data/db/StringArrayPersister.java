/*
 * Stores String[] fields as JSON text in a LONG_STRING column. It uses the JsonUtil_ instance for
 * the application context to stringify on write and to parse on read, so that context must be
 * available whenever rows are mapped.
 */
package de.cyreno.android.common.data.db;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.helper.JsonUtil_;

import java.sql.SQLException;

public class StringArrayPersister extends BaseDataType {
    public StringArrayPersister() {
        super(SqlType.LONG_STRING, new Class[]{String[].class});
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        // The column is fetched as a raw string; JSON parsing happens later in sqlArgToJava.
        return results.getString(columnPos);
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        String[] javaArray = (String[]) javaObject;
        return JsonUtil_.getInstance_(BaseApplication.getAppContext()).stringify(javaArray);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        String[] strings = JsonUtil_.getInstance_(BaseApplication.getAppContext()).parseJsonObject((String) sqlArg, String[].class);
        // A null parse result becomes an empty array, so reading this field yields a non-null
        // array.
        if (strings == null) {
            return new String[]{};
        }
        return strings;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        // Column default text is passed through unparsed.
        return defaultStr;
    }
}
