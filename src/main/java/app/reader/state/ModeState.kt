/*
 * Immutable holder for one mode value, kept as a string.
 */
package app.reader.state

class ModeState(val mode: String)
