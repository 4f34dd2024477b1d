/*
 * Gson type token that keeps the String element type of List<String> for deserialization.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest

import com.google.gson.reflect.TypeToken

class SuitTagsType: TypeToken<List<String>>() {
}
