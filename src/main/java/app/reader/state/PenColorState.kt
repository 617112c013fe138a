/*
 * Immutable holder for the selected pen color, kept as a string.
 */
package app.reader.state

class PenColorState(val selectedPenColor: String)
