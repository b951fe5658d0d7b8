// Stand-in for com.google.firebase.storage.FileDownloadTask.TaskSnapshot (obfuscated name): the finished download.
package com.google.firebase.storage;

public final class b_2 {
    b_2() {}
}
