/*
 * Immutable holder for one margin value, kept as a string.
 */
package app.reader.state

class MarginState(val margin: String)
