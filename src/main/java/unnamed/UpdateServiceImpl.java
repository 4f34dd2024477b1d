/*
 * Registers an update service at an ARouter path; its init callback does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.xiaodupi.api.update.IModuleUpdateService;

@Route(path = "/chs/UpdateService")
public class UpdateServiceImpl implements IModuleUpdateService {

    @Override
    public void init(Context context) {


    }
}
