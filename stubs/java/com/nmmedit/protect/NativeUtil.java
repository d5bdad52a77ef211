// Stand-in for NMMP's com.nmmedit.protect.NativeUtil (the native class-init hook of
// native-protected classes). It loads the small JNI library built from stubs/jni that backs
// the native methods of those classes; the hook itself does nothing else.
package com.nmmedit.protect;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class NativeUtil {

    /** Absolute path of the JNI library, set by the build and the start run. */
    private static final String LIB_PROPERTY = "stub.jni.lib";

    private static boolean sLoaded;

    /**
     * Called from the static initializer of each native-protected class, before any of its
     * native methods can run.
     */
    public static synchronized void classes3Init0(int index) {
        if (sLoaded) {
            return;
        }
        String path = System.getProperty(LIB_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new UnsatisfiedLinkError("System property " + LIB_PROPERTY
                    + " does not name the JNI library built from stubs/jni");
        }
        try {
            System.load(path);
        } catch (UnsatisfiedLinkError e) {
            // A library can belong to one class loader only: another sandbox in this JVM
            // loaded it first, so this one loads its own copy.
            if (e.getMessage() == null || !e.getMessage().contains("another classloader")) {
                throw e;
            }
            System.load(copyOf(path));
        }
        sLoaded = true;
    }

    private static String copyOf(String path) {
        try {
            File copy = File.createTempFile("stubjni", ".so");
            copy.deleteOnExit();
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            UnsatisfiedLinkError error = new UnsatisfiedLinkError("Cannot copy " + path);
            error.initCause(e);
            throw error;
        }
    }
}
