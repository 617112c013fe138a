/*
 * Holds text and background color strings plus an optional HighlightVO. Both secondary
 * constructors fix the text color at "#000000", and the HighlightVO form also leaves the
 * background empty.
 */
package app.reader.state

import com.rentalio.customui.datamodel.HighlightVO

class HighlightStyle(private val textColor: String, private val backgroundColor: String, val highlightVo: HighlightVO? = null) {
    constructor(backgroundColor: String): this("#000000", backgroundColor)
    constructor(highlightVo: HighlightVO): this("#000000", "", highlightVo)
}
