/*
 * Helpers shared by the Robolectric tests. launchMain starts the activity and idle() lets
 * background loads post to the main looper. listRows and clickRow read and tap the activity's list
 * by row text. libraryPdf writes PDFBox documents into the app's external pdf folder. Anything
 * that starts a load needs idle() before its rows are read.
 */
package com.mivetix

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import com.mivetix.ui.main.MainActivity
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until the loads on AppDispatchers.background have posted their results. */
fun idle() {
    // Twenty rounds of a 10 ms sleep and a looper drain give other threads at least 200 ms in all,
    // and results posted later are not run by this call.
    repeat(20) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Starts MainActivity as the launcher does. */
fun launchMain(): ActivityController<MainActivity> {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    // setup() drives the activity through create, start and resume, and idle() then lets the first
    // tab's load land.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
}

/** The rows of the list that the activity shows. */
fun MainActivity.listRows(): List<String> {
    val list = findViewById<ListView>(R.id.list)
    return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
}

fun clickRow(activity: MainActivity, row: String) {
    val list = activity.findViewById<ListView>(R.id.list)
    // indexOf gives the first matching row, or -1 when none matches.
    val position = activity.listRows().indexOf(row)
    list.performItemClick(null, position, position.toLong())
    idle()
}

/** A PDF of the given pages in the app's library folder, encrypted when a password is given. */
fun libraryPdf(folder: String, name: String, pages: Int, password: String? = null): File {
    // FileProvider keeps its roots across tests, and each test has its own files folder
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    val file = File(RuntimeEnvironment.getApplication().getExternalFilesDir("pdf"), "$folder/$name")
    file.parentFile!!.mkdirs()
    PDDocument().use { document ->
        repeat(pages) { document.addPage(PDPage()) }
        if (password != null) {
            // The owner password is fixed, and AccessPermission() grants every permission, so only
            // the user password is needed to open the file.
            document.protect(StandardProtectionPolicy("owner", password, AccessPermission()).apply { encryptionKeyLength = 128 })
        }
        document.save(file)
    }
    return file
}
