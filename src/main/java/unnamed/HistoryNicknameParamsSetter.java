/*
 * Adds the chosen history entry's id to a request params map under history_nickname_id.
 * postNickname calls transform after putting the nickname, so the map that is sent holds both
 * keys.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.ralrelio.xiaodupi.model.setting.UserHistoryNickname;

import java.util.Map;

public final class HistoryNicknameParamsSetter extends Lambda<Unit> implements Transformer<Map<String, Object>, Unit> {
    public final UserHistoryNickname $userHistoryNickname;

    public HistoryNicknameParamsSetter(UserHistoryNickname userHistoryNickname) {
        // Passing 1 gives the Kotlin lambda base an arity of one, matching the single map
        // argument.
        super(1);
        this.$userHistoryNickname = userHistoryNickname;
    }

    public final void putHistoryNicknameId(Map<String, Object> map) {
        map.put("history_nickname_id", this.$userHistoryNickname.getHistoryNicknameId());
    }

    @Override
    public Unit transform(Map<String, Object> map) {
        putHistoryNicknameId(map);
        return Unit.INSTANCE;
    }
}
