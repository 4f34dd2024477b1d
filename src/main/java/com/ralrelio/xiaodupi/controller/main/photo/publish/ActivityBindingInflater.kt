/*
 * Each invocation inflates a new article-publish view binding through the held activity's layout
 * inflater.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.app.Activity
import unnamed.ArticlePublishBinding
import androidx.viewbinding.ViewBinding

class ActivityBindingInflater(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding = ArticlePublishBinding.inflate(activity.layoutInflater)
}
