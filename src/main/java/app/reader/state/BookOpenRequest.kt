/*
 * Describes a book to open, either from book info or from a path, id and user token. Secondary
 * constructors fill the absent fields with fixed defaults, and only book and isJumpToBookInNative
 * are readable from outside.
 */
package app.reader.state

import com.rentalio.commons.sdkDatamodel.ClientBookInfoInterface

class BookOpenRequest(
    val book: ClientBookInfoInterface?,
    private val bookPath: String,
    private val bookId: Long,
    private val userToken: String,
    val isJumpToBookInNative: Boolean
) {

    constructor(book: ClientBookInfoInterface, isJumpToBookInNative: Boolean): this(book, "", 0L, "", isJumpToBookInNative)
    constructor(bookPath: String, bookId: Long, userToken: String): this(null, bookPath, bookId, userToken, false)

    constructor(bookPath: String, bookId: Long): this(null, bookPath, bookId, "", false)
}
