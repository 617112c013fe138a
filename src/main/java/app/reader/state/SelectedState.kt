/*
 * Immutable holder for a single selected flag, exposed as on.
 */
package app.reader.state

class SelectedState(val on: Boolean)
