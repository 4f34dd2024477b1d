package com.ralrelio.app;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.hb;

public class DataBinderMapperImpl extends hb {
  public static final SparseIntArray layoutIds;

  static {
    // Capacity zero and never filled, so this class maps no layouts.
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public List<hb> a() {
    // Only the base-adapters mapper is returned, in a list sized for one.
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
