package unnamed;

import org.json.JSONObject;

/**
 * 请求结果返回
 *
 */

public interface ResponseListener {

    /**
     * 返回JSON数据
     */
    void onJsonResult(String result, JSONObject jsonBodyData);

    /**
     * 返回字符串数据
     */
    void onStringResult(String result, String stringData);
}
