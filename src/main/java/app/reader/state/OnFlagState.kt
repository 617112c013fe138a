/*
 * Immutable holder for a single on flag set at construction.
 */
package app.reader.state

class OnFlagState(val on: Boolean)
