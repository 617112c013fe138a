/*
 * Immutable holder for a single non-null HighlightVO object, set once.
 */
package app.reader.state

import com.rentalio.customui.datamodel.HighlightVO

class HighlightHolder(val highlightObj: HighlightVO)
