package com.mivetix.data.local.entity

/**
 * One folder of the PDF library; id is its place in the library's list.
 */
data class PDFCategoryEntity(val id: Int, val name: String, val path: String)
