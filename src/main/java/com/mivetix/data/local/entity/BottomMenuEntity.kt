package com.mivetix.data.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tab of the bottom menu: its screen ("pdf" or "phone_book") and its title's string id as text.
 */
@Parcelize
data class BottomMenuEntity(val screen: String, val resourceId: String) : Parcelable
