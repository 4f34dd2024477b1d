/*
 * A data-binding mapper with an empty layout table that hands lookups to two dependency mappers:
 * the base-adapters one and the adapter library's. The list is built fresh on each call and sized
 * for exactly those two entries.
 */
package com.ralrelio.component.base;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
	public static final SparseIntArray layoutIds = new SparseIntArray(0);

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList result = new ArrayList(2);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.chad.library.DataBinderMapperImpl());
		return result;
	}
}
