/*
 * Turns the bundled JSON menu and the on-disk PDF library into entity lists. Folders and files are
 * both sorted by name, so category ids and the flat page list keep a stable order between loads.
 */
package unnamed

import android.content.Context
import com.mivetix.data.local.entity.BottomMenuEntity
import com.mivetix.data.local.entity.PDFCategoryEntity
import com.mivetix.data.local.entity.PDFItemEntity
import java.io.File
import org.json.JSONArray

/**
 * Reads the bottom menu from the app's config (assets/app_config.json) and the PDF library from
 * getExternalFilesDir("pdf"): each sub-folder is a category, each *.pdf file in it an item.
 */
class AppConfigRepository(private val context: Context) {

    fun loadBottomMenu(): List<BottomMenuEntity> {
        // The asset must be a JSON array of objects with "title" and "screen" strings; getString
        // throws if either is missing.
        val entries = JSONArray(context.assets.open("app_config.json").bufferedReader().use { it.readText() })
        return (0 until entries.length()).map {
            val entry = entries.getJSONObject(it)
            // Looks the title up as a string resource name; getIdentifier gives 0 when no such
            // string exists.
            val titleId = context.resources.getIdentifier(entry.getString("title"), "string", context.packageName)
            BottomMenuEntity(entry.getString("screen"), titleId.toString())
        }
    }

    /**
     * Ids are positions in name order, so folders Forms and Manuals get 0 and 1.
     */
    fun loadPdfCategories() = PdfCategoriesResult(folders().mapIndexed { index, folder -> PDFCategoryEntity(index, folder.name, folder.absolutePath) })

    fun loadPdfItems(path: String) = PdfItemsResult(pdfFiles(File(path)).map { PDFItemEntity(it.name, it.absolutePath) })

    fun loadPdfPages() = PdfPagesResult(folders().flatMap(::pdfFiles).map { PdfPageItem(it.name, it.absolutePath) })

    /**
     * A missing external directory or a failed listing gives an empty list, not an error.
     */
    private fun folders() = context.getExternalFilesDir("pdf")?.listFiles(File::isDirectory).orEmpty().sortedBy { it.name }

    private fun pdfFiles(folder: File) = folder.listFiles { file -> file.isFile && file.extension.equals("pdf", true) }.orEmpty().sortedBy { it.name }
}
