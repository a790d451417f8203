package de.cyreno.android.common.ui.activities

/**
 * Marks classes and members that belong to the exported redirect API, so that code shrinking keeps
 * them under their names.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
/**
 * BINARY retention keeps the mark in class files for shrinking rules, but it is not visible
 * through reflection at run time.
 */
@MustBeDocumented
annotation class CFExport
