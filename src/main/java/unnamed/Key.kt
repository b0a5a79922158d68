package unnamed

/** The result PurchaseManager.buildAcknowledgeResult hands to the purchase listeners. */
class Key(val kind: Int, val flag: Boolean)
