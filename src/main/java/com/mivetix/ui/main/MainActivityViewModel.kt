/*
 * Holds the repository that MainActivity's bottom menu load uses and the resource-wrapped bottom
 * menu list that BottomMenuObserver watches.
 */
package com.mivetix.ui.main

import androidx.lifecycle.MutableLiveData
import com.mivetix.data.local.entity.BottomMenuEntity
import unnamed.AppConfigRepository
import unnamed.BaseViewModel
import unnamed.Resource

class MainActivityViewModel(val appConfigRepository: AppConfigRepository) : BaseViewModel() {
    val bottomMenuState = MutableLiveData<Resource<List<BottomMenuEntity>>>()
}
