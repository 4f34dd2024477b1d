package com.ralrelio.component.base;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.hb;

public class DataBinderMapperImpl extends hb {
	public static final SparseIntArray layoutIds = new SparseIntArray(0);

	@Override
	public List<hb> a() {
		// The list order is fixed: base adapters first, then the chad library mapper.
		ArrayList result = new ArrayList(2);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.chad.library.DataBinderMapperImpl());
		return result;
	}
}
