/*
 * Loads the current user's custom emoticons from default SharedPreferences, where they are stored
 * as one JSON string keyed by "CustomData" plus the user id. getDataList parses that string,
 * optionally drops entries flagged illegal in teenager mode, sorts the rest and keeps the result
 * in a static field. The other list methods are wrappers that fix the filter flag or append two
 * built-in entries. A lazily created singleton also hands out a cached preferences editor.
 */
package com.ralrelio.xiaodupi.model.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.DrawableLoader;
import unnamed.JsonUtils;
import unnamed.UserInfoManager;

public class CustomExpression {
    private static CustomExpression instance;
    private ArrayList<CustomEmoticonEntity> emoticonEntities;
    /**
     * Holds the same list object returned by the last getDataList call that found a user id, so
     * later changes to that list, such as the defaults appended by getDataListContansDefault, show
     * up here too.
     */
    private static ArrayList<CustomEmoticonEntity> emoticonPreviewEntities;
    private SharedPreferences.Editor editor;

    private CustomExpression() {
    }

    public CustomExpression(ArrayList<CustomEmoticonEntity> emoticonEntities) {
        this.emoticonEntities = emoticonEntities;
    }

    public static ArrayList<CustomEmoticonEntity> getDataList(Context context) {
        return getDataList(context, false);
    }

    public static ArrayList<CustomEmoticonEntity> getDataList(Context context, boolean filterForbidden) {
        boolean isForbiden = false;
        UserInfoManager userManager = UserInfoManager.instance;
        String userId = userManager.getUserId();
        // With no logged-in user, the method returns a fresh empty list and leaves
        // emoticonPreviewEntities unchanged.
        if (TextUtils.isEmpty(userId)) {
            return new ArrayList<>();
        }
        String spKey = "CustomData" + userId;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String spValue = sp.getString(spKey, "");
        ArrayList<CustomEmoticonEntity> customEmoticonEntities;
        boolean isTeenager = userManager.isTeenagerMode();
        if (spValue.equals("")) {
            customEmoticonEntities = new ArrayList<>();
        } else {
            // The stored JSON is read as a serialized CustomExpression whose emoticonEntities
            // field holds the saved list.
            CustomExpression customExpression = JsonUtils.getInstance().fromJson(spValue, CustomExpression.class);
            if (customExpression.emoticonEntities.size() == 0) {
                customEmoticonEntities = new ArrayList<>();
            } else {
                customEmoticonEntities = new ArrayList<>();
                for (CustomEmoticonEntity emoticonEntity : customExpression.emoticonEntities) {
                    // An entry is skipped only when filtering is requested, teenager mode is on
                    // and its illegalStatus is above 0.
                    if (filterForbidden && isTeenager && emoticonEntity.getIllegalStatus() > 0){
                        continue;
                    }
                    // insert sorted by weight, then id, both descending
                    isForbiden = false;
                    // isForbiden records whether the entity was already inserted inside the list.
                    // For example, weight/id pairs 5/1, 9/2 and 5/3 arriving in that order give
                    // [9/2, 5/1] and then [9/2, 5/3, 5/1]; an exact tie on both keys is placed
                    // after the earlier entry.
                    for (int i = 0; i < customEmoticonEntities.size(); i++) {
                        if (emoticonEntity.getWeight() > customEmoticonEntities.get(i).getWeight() ||
                                (emoticonEntity.getWeight() == customEmoticonEntities.get(i).getWeight() && emoticonEntity.getId() > customEmoticonEntities.get(i).getId())) {
                            customEmoticonEntities.add(i, emoticonEntity);
                            isForbiden = true;
                            break;
                        }
                    }
                    if (!isForbiden) {
                        customEmoticonEntities.add(emoticonEntity);
                    }
                }
            }
        }
        // Resets every loaded entry to STATUS_NONE, whatever status it was built with.
        for (CustomEmoticonEntity emoticonEntity : customEmoticonEntities) {
            emoticonEntity.setStatus(CustomEmoticonEntity.STATUS_NONE);
        }
        emoticonPreviewEntities = customEmoticonEntities;
        return customEmoticonEntities;
    }

    public static ArrayList<CustomEmoticonEntity> getValuableDataList(Context context){
        return getDataList(context ,true);
    }

    public static ArrayList<CustomEmoticonEntity> getDataListContansDefault(Context context) {
        // Starts from the filtered list, then appends the laugh entry and then the cry entry at
        // the end, after all the sorted user emoticons.
        ArrayList<CustomEmoticonEntity> customEmoticonEntities = getValuableDataList(context);
        CustomEmoticonEntity emoticonEntity1 = new CustomEmoticonEntity();
        emoticonEntity1.setFileName("gif_custom_cry.gif");
        emoticonEntity1.setContent("哭");
        emoticonEntity1.setName("哭");
        emoticonEntity1.setDuration("1");
        emoticonEntity1.setVoiceUrl("https://media.example/emotion/custom/gif_custom_cry.amr");
        emoticonEntity1.setIconUri(DrawableLoader.UriScheme.ASSETS.wrap("gif_custom_cry.gif"));
        emoticonEntity1.setPath("/xdp/emotion/custom/");
        CustomEmoticonEntity emoticonEntity2 = new CustomEmoticonEntity();
        emoticonEntity2.setFileName("gif_custom_laugh.gif");
        emoticonEntity2.setContent("笑");
        emoticonEntity2.setName("笑");
        emoticonEntity2.setDuration("1");
        emoticonEntity2.setVoiceUrl("https://media.example/emotion/custom/gif_custom_laugh.amr");
        emoticonEntity2.setIconUri(DrawableLoader.UriScheme.ASSETS.wrap("gif_custom_laugh.gif"));
        emoticonEntity2.setPath("/xdp/emotion/custom/");
        customEmoticonEntities.add(emoticonEntity2);
        customEmoticonEntities.add(emoticonEntity1);
        return customEmoticonEntities;
    }


    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CustomExpression getInstance() {
        if (instance == null) {
            instance = new CustomExpression();
        }
        return instance;
    }

    /**
     * Creates the editor from the first context passed in and returns that same editor on every
     * later call, ignoring any later context.
     */
    public SharedPreferences.Editor getSPEditor(Context context) {
        if (editor == null) {
            editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        }
        return editor;
    }
}
