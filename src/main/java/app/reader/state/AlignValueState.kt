/*
 * Immutable holder for one alignment value kept as a string.
 */
package app.reader.state

class AlignValueState(val alignValue: String)
