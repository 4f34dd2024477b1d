/*
 * Deletes a batch of the user's custom expressions in two steps. First it posts their ids to the
 * server. Then it drops entries with the same ids from the list kept on the device and writes that
 * list back to default shared preferences under a per-user key. The single instance keeps no state
 * of its own.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.CustomExpression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Removes the user's own expressions: on the server (chsFriend/deleteCustomExpression, the ids sent
 * the way topCustomExpression takes them) and from the list saved on the phone.
 */
public final class CustomExpressionManager {
    private static final CustomExpressionManager instance = new CustomExpressionManager();

    public static CustomExpressionManager getInstance() {
        return instance;
    }

    public void deleteExpressions(Context context, List<CustomEmoticonEntity> expressions) {
        if (expressions == null || expressions.isEmpty()) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (CustomEmoticonEntity entity : expressions) {
            ids.add(String.valueOf(entity.getId()));
        }
        Map<String, Object> params = new HashMap<>();
        // Arrays.toString produces text such as [3, 7]: the ids joined by comma and space inside
        // brackets.
        params.put("ids", Arrays.toString(ids.toArray()));
        new GameHttpClient().postJson("chsFriend/deleteCustomExpression", params, JSONObject.class, false);

        // Without a user id the device list is left untouched, even though the server request has
        // already been sent.
        String userId = UserInfoManager.instance.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ArrayList<CustomEmoticonEntity> kept = CustomExpression.getDataList(context);
        for (CustomEmoticonEntity entity : expressions) {
            // Walks backwards so that remove(i) never shifts an unchecked entry into the slot just
            // checked. Every entry with a matching id is removed, duplicates included.
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (kept.get(i).getId() == entity.getId()) {
                    kept.remove(i);
                }
            }
        }
        // The remaining list replaces the stored value in a single write, and apply saves it
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putString("CustomData" + userId, JsonUtils.getInstance().toJson(new CustomExpression(kept))).apply();
    }
}
