/*
 * Immutable holder for a single on flag set at construction.
 */
package app.reader.state

class ActiveState(val on: Boolean)
