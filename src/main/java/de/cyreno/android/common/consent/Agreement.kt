package de.cyreno.android.common.consent

import android.content.Context
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import java.util.concurrent.CancellationException
import java8.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Check whether the user has accepted the given [AgreementType].
 *
 * @param context the containing [Context]
 * @param type the [AgreementType] to query
 * @return whether the user has accepted
 */
fun checkAgreement(context: Context, type: AgreementType) = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(type.prefKey, false)

/**
 * Stores the given accepted state for the [AgreementType], if the type is persistent.
 *
 * @param context the context containing the preferences
 * @param type the [AgreementType] to set
 * @param value the value to set
 */
fun setAgreement(context: Context, type: AgreementType, value: Boolean) {
    // Non-persistent types are never written, so checkAgreement keeps returning false for them and
    // the dialog asks again each time.
    if (type.persistent) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putBoolean(type.prefKey, value)
        }
    }
}

/**
 * Require the user to accept the given [AgreementType]s.
 *
 * The dialog will only be shown if the user hasn't previously agreed to the type yet, and explicits
 * the user's choice in any case.
 *
 * @param context the containing [Context]
 * @param fragmentManager the [androidx.fragment.app.FragmentManager] to manage showing the dialog
 * @param title the title to show in the dialog
 * @param types the [AgreementType]s to explicit in the dialog
 * @param callback lambda to get called with `true` on success (all agreements accepted) or false
 */
fun requireAgreement(context: Context, fragmentManager: FragmentManager, title: String, vararg types: AgreementType, callback: (Boolean) -> Unit) {
    // Only types not yet accepted are shown; when all are already accepted the callback gets true
    // at once and no dialog appears.
    types
            .filterNot { checkAgreement(context, it) }
            .takeIf { it.isNotEmpty() }
            ?.let {
                // Creating the dialog through newInstance keeps the title and types in the
                // arguments across recreation.
                with(AgreementDialog.newInstance(title, *it.toTypedArray())) {
                    show(fragmentManager, callback)
                }
            } ?: callback(true)
}

/**
 * Require the user to accept the given [AgreementType]s.
 *
 * The dialog will only be shown if the user hasn't previously agreed to the type yet, and explicits
 * the user's choice in any case.
 *
 * @param context the containing [Context]
 * @param fragmentManager the [androidx.fragment.app.FragmentManager] to manage showing the dialog
 * @param title the title to show in the dialog
 * @param types the [AgreementType]s to explicit in the dialog
 * @return true if the user agreed to all [types], false if the user refused and thus cancelled the process
 */
suspend fun requireAgreement(context: Context, fragmentManager: FragmentManager, title: String, types: Array<AgreementType>) = withContext(Dispatchers.Main) {
    // Switched to the main dispatcher because showing the fragment must happen on the main thread.
    // Cancelling the coroutine does not dismiss the dialog; the later resume is then ignored.
    suspendCancellableCoroutine<Boolean> { cont ->
        requireAgreement(context, fragmentManager, title, *types) { cont.resume(it) }
    }
}

/**
 * Java api for requiring agreements.
 *
 * The dialog will only be shown if the user hasn't previously agreed to the type yet, and explicits
 * the user's choice in any case.
 *
 * @param context the containing [Context]
 * @param fragmentManager the [androidx.fragment.app.FragmentManager] to manage showing the dialog
 * @param title the title to show in the dialog
 * @param types the [AgreementType]s to explicit in the dialog
 * @return a CompletableFuture completing on success (all agreements accepted), and will be reported
 * as an error if the user aborts the process.
 */
@JvmName("requireAgreement")
fun javaRequireAgreement(context: Context, fragmentManager: FragmentManager, title: String, vararg types: AgreementType) = CompletableFuture<Void>().also { cf ->
    requireAgreement(context, fragmentManager, title, *types) { success -> if (success) cf.complete(null) else cf.completeExceptionally(CancellationException()) }
}
