/*
 * Immutable holder for the time-left text, kept as a string.
 */
package app.reader.state

class TimeLeftState(val mTimeLeftShowing: String)
