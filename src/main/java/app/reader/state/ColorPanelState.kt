/*
 * Holds an on flag; the background color string stays private to the class.
 */
package app.reader.state

class ColorPanelState(val on: Boolean, private val backgroundColor: String)
