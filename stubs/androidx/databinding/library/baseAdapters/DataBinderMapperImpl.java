// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (databinding-adapters): the
// adapters module's mapper; it maps no layouts of its own.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }
}
