@file:JvmName("ActingUserRepositoryKt")

package de.cyreno.android.common.user.ui

import de.cyreno.android.api.models.UserInfo
import de.cyreno.android.common.user.ActingUser

/**
 * The current [UserInfo], or `null`, if none exists.
 */
internal val ActingUser.loggedInUserInfo: UserInfo?
    get() = userInfo
        .takeUnless { it.id.isNullOrEmpty() }
