package com.ralrelio.xiaodupi.model.base;

import java.util.List;

import unnamed.TreeNode;
import unnamed.TreeChild;

public class BaseModel extends TreeNode {
    @Override
    public List<TreeChild> getChildNode() {
        // Reports no children as null, not as an empty list.
        return null;
    }
}
