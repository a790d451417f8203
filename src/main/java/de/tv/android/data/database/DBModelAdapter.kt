/*
 * Two-way mapping contract between a model type and its stored database type.
 */
package de.tv.android.data.database

interface DBModelAdapter<ModelClass, DBClass> {
    fun fromModel(model: ModelClass): DBClass
    fun toModel(dbClass: DBClass): ModelClass
}
