/*
 * Immutable holder for one integer current item, with no range check.
 */
package app.reader.state

class CurrentItemState(val currentItem: Int)
