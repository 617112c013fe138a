/*
 * Holds a page mode string, kept private and unreadable outside the class.
 */
package app.reader.state

class PageModeState(private val pageMode: String)
