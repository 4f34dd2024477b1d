/*
 * Function value, visible only within this module, that creates a DialogChatPhotoBrowserBinding by
 * calling the binding's inflate with the given LayoutInflater.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser

import android.view.LayoutInflater

import unnamed.DialogChatPhotoBrowserBinding

internal val PhotoBrowserInflater: (LayoutInflater) -> DialogChatPhotoBrowserBinding = { inflater ->
    DialogChatPhotoBrowserBinding.inflate(inflater)
}
