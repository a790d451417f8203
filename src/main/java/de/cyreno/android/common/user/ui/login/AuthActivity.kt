/*
 * Sign-in screen that offers registration, a regular login and one button per SSO provider.
 * Registration and login open other activities. Login runs through an activity-result launcher, so
 * this screen can close itself when finishOnLogin is set. An SSO result is handled once the
 * activity is resumed: it loads the acting user's initial data off the main thread. On success it
 * tracks the provider's event, shows a greeting and finishes; on failure it shows the normalized
 * error in a snackbar.
 */
package de.cyreno.android.common.user.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import de.cyreno.android.common.R
import de.cyreno.android.common.api.connector.CFApi
import de.cyreno.android.common.app.ActivityResultTarget
import de.cyreno.android.common.app.BaseActivity
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.databinding.ActivityAuthBinding
import de.cyreno.android.common.helper.suspendFuture
import de.cyreno.android.common.paywall.AutoPaywallDisabled
import de.cyreno.android.common.tracking.sendEvent
import de.cyreno.android.common.ui.error.UIException
import de.cyreno.android.common.user.ActingUser
import de.tv.android.sso.SSOProvider
import de.tv.android.sso.SSOProvidersFactory
import de.tv.android.tracking.event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity
@AutoPaywallDisabled
open class AuthActivity : BaseActivity() {

    @Bean
    lateinit var api: CFApi

    @Bean
    lateinit var actingUser: ActingUser

    /**
     * Read from the launching intent. It is also passed on to LoginActivity, so both screens close
     * after a login.
     */
    @Extra
    @JvmField
    var finishOnLogin = false

    /**
     * Registered as a property initializer, before the activity starts. Any result code other than
     * RESULT_LOGGED_IN leaves this screen open.
     */
    private val loginActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == LoginActivity.RESULT_LOGGED_IN) {
            if (finishOnLogin) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityAuthBinding>(this, R.layout.activity_auth)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.btnRegister.setOnClickListener {
            navigate(IntentNavigationTarget(RegistrationActivity_.intent(this).get()))
        }
        binding.btnLogin.setOnClickListener {
            val intent = LoginActivity_.intent(this).finishOnLogin(finishOnLogin).get()
            navigate(ActivityResultTarget(loginActivityLauncher, intent))
        }

        val ssoProvidersFactory = SSOProvidersFactory()
        val ssoProviders: Iterable<SSOProvider> = ssoProvidersFactory.create(this, api.calls)
        ssoProviders.forEach { ssoProvider ->
            val loginButton = ssoProvider.createLoginButton(binding.loginButtonContainer, onLoginResult = { result ->
                onSSOProviderLogin(ssoProvider, result)
            })
            // Inserting at index 0 puts each new button first, so buttons appear in the reverse of
            // the providers' order.
            binding.loginButtonContainer.addView(loginButton, 0)
        }
    }

    private fun onSSOProviderLogin(provider: SSOProvider, result: Result<String>) {
        // Waits until the activity is resumed, so the toast, snackbar and finish never run while
        // it is paused or stopped.
        lifecycleScope.launchWhenResumed {
            // A failed SSO result passes straight to onFailure without loading any data.
            result
                .map { ssoData ->
                    withContext(Dispatchers.IO) {
                        // Blocks on the returned future on an IO thread until the initial data is
                        // loaded.
                        suspendFuture(actingUser.loadInitialData())
                    }
                }
                .onFailure { throwable ->
                    UIException.normalize(this@AuthActivity, throwable, throwable.message ?: throwable.toString()).message?.let {
                        showLoginError(it)
                    }
                }
                .onSuccess { userInfo ->
                    sendEvent(event(provider.loginTrackingEvent))
                    // The greeting reads screenName from actingUser, which the completed load has
                    // already filled.
                    Toast.makeText(this@AuthActivity, getString(R.string.login_successfull, actingUser.userInfo.screenName), Toast.LENGTH_LONG).show()
                    finish()
                }
        }
    }

    private fun showLoginError(errorMessage: String) {
        // Requires the layout to contain a view with id root; otherwise the non-null assertion
        // throws.
        Snackbar.make(findViewById<View>(R.id.root)!!, errorMessage, Snackbar.LENGTH_SHORT).show()
    }

}
