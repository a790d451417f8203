/*
 * Maps Joda DateTime fields to a LONG column of epoch milliseconds; a null DateTime is written as
 * SQL null.
 */
package de.cyreno.android.common.data.db;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.DateTimeType;

import org.joda.time.DateTime;

public class DateTimePersister extends DateTimeType {
    public DateTimePersister() {
        super(SqlType.LONG, new Class[]{DateTime.class});
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object sqlArg) {
        DateTime dateTime = (DateTime) sqlArg;
        if (dateTime == null) {
            return null;
        } else {
            return dateTime.getMillis();
        }
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        // new DateTime(long) takes the default time zone, so the zone a value had when saved is
        // not restored.
        return new DateTime((long) sqlArg);
    }
}
