package de.tv.android.data.database

/**
 * Listed in the database's TypeConverters, so Room must be able to use it as declared.
 */
class IntStringMapConverter
