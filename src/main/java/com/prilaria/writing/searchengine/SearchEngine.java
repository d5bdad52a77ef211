package com.prilaria.writing.searchengine;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Walks a directory tree on its own thread and reports the files that the FileFilter accepts.
 * Every callback runs on the main thread: onSearchDirectory for each directory entered, onFind with
 * the matches of that directory (only when there are some), and onFinish once the walk is done.
 * Hidden entries are skipped, and a directory reached twice through a link is walked once.
 */
public class SearchEngine {

    private final File root;
    private final FileFilter filter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile SearchEngineCallback callback;

    public SearchEngine(File root, FileFilter filter) {
        this.root = root;
        this.filter = filter;
    }

    public void setCallback(SearchEngineCallback callback) {
        this.callback = callback;
    }

    public void start() {
        new Thread(this::search, "SearchEngine").start();
    }

    private void search() {
        Set<String> visited = new HashSet<>();
        Deque<File> directories = new ArrayDeque<>();
        if (root != null) {
            directories.push(root);
        }
        while (!directories.isEmpty()) {
            File directory = directories.pop();
            if (!visited.add(canonicalPath(directory))) {
                continue;
            }
            post(() -> {
                SearchEngineCallback c = callback;
                if (c != null) {
                    c.onSearchDirectory(directory);
                }
            });
            File[] children = directory.listFiles();
            if (children == null) {
                continue;
            }
            List<FileItem> found = new ArrayList<>();
            for (File child : children) {
                if (child.isHidden()) {
                    continue;
                }
                if (child.isDirectory()) {
                    directories.push(child);
                } else if (filter != null && filter.accept(child)) {
                    found.add(new FileItem(child));
                }
            }
            if (!found.isEmpty()) {
                post(() -> {
                    SearchEngineCallback c = callback;
                    if (c != null) {
                        c.onFind(found);
                    }
                });
            }
        }
        post(() -> {
            SearchEngineCallback c = callback;
            if (c != null) {
                c.onFinish();
            }
        });
    }

    private static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public interface SearchEngineCallback {
        void onSearchDirectory(File file);

        void onFind(List<FileItem> find);

        void onFinish();
    }
}
