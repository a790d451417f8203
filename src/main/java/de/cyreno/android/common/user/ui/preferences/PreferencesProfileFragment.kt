/*
 * Runs the user profile settings screen: it inflates the profile preference XML, binds five
 * preferences and shows or hides them by login and SSO state. That state is read again whenever a
 * user-data event arrives between onStart and onStop. Email and password preferences open custom
 * dialogs, and all others use the default dialog. Tapping the avatar checks permissions, opens the
 * image chooser, then decodes the picked image at reduced size, re-encodes it as PNG and uploads
 * it. The shared progressDialog field is shown before decoding and dismissed when the upload
 * completes or any step fails.
 */
package de.cyreno.android.common.user.ui.preferences

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Bitmap.createScaledBitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import de.cyreno.android.api.models.UserInfo
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.helper.Futures
import de.cyreno.android.common.tracking.createScreenViewEvent
import de.cyreno.android.common.tracking.sendEvent
import de.cyreno.android.common.ui.dialogs.ProgressDialog
import de.cyreno.android.common.ui.util.DimensionConverter.dpToPx
import de.cyreno.android.common.user.ActingUser
import de.cyreno.android.common.user.ActingUser.UserDataChangedEvent
import de.cyreno.android.common.user.ActingUser_
import de.cyreno.android.common.user.ui.login.AuthActivity_
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.EasyImage.Callbacks
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.reflect.KClass

/**
 * Preference Activity Fragment for user profile page
 */
@Keep
class PreferencesProfileFragment : PreferenceFragmentCompat() {
  /**
   * Keyed by the exact runtime class, so a subclass of either preference finds no entry and falls
   * back to the default dialog.
   */
  private val customDialogPreferences: Map<KClass<out DialogPreference>, (String) -> PreferenceDialogFragmentCompat> = mapOf(
    EmailPreference::class to {key: String -> EmailPreferenceDialogFragment.newInstance(key) },
    PasswordPreference::class to {key: String -> PasswordPreferenceDialogFragment.newInstance(key) }
  )

  /**
   * Assigned in onCreatePreferences, which must run before any listener, event or activity result
   * touches these fields.
   */
  private lateinit var easyImage: EasyImage
  private lateinit var actingUser: ActingUser

  private lateinit var prefProfileAvatar: Preference
  private lateinit var prefProfileName: EditTextPreference
  private lateinit var prefProfileMail: EmailPreference
  private lateinit var prefProfilePassword: Preference
  private lateinit var prefProfileLogin: Preference

  /**
   * Set only when a picked image starts decoding. It stays null if no image was picked, so every
   * dismiss call is null-safe.
   */
  private var progressDialog: Dialog? = null

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    // Must be assigned before updatePreferencesBasedOnUserState at the end of this method reads
    // it.
    actingUser = ActingUser_.getInstance_(requireActivity())
    easyImage = EasyImage.Builder(requireActivity())
        .setChooserTitle(getString(R.string.title_settings_avatar_choose))
        .allowMultiple(false)
        .build()
    setPreferencesFromResource(R.xml.preferences_profile, rootKey)
    // The !! throws if the XML lacks any of these keys, so the resource and these string keys must
    // stay in step.
    prefProfileAvatar = findPreference(getString(R.string.prefProfileAvatar))!!
    prefProfileName = findPreference(getString(R.string.prefProfileName))!!
    prefProfileMail = findPreference(getString(R.string.prefProfileMail))!!
    prefProfilePassword = findPreference(getString(R.string.prefProfilePassword))!!
    prefProfileLogin = findPreference(getString(R.string.prefProfileLogin))!!

    prefProfileAvatar.onPreferenceClickListener = Preference.OnPreferenceClickListener { onAvatarClicked() }
    // Returning true accepts the value, so a blank entry is still stored by the preference and
    // only the summary shows the old name.
    prefProfileName.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue -> onNameChanged(newValue as String) }
    prefProfileLogin.onPreferenceClickListener = Preference.OnPreferenceClickListener { onLoginClicked() }

    updatePreferencesBasedOnUserState()
  }

  override fun onStart() {
    super.onStart()
    // Registered only while started, so onEvent refreshes the screen only while it is visible.
    ActingUser.EVENT_BUS.register(this)

    createScreenViewEvent(this)?.let(::sendEvent)
  }

  override fun onStop() {
    super.onStop()
    ActingUser.EVENT_BUS.unregister(this)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Code 1 matches the request in onAvatarClicked, and an empty result from a cancelled request
    // is ignored. The chooser reopens only if every requested permission was granted; a partial
    // grant does nothing.
    if (requestCode == 1 && grantResults.isNotEmpty()) {
      if (grantResults.all { it == PERMISSION_GRANTED }) {
        onAvatarClicked()
      }
    }
  }

  override fun onDisplayPreferenceDialog(preference: Preference) {
    customDialogPreferences[preference::class]?.let {
      val dialog = it(preference.key)
      // The target fragment lets the dialog reach back to this fragment's preferences.
      dialog.setTargetFragment(this, 0)
      dialog.show(parentFragmentManager, dialog::class.qualifiedName)
    } ?: run {
      super.onDisplayPreferenceDialog(preference)
    }
  }

  private fun onNameChanged(screenName: String): Boolean {
    if (screenName.isBlank()) {
      prefProfileName.summary = actingUser.userInfo.screenName
    }
    else {
      actingUser.updateScreenName(screenName)
      prefProfileName.summary = screenName
    }
    return true
  }

  private fun onAvatarClicked(): Boolean {
    // Only the missing permissions are requested. For example, if storage is granted but the
    // camera is not, only CAMERA is asked for.
    val permissions = listOf(WRITE_EXTERNAL_STORAGE, CAMERA).filter { checkSelfPermission(requireActivity(), it) != PERMISSION_GRANTED }
    if (permissions.isEmpty()) {
      easyImage.openChooser(this)
    }
    else {
      // Asked by the fragment, so the answer comes back to its onRequestPermissionsResult.
      requestPermissions(permissions.toTypedArray(), 1)
    }
    return true
  }

  private fun onLoginClicked(): Boolean {
    // Returning false when already logged in leaves the click to the default preference handling.
    if (!actingUser.isLoggedIn) {
      requireActivity().navigate(IntentNavigationTarget(AuthActivity_.intent(requireActivity()).get()))
      return true
    }
    return false
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // EasyImage decides whether this result belongs to its chooser and reports back through these
    // callbacks.
    easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : Callbacks {
      override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
        if (imageFiles.isNotEmpty()) {
          // Shown before the synchronous decode, so a slow decode keeps the wait dialog on screen.
          progressDialog = ProgressDialog.show(requireActivity(), R.string.generic_wait)
          decodeNewAvatar(imageFiles[0].file)
        }
      }

      override fun onImagePickerError(throwable: Throwable, source: MediaSource) {
        onAvatarUploadFailed(throwable)
      }

      override fun onCanceled(source: MediaSource) {}
    })
  }

  protected fun decodeNewAvatar(image: File) {
    val options = BitmapFactory.Options()
    // Reads only the dimensions without allocating pixels. On failure the outputs are -1, the loop
    // below never runs and the scale stays 1.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(image.absolutePath, options)
    var imageOrgW = options.outWidth
    var imageOrgH = options.outHeight

    var scale = 1
    // Halves while both halved sides stay at least 64. For example, 1000x800 becomes 500x400, then
    // 250x200, then 125x100, giving scale 8. It stops there because 62 is below 64.
    while (imageOrgW / 2 >= 64 && imageOrgH / 2 >= 64) {
      scale *= 2
      imageOrgW /= 2
      imageOrgH /= 2
    }

    val decodeOptions = BitmapFactory.Options()
    decodeOptions.inSampleSize = scale
    val bitmap = BitmapFactory.decodeFile(image.absolutePath, decodeOptions)
    // Null when the file is not a decodable image; the file name becomes the error message.
    if (bitmap == null) {
      onAvatarUploadFailed(IllegalArgumentException(image.name))
      return
    }

    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

    // The completion runs on the UI executor, so dismissing the dialog and showing the error toast
    // happen on the main thread.
    actingUser.updateAvatar("image/png", baos.toByteArray()).whenCompleteAsync({ _: UserInfo?, throwable: Throwable? ->
        progressDialog?.dismiss()
        throwable?.let(this::onAvatarUploadFailed)
      }, { runnable: Runnable -> Futures.uiExecutor(runnable) }
    )
  }

  protected fun onAvatarUploadFailed(throwable: Throwable) {
    progressDialog?.dismiss()
    // The fragment may be detached when a late failure arrives. The dialog is still dismissed, but
    // the toast is skipped.
    val activity = activity ?: return
    Toast.makeText(activity, activity.getString(R.string.error_avatar_change, throwable.message), Toast.LENGTH_LONG).show()
  }

  /**
   * Delivered on the main thread, so the preferences can be changed directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(@Suppress("UNUSED_PARAMETER") event: UserDataChangedEvent) {
    updatePreferencesBasedOnUserState()
  }

  private fun updatePreferencesBasedOnUserState() {
    // The login entry and the name are shown in exactly opposite cases.
    prefProfileLogin.isVisible = !actingUser.isLoggedIn
    prefProfileName.isVisible = actingUser.isLoggedIn
    prefProfileName.summary = actingUser.userInfo.screenName

    // With SSO, password and email are hidden even when logged in, and the email summary is
    // cleared.
    prefProfilePassword.isVisible = actingUser.isLoggedIn && !actingUser.userInfo.isSsoEnabled
    prefProfileMail.isVisible = actingUser.isLoggedIn && !actingUser.userInfo.isSsoEnabled
    prefProfileMail.isEnabled = !actingUser.userInfo.isSsoEnabled

    prefProfileMail.summary = if (!actingUser.userInfo.isSsoEnabled) actingUser.userInfo.email else null

    prefProfileAvatar.isVisible = actingUser.isLoggedIn
    if (actingUser.userInfo.avatar != null) {
      // Loads asynchronously. The callback checks activity because the fragment may have detached
      // before the image arrives.
      ImageLoader.getInstance().loadImage(actingUser.userInfo.avatar, object : SimpleImageLoadingListener() {
        override fun onLoadingComplete(imageUri: String, view: View?, loadedImage: Bitmap?) {
          if (loadedImage != null && activity != null) {
            // Scales to a 48dp square and rounds its corners with a 5dp radius.
            val avatarSize = dpToPx(48)
            val scaledBitmap = createScaledBitmap(loadedImage, avatarSize, avatarSize, true)
            val circularBitmap = RoundedBitmapDrawableFactory.create(resources, scaledBitmap)
            circularBitmap.cornerRadius = dpToPx(5).toFloat()
            prefProfileAvatar.icon = circularBitmap
          }
        }
      })
    }
    else {
      // Clears any icon left over from an earlier user whose data had an avatar.
      prefProfileAvatar.icon = null
    }
  }
}
