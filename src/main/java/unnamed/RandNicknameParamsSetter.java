/*
 * Adds a random nickname's id under nickname_id to the params map that postNickname sends for
 * selectRandNickname. transform returns Unit only to fit the Transformer interface.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.ralrelio.xiaodupi.model.setting.RandNickname;

import java.util.Map;

public final class RandNicknameParamsSetter extends Lambda<Unit> implements Transformer<Map<String, Object>, Unit> {
    public final RandNickname $randNickname;

    public RandNicknameParamsSetter(RandNickname randNickname) {
        super(1);
        this.$randNickname = randNickname;
    }

    public final void putNicknameId(Map<String, Object> map) {
        map.put("nickname_id", this.$randNickname.getNicknameId());
    }

    @Override
    public Unit transform(Map<String, Object> map) {
        putNicknameId(map);
        return Unit.INSTANCE;
    }
}
