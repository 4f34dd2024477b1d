/*
 * Parses one page of comments. generateModelData first lets XDPListModel read the paging fields,
 * then adds one Comment for each entry of the body's "list" array to dataList.
 */
package unnamed;

import android.content.Context;

import com.ralrelio.component.base.model.base.modelClient.XDPListModel;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.xiaodupi.model.base.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a photo's comments: the paging state of XDPListModel and the comments of "list".
 */
public class CommentListResponse extends XDPListModel {
    public List<Comment> dataList = new ArrayList<>();

    @Override
    public ModelData generateModelData(Object body, BaseHTTPClient.ApiError error, Context context) {
        super.generateModelData(body, error, context);
        // An error, or a body that is not a JSONObject, leaves dataList empty, but the model is
        // still returned. dataList is never cleared, so a second call on the same object appends
        // the entries again.
        if (error == null && body instanceof JSONObject) {
            JSONArray list = ((JSONObject) body).optJSONArray("list");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    dataList.add(new Comment(context, list.optJSONObject(i)));
                }
            }
        }
        return this;
    }
}
