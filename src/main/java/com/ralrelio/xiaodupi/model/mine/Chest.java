/*
 * Parses a wardrobe chest response into category keys for a picker and a list of Clothes, and maps
 * category keys to drawable resources. The constructor reads nav for the categories and the
 * selected one, then result for the clothes. The drawable map is static and shared by every caller
 * of getTypePicker, and is rebuilt only when the boy-user flag differs from the one it was last
 * built for.
 */
package com.ralrelio.xiaodupi.model.mine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.R;

public class Chest implements Serializable {
    public List<String> typePickerList = new ArrayList<>();
    public List<Clothes> clothesList = new ArrayList<>();

    public String selected;
    public int typeSelected;
    private static HashMap<String, Integer> typePickerMap;



    /**
     * Flag the shared map was last built for; initTypePickerMap compares against it to decide
     * whether to rebuild.
     */
    private static boolean isBoyUser = false;

    public Chest(JSONObject jsonObject){
        JSONObject nav = jsonObject.optJSONObject("nav");
        this.selected = nav.optString("selected");
        JSONArray list = nav.optJSONArray("list");

        // Each nav entry is an object whose keys all become picker entries; typeSelected takes the
        // index of the object that holds the selected key.
        for(int i=0;i<list.length();i++){
            Iterator<String> iterator = list.optJSONObject(i).keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                typePickerList.add(key);
                if(key.equals(this.selected)){
                    typeSelected = i;
                }
            }
        }

        JSONArray result = jsonObject.optJSONArray("result");

        for(int i=0;i<result.length();i++){
            JSONObject data = result.optJSONObject(i);
            // A result item whose Clothes constructor throws is logged and skipped, so clothesList
            // can be shorter than result.
            try {
                Clothes clothes = new Clothes(data);
                this.clothesList.add(clothes);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }


    public static int getTypePicker(boolean isBoyUser,String type){
        initTypePickerMap(isBoyUser);
        // Returns -1 for any type not in the map.
        return typePickerMap.get(type)!=null?typePickerMap.get(type):-1;
    }

    private static void initTypePickerMap(boolean isBoyUser){
        if(typePickerMap==null){
            typePickerMap = new HashMap<>();
        }else if(Chest.isBoyUser == isBoyUser){
            return;
        }

        Chest.isBoyUser = isBoyUser;
        // Entries are overwritten in place on a flag change, so every key maps to the set for the
        // current flag; background and special use one drawable for both.
        typePickerMap.put("hair", isBoyUser ? R.drawable.umeng_socialize_sina_on : R.drawable.umeng_socialize_qq_off);
        typePickerMap.put("dress", isBoyUser ? R.drawable.librio_greedy_fountain : R.drawable.librio_deepbreath_fountain);
        typePickerMap.put("coat", isBoyUser ? R.drawable.umeng_socialize_titlebar : R.drawable.ic_camera);
        typePickerMap.put("bottom_cloth", isBoyUser ? R.drawable.librio_deepbreath_reborn : R.drawable.librio_teeth_reborn);
        typePickerMap.put("socks", isBoyUser ? R.drawable.librio_fingers_reborn : R.drawable.librio_smile_reborn);
        typePickerMap.put("shoes", isBoyUser ? R.drawable.librio_slap_reborn : R.drawable.chat_video_room_icon);
        typePickerMap.put("wing", isBoyUser ? R.drawable.ic_close : R.drawable.circle_story_recommend);
        typePickerMap.put("head_wear", isBoyUser ? R.drawable.librio_smile_fountain : R.drawable.librio_teeth_fountain);
        typePickerMap.put("decor", isBoyUser ? R.drawable.iv_decoration : R.drawable.uploadimage_bg);
        typePickerMap.put("expression", isBoyUser ? R.drawable.public_reward : R.drawable.circle_expression);
        typePickerMap.put("background", R.drawable.music_update_playlist_icon);
        typePickerMap.put("special", R.drawable.chat_music_room_icon);
    }
}
