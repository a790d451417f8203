/*
 * Hosts preference screens in one container. On first creation it shows the fragment class named
 * by rootFragment, or RootPreferencesFragment when that is null or cannot be instantiated. When a
 * preference that names a fragment class is tapped, the callback builds that fragment with the
 * preference's extras as its arguments and swaps it in on the back stack. All swaps go through
 * replaceFragment.
 */
package de.cyreno.android.common.user.ui.preferences

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import de.cyreno.android.common.R
import de.cyreno.android.common.app.BaseActivity
import de.cyreno.android.common.paywall.AutoPaywallDisabled

@AutoPaywallDisabled
open class PreferencesActivity : BaseActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Fully qualified class name of the first screen. It is read only in onCreate, so it must be
     * set before onCreate runs.
     */
    @JvmField
    var rootFragment: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences)
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the shown fragments itself; replacing again
        // would discard that restored state.
        if (savedInstanceState != null) return

        try {
            if(rootFragment != null) {
                val fragment = supportFragmentManager.fragmentFactory.instantiate(
                    classLoader,
                    rootFragment!!
                )
                replaceFragment(fragment)
                return
            }
        } catch (t: Exception) {}

        // Reached when rootFragment is null or when instantiating it threw, because that exception
        // is swallowed.
        replaceFragment(RootPreferencesFragment())
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        val args = pref.extras
        val fragmentName = pref.fragment
        if (fragmentName != null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(
                    classLoader,
                    fragmentName
            )
            if (fragment != null) {
                fragment.arguments = args
                fragment.setTargetFragment(caller, 0)
                replaceFragment(fragment) {
                    // Only screens opened from a preference go on the back stack, so Back returns
                    // to the screen that opened them.
                    it.addToBackStack(null)
                }
                return true
            }
        }
        return false
    }

    private fun replaceFragment(fragment: Fragment, transactionHandler: (FragmentTransaction) -> Unit = {}) {
        // Replace the existing Fragment with the new Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        // The handler runs after replace and before commit, so anything it adds, such as
        // addToBackStack, is part of the same transaction.
        transactionHandler(transaction)
        transaction.commit()
    }

}
