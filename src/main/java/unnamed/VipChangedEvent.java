package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.ralrelio.component.base.model.userPage.VipInfo;

/**
 * Sent through LiveEventBus by VipActivity after a VIP purchase, carrying the updated VIP dates.
 */
public final class VipChangedEvent implements LiveEvent {
    public final VipInfo vipInfo;

    public VipChangedEvent(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }
}
