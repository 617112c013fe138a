/*
 * Immutable holder for one integer font size, with no range check.
 */
package app.reader.state

class FontSizeState(val fontSize: Int)
