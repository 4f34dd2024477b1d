package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.app.Activity
import unnamed.ArticlePublishBinding
import unnamed.ri

class ActivityBindingInflater(private val activity: Activity) : () -> ri {
    /**
     * Each call inflates a new binding from the activity's layout inflater.
     */
    override fun invoke(): ri = ArticlePublishBinding.inflate(activity.layoutInflater)
}
