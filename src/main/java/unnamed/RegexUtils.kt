package unnamed

/**
 * Returns the group with the given [name].
 *
 * @throws UnsupportedOperationException if the underlying match result doesn't support group names.
 */
@SinceKotlin("1.2")
public operator fun MatchResult.get(name: String): MatchGroup? =
    (groups as? MatchNamedGroupCollection ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform."))[name]
