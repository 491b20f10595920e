package pellevan.saykit

/**
 * Called when the catalogue opened by NonPublic.SayCatalogue.show is shown, with the place the catalogue reports.
 */
fun interface SayKitSayCatalogShownCallback {
    /**
     * The place is non-null and is passed on as the catalogue reports it.
     */
    fun invoke(place: String)
}
