/*
 * Static helpers that build a FileTreeWalk over a root file; walkBottomUp is walk with BOTTOM_UP
 * fixed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public class FileWalkKt extends FileWalkerBase {
	final public static FileTreeWalk walk(File $this$walk, FileWalkDirection direction) {
		// A null argument fails here before any walk object is created.
		Intrinsics.checkNotNullParameter($this$walk, "$this$walk");
		Intrinsics.checkNotNullParameter(direction, "direction");
		return new FileTreeWalk($this$walk,direction);
	}
	
	final public static FileTreeWalk walkBottomUp(File $this$walkBottomUp) {
		Intrinsics.checkNotNullParameter($this$walkBottomUp, "$this$walkBottomUp");
		return walk($this$walkBottomUp,FileWalkDirection.BOTTOM_UP);
	}
	
}
