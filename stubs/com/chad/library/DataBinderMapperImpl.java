// Stand-in for BaseRecyclerViewAdapterHelper's data binding mapper (com.chad.library.DataBinderMapperImpl):
// the library module's mapper, listed among the app modules' dependencies; it maps no layouts of its own.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }
}
