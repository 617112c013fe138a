/*
 * Pairs a nullable print icon view with its watermark text string.
 */
package app.reader.state

import com.rentalio.customui.printPage.PrintPageIconView

class PrintWatermark(val printView: PrintPageIconView?, val watermarktext: String)
