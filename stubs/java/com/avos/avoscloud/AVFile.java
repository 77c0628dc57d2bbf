/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: a file. Saving copies
 * it into the app's own storage, and its URL is that copy's file: URL.
 */
package com.avos.avoscloud;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.UUID;

public class AVFile {
    final String name;
    String url;
    private final String localPath;

    AVFile(String name, String url, String localPath) {
        this.name = name;
        this.url = url;
        this.localPath = localPath;
    }

    public static AVFile withAbsoluteLocalPath(String name, String path) throws FileNotFoundException {
        if (!new File(path).isFile()) throw new FileNotFoundException(path);
        return new AVFile(name, null, path);
    }

    public void saveInBackground(final SaveCallback callback) {
        Store.run(() -> {
            File dir = new File(Store.context.getFilesDir(), "avfiles");
            dir.mkdirs();
            File copy = new File(dir, UUID.randomUUID() + "-" + name);
            Files.copy(new File(localPath).toPath(), copy.toPath());
            url = copy.toURI().toString();
            return this;
        }, (file, e) -> callback.done(e));
    }

    public String getUrl() {
        return url;
    }
}
