/*
 * Contract for a file transfer channel: it opens, sends and removes files by int id, reports
 * errors, sets tags, uploads a string-to-long record map, and stops.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.util.List;
import java.util.Map;

public interface FileTransferService {
    UpdateTask<ParcelFileDescriptor> openFile(int i, String str, String str2, int i2);

    void notifyError(int i, String str);

    void remove(int i);

    void sendFile(int i, String str, String str2, int i2);

    void setTags(List<String> list);

    void stop();

    UpdateTask<List<String>> uploadRecords(Map<String, Long> map);
}
