package de.cyreno.android.api.models

/**
 * Marks a model class that code shrinking must keep as it is, because Jackson fills it by
 * reflection. hasCreator also keeps its Parcelable CREATOR.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepModel(val hasCreator: Boolean = false)
