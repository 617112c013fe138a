/*
 * Wraps one ScalableEditText, exposed under the name annotationVO, immutably.
 */
package app.reader.state

import com.rentalio.customui.views.ScalableEditText

class AnnotationVOState(val annotationVO: ScalableEditText)
