package unnamed;

import java.io.File;

public class FileWalkKt extends FileWalkerBase {
	final public static FileTreeWalk walk(File $this$walk, FileWalkDirection direction) {
		Intrinsics.e($this$walk, "$this$walk");
		Intrinsics.e(direction, "direction");
		return new FileTreeWalk($this$walk,direction);
	}
	
	/**
	 * Same as walk with BOTTOM_UP as the direction.
	 */
	final public static FileTreeWalk walkBottomUp(File $this$walkBottomUp) {
		Intrinsics.e($this$walkBottomUp, "$this$walkBottomUp");
		return walk($this$walkBottomUp,FileWalkDirection.BOTTOM_UP);
	}
	
}
