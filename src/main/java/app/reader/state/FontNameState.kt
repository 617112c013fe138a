/*
 * Holds one font name string, kept private and unreadable outside the class.
 */
package app.reader.state

class FontNameState(private val fontName: String)
