/*
 * Two-way map between a task's string key and an int id, kept in a HashMap one way and a
 * SparseArray the other; put writes both sides and remove(id) clears both.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public class TaskIdMap
{
	public final SparseArray<String> keyById;
	public final HashMap<String, Integer> idByKey;
	public TaskIdMap() { this(new HashMap<String, Integer>(), new SparseArray<String>()); }
		
		public TaskIdMap(HashMap<String, Integer> idByKey, SparseArray<String> keyById) {
			this.idByKey = idByKey;
			this.keyById = keyById;
		}
	
	public void put(DownloadTask task, int taskId) {
		String key = keyOf(task);
		// Putting a key again with a new id replaces its id here but leaves the old id's entry in
		// keyById.
		this.idByKey.put(key, taskId);
		this.keyById.put(taskId, key);
	}
	
	public String keyOf(DownloadTask task) {
		// The key is the plain concatenation of f(), A() and b(), with no separator.
		return task.f() + task.A() + task.b();
	}
	
	public Integer getId(DownloadTask task) {
		String key = keyOf(task);
		Integer id = this.idByKey.get(key);
		// Gives null when the key was never put.
		return (id != null) ? id : null;
	}
	
	public void remove(int taskId) {
		String key = this.keyById.get(taskId);
		if (key != null) {
			this.idByKey.remove(key);
			this.keyById.remove(taskId);
		}
	}
	
}
