/*
 * Derives a download task's status from an info record looked up by task.c() or, when there is
 * none, from files on disk. With a record, it compares the record's f() file and its k() and j()
 * values against the task's target file; without one, it checks the target file and then a file
 * named by store.m() inside the target folder. Only COMPLETED, IDLE and UNKNOWN can come back;
 * PENDING and RUNNING are never returned here.
 */
package unnamed;

import java.io.File;

public class DownloadStatusChecker {
    public static boolean isCompleted(w91 task) {
        return getStatus(task) == Status.COMPLETED;
    }

    public static Status getStatus(w91 task) {
        ga1 store = y91.k().a();
        fa1 infoProxy = store.get(task.c());
        String path = task.b();
        File targetFolder = task.d();
        File targetFile = task.k();
        if (infoProxy != null) {
            if (!infoProxy.m() && infoProxy.j() <= 0) {
                return Status.UNKNOWN;
            }
            // COMPLETED needs the record's file to be the task's target, to exist on disk, and k()
            // to equal j().
            if (targetFile != null && targetFile.equals(infoProxy.f()) && targetFile.exists()
                    && infoProxy.k() == infoProxy.j()) {
                return Status.COMPLETED;
            }
            if (path == null && infoProxy.f() != null && infoProxy.f().exists()) {
                return Status.IDLE;
            }
            // Reached when the file matches and exists but k() differs from j().
            if (targetFile != null && targetFile.equals(infoProxy.f()) && targetFile.exists()) {
                return Status.IDLE;
            }
        } else {
            // 不存在下载信息，是否任务下载完成
            if (store.h() || store.g(task.c())) {
                return Status.UNKNOWN;
            }
            // 是指定下载全路径
            if (targetFile != null && targetFile.exists()) {
                return Status.COMPLETED;
            }
            // 是根据下载文件名封装创建出的目标地址
            String filename = store.m(task.f());
            if (filename != null && new File(targetFolder, filename).exists()) {
                return Status.COMPLETED;
            }
        }
        return Status.UNKNOWN;
    }

    public enum Status {
        PENDING, RUNNING, COMPLETED, IDLE, UNKNOWN
    }
}
