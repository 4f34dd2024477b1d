package com.ralrelio.xiaodupi.controller.main.mine.chest

import unnamed.x31

/**
 * This type is used only for its type, which is passed to fromJson for suit tags.
 */
class SuitTagsType: x31<List<String>>() {
}
