/*
 * Holds an immutable file record (bytes, name, start and end offsets, timestamp, code and type)
 * whose implementation and builder are generated by AutoValue. A builder is started by one of the
 * static helpers, its setters are chained, and build is called last. Because no property is marked
 * nullable, build fails if any of them was left unset.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FileRecord
{
    /**
     * fromBytes and fromString each set only one property, so the caller still has to set all the
     * others before build.
     */
    public static FileRecordBuilder fromBytes(final byte[] bytes) {
        return newBuilder().setData(bytes);
    }
    
    public static FileRecordBuilder fromString(final String s) {
        return newBuilder().setName(s);
    }
    
    public static FileRecordBuilder newBuilder() {
        // AutoValue_FileRecord.Builder is the generated builder; each call returns a new, empty
        // one.
        return new AutoValue_FileRecord.Builder();
    }
    
    public abstract Integer getCode();
    
    public abstract long getEndOffset();
    
    public abstract byte[] getData();
    
    public abstract String getName();
    
    public abstract long getStartOffset();
    
    public abstract nh0 getType();
    
    public abstract long getTimestamp();
    
    @AutoValue.Builder
    public abstract static class FileRecordBuilder
    {
        public abstract FileRecord build();
        
        public abstract FileRecordBuilder setCode(final Integer p0);
        
        public abstract FileRecordBuilder setData(final byte[] p0);
        
        public abstract FileRecordBuilder setEndOffset(final long p0);
        
        public abstract FileRecordBuilder setName(final String p0);
        
        public abstract FileRecordBuilder setStartOffset(final long p0);
        
        public abstract FileRecordBuilder setTimestamp(final long p0);
        
        public abstract FileRecordBuilder setType(final nh0 p0);
    }
}
