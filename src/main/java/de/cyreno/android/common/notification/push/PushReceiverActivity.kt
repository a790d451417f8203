/*
 * Trampoline for push taps: createIntent stores the real destination as a redirect target, and
 * onCreate chooses what to launch, passes it to navigate and finishes. As task root it starts the
 * app's launch intent (or AppStartActivity_) carrying the push extras. Otherwise it opens the
 * stored redirect, or the application's mainActivityClass when there is none.
 */
package de.cyreno.android.common.notification.push

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import de.cyreno.android.common.app.BaseApplication
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.ui.activities.AppStartActivity_
import de.cyreno.android.common.ui.activities.addRedirectTarget
import de.cyreno.android.common.ui.activities.getRedirect

class PushReceiverActivity : AppCompatActivity() {

    companion object {

        fun createIntent(context: Context, redirectIntent: Intent): Intent {
            return Intent(context, PushReceiverActivity::class.java).apply {
                addRedirectTarget(redirectIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As task root the app is started normally with the push extras; otherwise the redirect target is opened
        val intentToLaunch: Intent = if (isTaskRoot) {
            (packageManager.getLaunchIntentForPackage(packageName) ?: AppStartActivity_.intent(this).get()).apply {
                // Null extras become an empty Bundle, so putExtras always gets a value.
                putExtras(intent.extras ?: Bundle())
            }
        } else {
            intent.getRedirect(this)?.intent ?: Intent(this, (application as BaseApplication).mainActivityClass)
        }
        navigate(IntentNavigationTarget(intentToLaunch))
        // Finishing right after navigate removes this pass-through screen.
        finish()
    }
}
