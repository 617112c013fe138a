/*
 * Immutable holder for one spacing value, kept as a string.
 */
package app.reader.state

class SpaceState(val space: String)
