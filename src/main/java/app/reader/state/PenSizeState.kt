/*
 * Immutable holder for the selected pen size, as an unchecked integer.
 */
package app.reader.state

class PenSizeState(val selectedPenSize: Int)
