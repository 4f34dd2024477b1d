/*
 * Tree node for the adapter's node entities, with a null child list, so every instance acts as a
 * leaf.
 */
package com.ralrelio.xiaodupi.model.base;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class BaseModel extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
