/*
 * Lets any Context reach the Repositories held by its Application.
 */
@file:JvmName("RepositoriesKt")

package de.cyreno.android.common.app

import android.content.Context

inline val Context.dataRepositories: Repositories
    get() {
        // Throws IllegalStateException when the Application does not implement
        // RepositoryApplication.
        check(applicationContext is RepositoryApplication) { "did not implement repositories on Application class" }
        return (applicationContext as RepositoryApplication).repositories
    }
