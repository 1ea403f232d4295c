/*
 * Wraps inflated layouts in typed holders whose views are looked up once, at construction.
 * bindLayout picks the holder by layout id, and BaseActivity stores the result as mViewBinding for
 * later casts.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mivetix.R

/**
 * View bindings over their layouts, as a binding generator makes them.
 */
class ActivityMainBinding(val root: View) {
    /**
     * A layout lacking one of these ids makes construction throw, since null lands in a non-null
     * property.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val fragmentContainer: FrameLayout = root.findViewById(R.id.fragment_container)
    val bottomNavigation: BottomNavigationView = root.findViewById(R.id.bottom_navigation)
}

class ActivityPdfViewerBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val pdfViewerPdfView: PDFView = root.findViewById(R.id.pdf_viewer_pdf_view)
}

class ItemInputCustomDialogBinding(val root: View) {
    val inputCustomNameInputLayout: TextInputLayout = root.findViewById(R.id.input_custom_name_input_layout)
    val inputCustomNameEdittext: TextInputEditText = root.findViewById(R.id.input_custom_name_edittext)

    companion object {
        // Inflated without a parent, so the view gets no layout params from a container.
        fun inflate(inflater: LayoutInflater) = ItemInputCustomDialogBinding(inflater.inflate(R.layout.item_input_custom_dialog, null))
    }
}

/**
 * The binding of an activity's layout, by layout id.
 */
fun bindLayout(layoutId: Int, root: View): Any = when (layoutId) {
    R.layout.activity_main -> ActivityMainBinding(root)
    // Any layout other than these two gets the bare root View, so casting mViewBinding to a
    // binding class throws for it.
    R.layout.activity_pdf_viewer -> ActivityPdfViewerBinding(root)
    else -> root
}
