package unnamed;

import android.opengl.GLES20;

/**
* Describes a single vertex attribute.
* 描述一个顶点属性
*/
public final class VertexAttribute {

	/** The OpenGL type of a single component of the attribute, for example GL_FLOAT. */
	public final int type;

	/** The number of components of the attribute, for example 3 if an attribute is a vec3. */
	public final int size;
	public final int sizeShift;

	public final int stride;

	/** Whether the attribute should be normalized, only applicable to integer types. */
	public final boolean normalized;

	/** The informational name of the attribute, for example "a_position". */
	public String name;

	public int location;

	public int offset;

	public VertexAttribute(int stride, int size, String name) {
		this(stride, size, name, 0);
	}

	public VertexAttribute(int stride, int size, String name, int location) {
		// A stride of 4 selects normalized unsigned bytes. Any other stride selects unnormalized
		// floats.
		this(stride, size, (stride == 4) ? GLES20.GL_UNSIGNED_BYTE : GLES20.GL_FLOAT, (stride == 4), name, location);
	}

	public VertexAttribute(int stride, int size, int type, boolean normalized, String name, int location) {
		this.stride = stride;
		this.size = size;
		this.type = type;
		this.normalized = normalized;
		this.name = name;
		this.offset = location;

		// This is log2 of the stride only when the stride is a power of two. For example, a stride
		// of 16 gives 4.
		this.sizeShift = Integer.numberOfTrailingZeros(stride); // power of 2 size
	}

	public boolean isSameAttribute(VertexAttribute other){
		if(other==null) return  false;
		return stride == other.stride && size == other.size && type == other.type && normalized==other.normalized
				&& name.equals(other.name) && offset == other.offset;
	}

	public int getKey(){
		// Only the low 8 bits of offset are kept. A stride of 16 with offset 12 gives (4 << 8) +
		// 12 = 1036.
		return  ((sizeShift << 8) + (offset&0xFF));
	}
	public int getByteSize(){
		int byteSize= 0;
		// A type not listed here gives a size of 0.
		switch (type) {
			case GLES20.GL_FLOAT:
				byteSize = size * 4;
				break;
			case GLES20.GL_FIXED:
				byteSize = size * 4;
				break;
			case GLES20.GL_UNSIGNED_SHORT:
				byteSize = size * 2;
				break;
			case GLES20.GL_SHORT:
				byteSize = size * 2;
				break;
			case GLES20.GL_UNSIGNED_BYTE:
				byteSize = size;
				break;
			case GLES20.GL_BYTE:
				byteSize = size;
				break;
		}
		return byteSize;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof  VertexAttribute)) return false;
		return isSameAttribute((VertexAttribute)obj);
	}

	/**
	 * Built only from fields that equals compares, so equal attributes hash the same. name must be
	 * non-null here and in equals.
	 */
	public int hashCode() {
		int result = getKey();
		result = 541 * result + size;
		result = 541 * result + name.hashCode();
		return result;
	}
}
