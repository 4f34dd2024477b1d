/*
 * A yv0 task that asks a remote service, reached through the ur0 client, for the file descriptor
 * of one numbered chunk of a named file in a session. It reports the outcome through resultSource.
 */
package unnamed;

import android.os.RemoteException;

public final class ChunkFileDescriptorTask extends yv0 {
   public final int sessionId;
   public final String moduleName;
   public final String fileName;
   public final int chunkNumber;
   public final hy0 resultSource;
   public final ur0 client;

   public ChunkFileDescriptorTask(ur0 client, hy0 parentTask, int sessionId, String moduleName, String fileName, int chunkNumber, hy0 resultSource) {
      super(parentTask);
      this.client = client;
      this.sessionId = sessionId;
      this.moduleName = moduleName;
      this.fileName = fileName;
      this.chunkNumber = chunkNumber;
      this.resultSource = resultSource;
   }

   @Override
   public final void a() {
      // A qr0 built from client and resultSource is handed to the remote call, so the answer comes
      // back through that callback rather than as a return value.
      try {
         ((jx0)ur0.t(client).f()).R(ur0.b(client), ur0.s(this.sessionId, this.moduleName, this.fileName, this.chunkNumber), ur0.p(), new qr0(client, this.resultSource));
      } catch (RemoteException e) {
         // On RemoteException, the request parameters are logged and resultSource is failed with
         // the exception wrapped in a RuntimeException, so anyone waiting on it still gets an
         // outcome.
         ur0.o().e("getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{this.moduleName, this.fileName, Integer.valueOf(this.chunkNumber), Integer.valueOf(this.sessionId)});
         this.resultSource.d(new RuntimeException(e));
      }

   }
}
