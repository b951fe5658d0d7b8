// Stand-in for Firebase Remote Config's ConfigStorageClient: one config container in an app-private file.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** The stored container, null when none is stored. */
    public synchronized ConfigContainer read() throws Exception {
        try (FileInputStream in = context.openFileInput(fileName)) {
            return ConfigContainer.copyOf(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public synchronized void write(ConfigContainer container) throws Exception {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(container.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
