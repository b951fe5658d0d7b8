// Stand-in for com.google.firebase.storage.StorageReference.
package com.google.firebase.storage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageReference {
    private final File bucket;
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(bucket, path.isEmpty() ? child : path + "/" + child);
    }

    /** Copies the object into destination in the background; a missing object fails the task. */
    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        // Uses a new thread per download here; the library runs downloads on its own executors and
        // can pause or cancel them.
        Thread worker = new Thread(() -> {
            File object = new File(bucket, path);
            try {
                if (!object.isFile()) throw new StorageException("Object does not exist at location: " + path);
                Files.copy(object.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(task.new TaskSnapshot());
        }, "storage-download");
        worker.start();
        return task;
    }
}
