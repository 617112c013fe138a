/*
 * Immutable audio book details: URL, thumbnail, book id, online and audio flags, and nullable
 * chapters.
 */
package app.reader.state

import com.rentalio.bookreader.views.audiobook.model.HDAudioBookModel

class AudioBookState(
    val audioUrl: String,
    val isOnline: Boolean,
    val imageThumbnail: String,
    val bookId: Long,
    val isAudio: Boolean,
    val chapters: HDAudioBookModel?
)
