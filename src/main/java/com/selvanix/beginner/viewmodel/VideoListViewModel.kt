/*
 * Subclasses BaseViewModel and overrides its clearLogin hook to call repository.loadVideoList().
 * The four holders are MutableLiveData for string and video-list responses, and each is built
 * lazily on first access.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.VideoInfo

class VideoListViewModel: BaseViewModel() {

    private val firstResult : MutableLiveData<Resp<String>> by lazy { MutableLiveData<Resp<String>>() }
    private val videoListResult : MutableLiveData<Resp<List<VideoInfo>>> by lazy { MutableLiveData<Resp<List<VideoInfo>>>() }
    private val secondResult : MutableLiveData<Resp<String>> by lazy { MutableLiveData<Resp<String>>() }
    private val thirdResult : MutableLiveData<Resp<String>> by lazy { MutableLiveData<Resp<String>>() }


    override fun clearLogin() {
        repository.loadVideoList()
    }

}
