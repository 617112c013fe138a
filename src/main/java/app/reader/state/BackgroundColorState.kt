/*
 * Holds an on flag; the background color string is private and unreadable outside.
 */
package app.reader.state

class BackgroundColorState(val on: Boolean, private val backgroundColor: String)
