/*
 * Immutable holder for one visibility flag set at construction.
 */
package app.reader.state

class VisibleState(val isVisible: Boolean)
