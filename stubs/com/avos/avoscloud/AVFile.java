/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): a file, uploaded into a local folder
 * of the in-process store; its URL is a file: URL.
 */
package com.avos.avoscloud;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A file from bytes or a local path. Saving it (or an object holding it) copies it into the
 * store's folder and gives it an objectId and a file: URL.
 */
public class AVFile {

    private final String name;
    private byte[] bytes;
    private String localPath;
    private String objectId;
    private String url;

    public AVFile(String name, byte[] data) {
        this.name = name;
        this.bytes = data == null ? new byte[0] : data.clone();
    }

    /** A saved file as the store keeps it. */
    AVFile(String name, String objectId, String path) {
        this.name = name;
        this.objectId = objectId;
        this.localPath = path;
        this.url = new File(path).toURI().toString();
    }

    public static AVFile withAbsoluteLocalPath(String name, String absoluteLocalPath) throws FileNotFoundException {
        if (absoluteLocalPath == null || !new File(absoluteLocalPath).isFile()) {
            throw new FileNotFoundException(absoluteLocalPath);
        }
        AVFile file = new AVFile(name, null);
        file.bytes = null;
        file.localPath = absoluteLocalPath;
        return file;
    }

    /** Blocking: the saved file with that id. */
    public static AVFile withObjectId(String objectId) throws AVException, FileNotFoundException {
        String[] file;
        synchronized (LocalStore.class) {
            file = LocalStore.FILES.get(objectId);
        }
        if (file == null) {
            throw new AVException(101, "文件不存在：" + objectId);
        }
        if (!new File(file[1]).isFile()) {
            throw new FileNotFoundException(file[1]);
        }
        return new AVFile(file[0], objectId, file[1]);
    }

    /** Null until saved. */
    public String getObjectId() {
        return objectId;
    }

    /** A file: URL once saved, else null. */
    public String getUrl() {
        return url;
    }

    /** Blocking upload into the store's folder; does nothing when already saved. */
    public void save() throws AVException {
        synchronized (LocalStore.class) {
            if (objectId != null) {
                return;
            }
            String id = LocalStore.newId();
            try {
                File target = new File(LocalStore.folder(), id + "_" + String.valueOf(name).replaceAll("[^\\w.-]", "_"));
                if (bytes != null) {
                    Files.write(target.toPath(), bytes);
                } else {
                    Files.copy(new File(localPath).toPath(), target.toPath());
                }
                // These copies are deleted when the JVM exits, while the SDK's uploads stay on the
                // hosted service.
                target.deleteOnExit();
                LocalStore.FILES.put(id, new String[]{name, target.getAbsolutePath()});
                objectId = id;
                localPath = target.getAbsolutePath();
                bytes = null;
                url = target.toURI().toString();
            } catch (IOException e) {
                throw new AVException(-1, "文件上传失败：" + e.getMessage());
            }
        }
    }
}
