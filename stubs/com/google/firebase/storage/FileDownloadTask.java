// Stand-in for com.google.firebase.storage.FileDownloadTask: the download of an object into a local file; its result
// is the TaskSnapshot.
package com.google.firebase.storage;

public final class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    /** The finished download. */
    public final class TaskSnapshot {
        /**
         * Carries no byte counts, unlike the library's snapshot.
         */
        TaskSnapshot() {}
    }
}
