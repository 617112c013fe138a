/*
 * Pairs an annotation edit view with the isFromDoneButton flag, both immutable.
 */
package app.reader.state

import com.rentalio.customui.views.ScalableEditText

class AnnotationEditState(val annotationView: ScalableEditText, val isFromDoneButton: Boolean)
