/*
 * Immutable holder for one integer, exposed as currentItem despite the page name.
 */
package app.reader.state

class CurrentPageState(val currentItem: Int)
