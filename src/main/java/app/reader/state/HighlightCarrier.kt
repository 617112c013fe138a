/*
 * Immutable carrier for a single non-null HighlightVO set at construction.
 */
package app.reader.state

import com.rentalio.customui.datamodel.HighlightVO

class HighlightCarrier(val highlightObj: HighlightVO)
