/*
 * Wraps a DragRectView privately, so nothing outside the class can read it.
 */
package app.reader.state

import com.rentalio.customui.views.DragRectView

class DrawViewState(private val drawView: DragRectView)
