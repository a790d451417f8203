/*
 * Marks an Application that supplies the Repositories read through dataRepositories.
 */
package de.cyreno.android.common.app

interface RepositoryApplication {
    val repositories: Repositories
}
