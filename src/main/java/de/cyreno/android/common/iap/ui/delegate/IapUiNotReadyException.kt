package de.cyreno.android.common.iap.ui.delegate

import de.tv.android.iap.IapException

/**
 * Exception that should be thrown by [IapUiDelegate] when the UI is in a state where it cannot be used.
 */
class IapUiNotReadyException : IapException()
