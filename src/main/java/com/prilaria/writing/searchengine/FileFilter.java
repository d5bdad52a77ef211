package com.prilaria.writing.searchengine;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Accepts files whose extension is one of the given ones, ignoring case. Extensions are given
 * without the dot, as the *Suffix enums hold them ("pdf"). With none given, no file is accepted.
 */
public class FileFilter {

    private final Set<String> extensions = new HashSet<>();

    public void withExtension(List<String> exts) {
        if (exts == null) {
            return;
        }
        for (String ext : exts) {
            if (ext != null) {
                extensions.add(ext.toLowerCase(Locale.ROOT));
            }
        }
    }

    boolean accept(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        return extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
