package unnamed

/** The moments the app may ask for a review; each has its own asked flag in PreferencesRepository. */
enum class ReviewKind { START, TWO_DAYS, BLUETOOTH_SEARCH }
