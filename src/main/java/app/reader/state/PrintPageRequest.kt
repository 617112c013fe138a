/*
 * Pairs a view to print with the folio id it belongs to.
 */
package app.reader.state

import android.view.View

class PrintPageRequest(val printPageView: View, val folioid: String)
