// Stand-in for com.google.firebase.storage.StorageReference (also called storage.g_2): a = child, b = getFile.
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

    public StorageReference a(String childPath) {
        String child = childPath.replaceAll("^/+|/+$", "");
        return new StorageReference(bucket, path.isEmpty() ? child : path + "/" + child);
    }

    /** Copies the object into destination in the background; a missing object fails the task. */
    public FileDownloadTask b(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        Thread worker = new Thread(() -> {
            File object = new File(bucket, path);
            try {
                if (!object.isFile()) throw new StorageException("Object does not exist at location: " + path);
                Files.copy(object.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(new b_2());
        }, "storage-download");
        worker.start();
        return task;
    }

    /** Stand-in for com.google.firebase.storage.StorageException. */
    public static final class StorageException extends Exception {
        StorageException(String message) {
            super(message);
        }
    }
}
