/*
 * Gives Gson the nested map type it needs to parse the stored JSON.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ShopClickTimeTypeToken : TypeToken<HashMap<String, HashMap<String, Long>>>() //用来记录每个类型和子类型的最后点击时间。
