// Stand-in for com.google.firebase.storage.FirebaseStorage. A local folder stands for the bucket: system property
// stub.storage.dir (default stubs/data/bucket).
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /** A reference to the root of the bucket named by a gs:// URL. */
    public StorageReference getReferenceFromUrl(String url) {
        if (url == null || !url.startsWith("gs://")) throw new IllegalArgumentException("Not a gs:// URL: " + url);
        // The bucket and path in the URL are ignored; the library resolves both.
        return new StorageReference(new File(System.getProperty("stub.storage.dir", "stubs/data/bucket")), "");
    }
}
