package com.ralrelio.xiaodupi.model.photo.newPhoto

import unnamed.b31

/**
 * Holds a single url. Unlike the other models here it is not Parcelable, so it cannot be put in a
 * Bundle.
 */
data class ActivityUrlByTopicNameModel(
        @b31("url")
        val url: String
)
