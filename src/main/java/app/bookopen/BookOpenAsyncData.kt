/*
 * Bundles what opening a book needs: context, page listener, fixed EPUB web view, path, viewport
 * size and a result string. The viewport sizes and result can be reassigned, while the private
 * initial fields keep the values first passed in.
 */
package app.bookopen

import android.content.Context
import app.reader.listener.PageListener
import com.rentalio.epubreader.fixedepubreader.Views.FixedEpubWebView

data class BookOpenAsyncData(
    val context: Context,
    val pageListener: PageListener,
    val fixedEpubWebView: FixedEpubWebView,
    val path: String,
    var mviewportHeight: Float,
    var mviewportWidth: Float,
    var result: String
) {
    // Copies of the values as first passed to the constructor.
    private val initialContext: Context = context
    /**
     * Because these are declared in the body, equals, hashCode, toString and copy ignore them; a
     * copy takes its initial values from the copied fields.
     */
    private val initialPageListener: PageListener = pageListener
    private val initialFixedEpubWebView: FixedEpubWebView = fixedEpubWebView
    private val initialPath: String = path
    private var initialMviewportHeight: Float = mviewportHeight
    private var initialMviewportWidth: Float = mviewportWidth
    private var initialResult: String = result
}
