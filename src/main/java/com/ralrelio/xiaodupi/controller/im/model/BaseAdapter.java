package com.ralrelio.xiaodupi.controller.im.model;

import unnamed.JsonArray;
import unnamed.JsonElement;
import unnamed.JsonObject;
import unnamed.JsonPrimitive;

public class BaseAdapter {

    /**
     * A null element, or one that fails either check, gives "" rather than null.
     */
    public String getAsString(JsonElement ele){
        if(ele == null)
        {
            return "";
        }
        if(!ele.g())
        {
            return "";
        }
        JsonPrimitive p = ele.c();
        if(!p.q())
        {
            return "";
        }
        return p.m();
    }

    /**
     * A null element, or one that fails either check, gives 0, so a real 0 cannot be told apart
     * from a missing value.
     */
    public int getAsInt(JsonElement ele){
        if(ele == null)
        {
            return 0;
        }
        if(!ele.g())
        {
            return 0;
        }
        JsonPrimitive p = ele.c();
        if(!p.p())
        {
            return 0;
        }
        return p.j();
    }

    /**
     * Same fallback as getAsInt: 0 when the element is null or fails a check.
     */
    public long getAsLong(JsonElement ele){
        if(ele == null)
        {
            return 0;
        }
        if(!ele.g())
        {
            return 0;
        }
        JsonPrimitive p = ele.c();
        if(!p.p())
        {
            return 0;
        }
        return p.k();
    }

    /**
     * A null element, or one that fails either check, gives false.
     */
    public boolean getAsBoolean(JsonElement ele){
        if(ele == null)
        {
            return false;
        }
        if(!ele.g())
        {
            return false;
        }
        JsonPrimitive p = ele.c();
        if(!p.n())
        {
            return false;
        }
        return p.h();
    }

    /**
     * Returns a new empty array instead of null, so callers can iterate without a check.
     */
    public JsonArray getAsJsonArray(JsonElement ele){
        JsonArray ret = new JsonArray();
        if(ele == null)
        {
            return ret;
        }
        if(!ele.d())
        {
            return ret;
        }
        return  ele.a();
    }

    /**
     * Returns a new empty object instead of null when the element is null or fails the check.
     */
    public JsonObject getAsJsonObject(JsonElement ele){
        JsonObject ret = new JsonObject();
        if(ele == null)
        {
            return ret;
        }
        if(!ele.f())
        {
            return ret;
        }
        return ele.b();
    }

}
