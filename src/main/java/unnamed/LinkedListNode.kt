package unnamed

public val CONDITION_FALSE: Any = kg3("CONDITION_FALSE")

public val LIST_EMPTY: Any = kg3("LIST_EMPTY")

// Unwraps a removed marker to its node, otherwise treats the value itself as a node
@PublishedApi
internal fun Any.asNode(): ag3 {
  // A value that is neither a removed marker nor a node throws ClassCastException.
  return (this as? hg3)?.a ?: this as ag3
}
