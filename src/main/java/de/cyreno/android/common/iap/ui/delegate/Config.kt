package de.cyreno.android.common.iap.ui.delegate

/**
 * Configuration for *in app purchase* UI elements's presented by [IapUiDelegate].
 */
interface Config {

    /**
     * Presents the progress of a purchase.
     */
    val purchasePresenter: ProgressPresenter

    /**
     * Called when the purchase was successfully processed.
     */
    val purchaseSuccessPresenter: EventPresenter

    /**
     * Synchronization listener that presents current synchronization state.
     */
    val syncPresenter: ProgressPresenter

    /**
     * Error listener that presents errors.
     */
    val errorPresenter: EventPresenter

    /**
     * Data class, so two configs with the same presenter instances compare equal.
     */
    private data class Impl(
        override val purchasePresenter: ProgressPresenter,
        override val purchaseSuccessPresenter: EventPresenter,
        override val syncPresenter: ProgressPresenter,
        override val errorPresenter: EventPresenter
    ) : Config

    /**
     * Each setter must be called once before build(); none of them has a default.
     */
    class Builder {

        private var purchasePresenter: ProgressPresenter? = null
        private var purchaseSuccessPresenter: EventPresenter? = null
        private var syncPresenter: ProgressPresenter? = null
        private var errorPresenter: EventPresenter? = null

        /**
         * Set the presenter that shows the progress of a purchase.
         */
        fun setPurchasePresenter(purchasePresenter: ProgressPresenter) {
            this.purchasePresenter = purchasePresenter
        }

        fun setPurchaseSuccessPresenter(purchaseSuccessPresenter: EventPresenter) {
            this.purchaseSuccessPresenter = purchaseSuccessPresenter
        }

        /**
         * Set synchronization listener that presents current synchronization state.
         */
        fun setSyncPresenter(syncPresenter: ProgressPresenter) {
            this.syncPresenter = syncPresenter
        }

        /**
         * Set error listener that presents errors.
         */
        fun setErrorPresenter(errorPresenter: EventPresenter) {
            this.errorPresenter = errorPresenter
        }

        /**
         * Return a new [Config] based on the parameters in the Builder.
         */
        fun build(): Config = Impl(
            requireNotNull(purchasePresenter),
            requireNotNull(purchaseSuccessPresenter),
            requireNotNull(syncPresenter),
            requireNotNull(errorPresenter)
        )

        /**
         * Return a new [Config] with default dialog presenters.
         */
        fun buildDialogConfig(): Config = apply {
            // Sets all four presenters to the dialog defaults, replacing any set earlier on this
            // builder.
            setPurchasePresenter(ProgressDialogPresenter())
            setPurchaseSuccessPresenter(AlertDialogPresenter())
            setSyncPresenter(ProgressDialogPresenter())
            setErrorPresenter(AlertDialogPresenter())
        }.build()
    }
}
