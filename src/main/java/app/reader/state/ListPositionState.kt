/*
 * Immutable holder for one integer list position, with no range check.
 */
package app.reader.state

class ListPositionState(val position: Int)
