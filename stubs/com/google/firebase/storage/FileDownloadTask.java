// Stand-in for com.google.firebase.storage.FileDownloadTask (also called storage.o_2): the download of an object
// into a local file; its result is the b_2 snapshot.
package com.google.firebase.storage;

public final class FileDownloadTask extends StorageTask<b_2> {
}
