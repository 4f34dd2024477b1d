/*
 * Callback for a permission request: onGranted receives the granted permissions and whether all
 * were granted, and onDenied receives the refused ones with a flag.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {
	
	void onGranted(List<String> permission, boolean all);
	
	void onDenied(List<String> permission, boolean denied);
}
