/*
 * Extracts a zip file to a destination folder on an AsyncTask worker using zip4j, then reports to
 * the listener on the main thread. zip4j runs the extraction on its own thread, so doInBackground
 * polls the monitor until it leaves BUSY, publishing each changed percentage. It then returns the
 * monitor, which onPostExecute maps to onComplete, onError or onCancelled. A null result stands
 * for an encrypted file with no password or a caught ZipException, and is reported through onError
 * with errorMessage.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

public class UnzipTask extends AsyncTask<String, Integer, ProgressMonitor> {

    public File file;
    public String password;
    public ZipUtils.ProgressListener listener;
    public String destinationPath;
    /**
     * Stays empty unless a ZipException is caught, so an encrypted file with no password reaches
     * onError with an empty message.
     */
    private String errorMessage = "";

    public UnzipTask(File file, String destinationPath, String password, ZipUtils.ProgressListener listener) {
        this.file = file;
        this.destinationPath = destinationPath;
        this.password = password;
        this.listener = listener;
    }

    @Override
    public ProgressMonitor doInBackground(String... params) {
        try {
            ZipFile zipFile = new ZipFile(file);
            // With this set, extractAll returns at once, and the monitor must be polled to learn
            // when extraction ends.
            zipFile.setRunInThread(true);
            if (zipFile.isEncrypted()){
                if (password != null && !password.equals("")){
                    zipFile.setPassword(password.toCharArray());
                }else {
                    return null;
                }
            }
            zipFile.extractAll(destinationPath);
            ProgressMonitor progressMonitor = zipFile.getProgressMonitor();
            // The monitor is BUSY while the extraction is running.
            if (listener != null){
                // Starting at -1, below any percentage, makes the first reading such as 0 get
                // published. Later readings are published only when they change, so 0, 0, 5
                // publishes 0 then 5.
                int percentDone = -1;
                // Spins without sleeping, holding this worker thread until the monitor stops
                // being BUSY.
                while(progressMonitor.getState() == ProgressMonitor.State.BUSY){
                    int tempPercentDone = progressMonitor.getPercentDone();
                    if (percentDone != tempPercentDone){
                        publishProgress(progressMonitor.getPercentDone());
                        percentDone = tempPercentDone;
                    }
                }
            }else {
                while(progressMonitor.getState() == ProgressMonitor.State.BUSY);
            }

            return progressMonitor;

        }catch (ZipException e){
            e.printStackTrace();
            errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        // A ZipException also ends up here as null, reaching the listener as onError with its message.
        return null;
    }

    @Override
    public void onPostExecute(ProgressMonitor progressMonitor) {
        super.onPostExecute(progressMonitor);
        if (null != listener) {
            String result;
            if (null != progressMonitor) {
                switch ((progressMonitor.getResult())) {
                    case SUCCESS:
                        listener.onComplete(); return;

                    case ERROR:
                        result = progressMonitor.getException() != null ?
                                progressMonitor.getException().getMessage() :
                                "An error occurred without any exception";
                                listener.onError(result); return;

                    case CANCELLED:
                        listener.onCancelled(); return;

                    default:
                        // Any other result is only logged, and the listener gets no callback.
                        Logger.log("misery", "progressMonitor.getResult() : " + progressMonitor.getResult());
                }
            } else {
                result = errorMessage;
                listener.onError(result); return;
            }
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (listener != null){
            // Only the first value is used, because each publishProgress call here passes one
            // percentage.
            listener.onProgress(values[0]);
        }
        super.onProgressUpdate(values);
    }

    /**
     * After this, onProgressUpdate and onPostExecute skip their callbacks, though extraction and
     * polling carry on.
     */
    public void clearListener(){
        this.listener = null;
    }

}
