/*
 * Adapts DownloadListener callbacks to a ListenerHolder2 dispatcher. Six callbacks forward to it,
 * some with fewer arguments, and five are empty for subclasses to override. The constructor
 * registers this object as the dispatcher's callback, so results come back through
 * ListenerHolder2.ListenerCallback.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class DownloadListenerAdapter implements DownloadListener, ListenerHolder2.ListenerCallback {
	final public ListenerHolder2 dispatcher;
	
	public DownloadListenerAdapter() {
		// The default dispatcher is a fresh ListenerHolder2 made for this adapter alone.
		this(new ListenerHolder2());
	}
	
	public DownloadListenerAdapter(ListenerHolder2 dispatcher) {
		this.dispatcher = dispatcher;
		// Links the dispatcher back to this instance; it runs after the field is set.
		this.dispatcher.setCallback(this);
	}
	
	@Override
	public final void a(DownloadTask task) {
		this.dispatcher.taskStart(task);
	}
	
	@Override
	public void e(DownloadTask task, ResponseInfo info) {
		this.dispatcher.connected(task, info);
	}
	
	/**
	 * Forwards only the byte count; blockIndex is dropped.
	 */
	@Override
	public void j(DownloadTask task, int blockIndex, long bytes) {
		this.dispatcher.fetchProgress(task, bytes);
	}
	
	@Override
	public void c(DownloadTask task, int blockIndex, long bytes) {
	}
	
	@Override
	public final void b(DownloadTask task, ErrorCause cause, Exception exception) {
		this.dispatcher.taskEnd(task, cause, exception);
	}
	
	@Override
	public void d(DownloadTask task, int blockIndex, long bytes) {
	}
	
	@Override
	public void h(DownloadTask task, Map<String, List<String>> headers) {
	}
	
	@Override
	public void n(DownloadTask task, int blockIndex, Map<String, List<String>> headers) {
	}
	
	@Override
	public void p(DownloadTask task, int blockIndex, Map<String, List<String>> headers) {
	}
	
	@Override
	public void k(DownloadTask task, ResponseInfo info, ProgressInfo2 progressInfo) {
		this.dispatcher.startWithInfo(task, info, progressInfo);
	}
	
	/**
	 * Forwards only the task; the response code, length and headers are dropped.
	 */
	@Override
	public void l(DownloadTask task, int responseCode, int totalLength, Map<String, List<String>> headers) {
		this.dispatcher.responseHeadersReceived(task);
	}
	
}
