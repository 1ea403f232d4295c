/*
 * Value types passed between the repository, the flows and the screens. Resource carries the
 * status of each load to LiveData observers, and the result classes wrap the lists that loads
 * emit.
 */
package unnamed

import com.mivetix.data.local.entity.PDFCategoryEntity
import com.mivetix.data.local.entity.PDFItemEntity

/**
 * The state of a load: its data on success, its message on error.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR }

    companion object {
        fun <T> success(data: T) = Resource(Status.SUCCESS, data, null)

        /**
         * data stays null, so observers must check status before reading data.
         */
        fun <T> error(message: String?) = Resource<T>(Status.ERROR, null, message)
    }
}

data class PdfCategoriesResult(val categories: List<PDFCategoryEntity>)

data class PdfItemsResult(val items: List<PDFItemEntity>)

data class PdfPageItem(val name: String, val path: String)

data class PdfPagesResult(val pages: List<PdfPageItem>)

data class PhoneBookCategory(val title: String, val entries: List<PhoneBookEntry>)

data class PhoneBookEntry(val name: String, val number: String)
