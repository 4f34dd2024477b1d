/*
 * Provider that, on each a() call, reads a file name, settings, cache store, context and store
 * from their providers and builds a new FileStore under the app's external files directory. The
 * executor provider itself is handed through ProviderUtil.b rather than being resolved here.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

public final class FileStorageFactory implements Provider {
   private final Provider<String> fileNameProvider;
   private final Provider<Settings> settingsProvider;
   private final Provider<CacheStore> analyticsProvider;
   private final Provider<Context> contextProvider;
   private final Provider<Store> storeProvider;
   private final Provider<Executor> executorProvider;

   public FileStorageFactory(Provider<String> fileNameProvider2, Provider<Settings> settingsProvider2, Provider<CacheStore> analyticsProvider2, Provider<Context> contextProvider2, Provider<Store> storeProvider2, Provider<Executor> executorProvider2) {
      this.fileNameProvider = fileNameProvider2;
      this.settingsProvider = settingsProvider2;
      this.analyticsProvider = analyticsProvider2;
      this.contextProvider = contextProvider2;
      this.storeProvider = storeProvider2;
      this.executorProvider = executorProvider2;
   }

   @Override
   public final Object a() {
      String fileName = (String)this.fileNameProvider.a();
      Settings settings = (Settings)this.settingsProvider.a();
      CacheStore cacheStore = (CacheStore)this.analyticsProvider.a();
      Context context = (Context)this.contextProvider.a();
      Store store = (Store)this.storeProvider.a();
      // Without a file name the external files directory itself is used.
      File file;
      if (fileName != null) {
         // getExternalFilesDir can return null when shared storage is unavailable; new File(null,
         // name) then yields a path made of just the file name.
         File externalFilesDir = context.getExternalFilesDir(null);
         file = new File(externalFilesDir, fileName);
      } else {
         file = context.getExternalFilesDir(null);
      }
      return new FileStore(file, settings, cacheStore, context, store, ProviderUtil.b(this.executorProvider));
   }
}
