package com.mivetix.data.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One PDF file of the library, by name and absolute path.
 */
@Parcelize
data class PDFItemEntity(val name: String, val path: String) : Parcelable
