/*
 * Holder whose point is always null; highlight starts null and is settable.
 */
package app.reader.state

import android.graphics.Point
import com.rentalio.customui.datamodel.HighlightVO

class HighlightPoint() {
    val point: Point? = null
    var highlight: HighlightVO? = null
}
