package unnamed

/** The text typed in the map's search, handed to the map state (null when nothing is typed). */
class SearchQuery(@JvmField val text: String?)
