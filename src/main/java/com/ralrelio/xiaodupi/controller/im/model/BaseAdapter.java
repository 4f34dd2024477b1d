/*
 * Provides lenient readers for Gson JsonElement values that return a neutral default instead of
 * throwing when a field is missing or has an unexpected type. Each scalar reader checks for null,
 * then for a primitive, then for the exact primitive kind before converting. The array and object
 * readers return the element itself when it has the right shape and a new empty container
 * otherwise, so callers can iterate or look up keys without null checks.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class BaseAdapter {

    /**
     * A numeric or boolean primitive is not converted: a JSON 12 yields "" here, not "12".
     */
    public String getAsString(JsonElement ele){
        if(ele == null)
        {
            return "";
        }
        if(!ele.isJsonPrimitive())
        {
            return "";
        }
        JsonPrimitive p = ele.getAsJsonPrimitive();
        if(!p.isString())
        {
            return "";
        }
        return p.getAsString();
    }

    /**
     * Only JSON numbers are accepted; a quoted "12" is a string primitive and yields 0.
     */
    public int getAsInt(JsonElement ele){
        if(ele == null)
        {
            return 0;
        }
        if(!ele.isJsonPrimitive())
        {
            return 0;
        }
        JsonPrimitive p = ele.getAsJsonPrimitive();
        if(!p.isNumber())
        {
            return 0;
        }
        return p.getAsInt();
    }

    /**
     * Same checks as getAsInt but reads the number as a long, for values such as ids or timestamps
     * that can exceed the int range.
     */
    public long getAsLong(JsonElement ele){
        if(ele == null)
        {
            return 0;
        }
        if(!ele.isJsonPrimitive())
        {
            return 0;
        }
        JsonPrimitive p = ele.getAsJsonPrimitive();
        if(!p.isNumber())
        {
            return 0;
        }
        return p.getAsLong();
    }

    /**
     * Only real JSON booleans count; the string "true" returns false.
     */
    public boolean getAsBoolean(JsonElement ele){
        if(ele == null)
        {
            return false;
        }
        if(!ele.isJsonPrimitive())
        {
            return false;
        }
        JsonPrimitive p = ele.getAsJsonPrimitive();
        if(!p.isBoolean())
        {
            return false;
        }
        return p.getAsBoolean();
    }

    /**
     * The empty array is built before the checks, so a missing or non-array element gives a fresh
     * empty JsonArray rather than null.
     */
    public JsonArray getAsJsonArray(JsonElement ele){
        JsonArray ret = new JsonArray();
        if(ele == null)
        {
            return ret;
        }
        if(!ele.isJsonArray())
        {
            return ret;
        }
        return  ele.getAsJsonArray();
    }

    /**
     * Mirrors getAsJsonArray: anything other than a JSON object yields a new empty JsonObject, so
     * lookups on it simply return null.
     */
    public JsonObject getAsJsonObject(JsonElement ele){
        JsonObject ret = new JsonObject();
        if(ele == null)
        {
            return ret;
        }
        if(!ele.isJsonObject())
        {
            return ret;
        }
        return ele.getAsJsonObject();
    }

}
