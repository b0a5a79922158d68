package unnamed

/** A text shown as it is (the counterpart of ValueFormat, which names a string resource). */
data class PlainText(@JvmField val text: String)
