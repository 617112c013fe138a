/*
 * Immutable holder for one integer exposed under the name currentItem.
 */
package app.reader.state

class CurrentIndexState(val currentItem: Int)
