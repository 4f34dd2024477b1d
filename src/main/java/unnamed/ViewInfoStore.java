/*
 * Keeps one pooled record per ViewHolder during a layout pass. Each record holds flag bits plus
 * optional before and after infos. The record* and add* methods set bits and infos, the pop
 * methods take them back out one at a time, and process drains every remaining record into
 * callback calls and then recycles it. offscreenHolders is a separate long-keyed table that is
 * cleared with clear() and pruned by removeViewHolder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Flag bits of a record: 1, 2, 4 (set with preInfo) and 8 (set with postInfo).
 */
public class ViewInfoStore {
    
    public interface ProcessCallback {
        void processDisappeared(ViewHolder viewHolder);
        
        void processAppeared(ViewHolder viewHolder, ItemHolderInfo item, ItemHolderInfo itemHolderInfo2);
        
        void processChanged(ViewHolder viewHolder, ItemHolderInfo item, ItemHolderInfo itemHolderInfo2);
        
        void processPersistent(ViewHolder viewHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo);
    }
    
    /** Pooled record of a view holder's flags and infos */
    public static class InfoRecord {
        /**
         * At most 20 spare records are kept. obtain creates a new record when the pool is empty,
         * so the pool limits only reuse, not how many records can exist.
         */
        public static Pool<InfoRecord> pool = new FixedSizePool<>(20);
        
        // Info stored together with flag 2 or 4
        public ItemHolderInfo preInfo;
        
        // Info stored together with flag 8
        public ItemHolderInfo postInfo;
        
        // Combined flags
        public int flags;
        
        /** Drains the pool */
        public static void clearPool() {
            // Acquires until the pool returns null, dropping every pooled record.
            do {
            } while (pool.acquire() != null);
        }
        
        /** Get */
        public static InfoRecord obtain() {
            final InfoRecord record = pool.acquire();
            return record == null ? new InfoRecord() : record;
        }
        
        /** Put Back */
        public static void recycle(InfoRecord record) {
            // Resetting before release stops a reused record from carrying old flags or holding
            // old infos.
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            pool.release(record);
        }
    }
    
    public final IndexedArrayMap<ViewHolder, InfoRecord> viewInfoMap = new IndexedArrayMap<>();
    public final LongCache<ViewHolder> offscreenHolders = new LongCache<>();
    
    public void clear() {
        this.viewInfoMap.clear();
        this.offscreenHolders.clear();
    }
    
    public void clearPool() {
        InfoRecord.clearPool();
    }
    
    public void recordPreInfo(ViewHolder viewHolder, ItemHolderInfo info) {
        // Get Information
        InfoRecord record = this.viewInfoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.viewInfoMap.put(viewHolder, record);
        }
        
        // Fill With Information
        record.flags |= 2;
        record.preInfo = info;
    }
    
    public void recordPostInfo(ViewHolder viewHolder, ItemHolderInfo info) {
        // Get Information
        InfoRecord record = this.viewInfoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.viewInfoMap.put(viewHolder, record);
        }
        
        // Fill With Information
        record.postInfo = info;
        record.flags |= 8;
    }
    
    public boolean isDisappearing(ViewHolder viewHolder) {
        // Get Information
        final InfoRecord record = this.viewInfoMap.get(viewHolder);
        
        // Only flag 1 marks a holder as disappearing. A holder with no record is not disappearing.
        return record != null && (record.flags & 1) != 0;
    }
    
    public boolean isAppearing(ViewHolder viewHolder) {
        // Get Information
        final InfoRecord record = this.viewInfoMap.get(viewHolder);
        
        return record != null && (record.flags & 4) != 0;
    }
    
    public ViewHolder getOffscreenHolder(long changedOldChangeViewHolderId) {
        return this.offscreenHolders.get(changedOldChangeViewHolderId);
    }
    
    public void putOffscreenHolder(long key, ViewHolder newChangedOldChangeViewHolder) {
        this.offscreenHolders.put(key, newChangedOldChangeViewHolder);
    }
    
    public void removeViewHolder(ViewHolder viewHolder) {
        // Scans from the end and removes only the first entry holding this exact instance, matched
        // by identity, then stops.
        for (int i = this.offscreenHolders.size() - 1; i >= 0; i--) {
            if (viewHolder == this.offscreenHolders.valueAt(i)) {
                this.offscreenHolders.removeAt(i);
                break;
            }
        }
        // The record returns to the pool only when one existed.
        InfoRecord record = this.viewInfoMap.remove(viewHolder);
        if (record != null) {
            InfoRecord.recycle(record);
        }
    }
    
    public void process(ProcessCallback callback) {
        // Walks backwards, so removeAt only moves entries that have already been handled.
        for (int index = this.viewInfoMap.size() - 1; index >= 0; index--) {
            ViewHolder viewHolder = this.viewInfoMap.keyAt(index);
            InfoRecord info = this.viewInfoMap.removeAt(index);
            // Order matters here. Flags 3 (1|2) mean disappeared. Flag 1 without 2 gives
            // disappeared when preInfo is null, and changed otherwise. Flags 14 (2|4|8) mean
            // appeared, and 12 (4|8) means persistent. Flag 4 without 8 gives changed with a null
            // post info, and 8 alone gives appeared. A record with only flag 2 triggers no
            // callback and is just recycled. For example, flags 9 (1|8) reach the flag 1 branch.
            if ((info.flags & 3) == 3) {
                callback.processDisappeared(viewHolder);
            } else if ((info.flags & 1) != 0) {
                if (info.preInfo == null) {
                    callback.processDisappeared(viewHolder);
                } else {
                    callback.processChanged(viewHolder, info.preInfo, info.postInfo);
                }
            } else if ((info.flags & 14) == 14) {
                callback.processAppeared(viewHolder, info.preInfo, info.postInfo);
            } else if ((info.flags & 12) == 12) {
                callback.processPersistent(viewHolder, info.preInfo, info.postInfo);
            } else if ((info.flags & 4) != 0) {
                callback.processChanged(viewHolder, info.preInfo, null);
            } else if ((info.flags & 8) != 0) {
                callback.processAppeared(viewHolder, info.preInfo, info.postInfo);
            }
            // Each record is recycled after dispatch, so the callbacks must not keep a reference
            // to it.
            InfoRecord.recycle(info);
        }
    }
    
    public void removeFromDisappearedInLayout(ViewHolder holder) {
        clearDisappearingFlag(holder);
    }
    
    public void clearDisappearingFlag(ViewHolder viewHolder) {
        // Get Information
        InfoRecord record = this.viewInfoMap.get(viewHolder);
        if (record == null) {
            return;
        }
        
        // Clear flag 1
        record.flags &= ~1;
    }
    
    public ItemHolderInfo popPreInfo(ViewHolder viewHolder) {
        // Uses flag 4, the bit set by addToPreLayout, not flag 2 from recordPreInfo.
        return popInfo(viewHolder, 4);
    }
    
    public ItemHolderInfo popPostInfo(ViewHolder viewHolder) {
        return popInfo(viewHolder, 8);
    }
    
    /**
     * Clears the given flag (4 or 8) and returns the matching info.
     * The record is removed and recycled once neither 4 nor 8 is left.
     */
    public final ItemHolderInfo popInfo(ViewHolder viewHolder, int flag) {
        // Get Information
        int index = this.viewInfoMap.indexOfKey(viewHolder);
        // Returns null when there is no record, and changes nothing.
        if (index < 0) {
            return null;
        }
        
        final InfoRecord record = this.viewInfoMap.valueAt(index);
        if (record == null) {
            return null;
        }
        
        // When the bit is not set, returns null and leaves the record untouched. Only flags 4 and
        // 8 give an info back.
        if ((record.flags & flag) != 0) {
            record.flags &= ~flag;
            
            ItemHolderInfo info;
            if (flag == 4) {
                info = record.preInfo;
            } else if (flag == 8) {
                info = record.postInfo;
            } else {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            
            // Removes the record once neither 4 nor 8 is left. For example, flags 12 minus 4
            // leaves 8, so the record stays. Flags 6 minus 4 leaves only 2, so the record is
            // removed even though flag 2 was still set.
            if ((record.flags & (4 | 8)) == 0) {
                this.viewInfoMap.removeAt(index);
                InfoRecord.recycle(record);
            }
            
            return info;
        } else {
            return null;
        }
    }
    
    public void addToDisappearedInLayout(ViewHolder viewHolder) {
        // Get Information
        InfoRecord record = this.viewInfoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.viewInfoMap.put(viewHolder, record);
        }
        
        // Set flag 1
        record.flags |= 1;
    }
    
    public void addToPreLayout(ViewHolder viewHolder, ItemHolderInfo info) {
        // Get Information
        InfoRecord record = this.viewInfoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.viewInfoMap.put(viewHolder, record);
        }
        
        // Fill With Information
        record.preInfo = info;
        record.flags |= 4;
    }
}
