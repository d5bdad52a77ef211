/*
 * Runs one build step chosen by the first argument, resolving every path against the static base
 * and target that main sets before calling anything else. For prepare the order matters:
 * unpackAars returns the AAR directories that linkResources needs. linkResources writes extra id
 * and public XML trees, runs aapt, compares aapt's R with the hand-kept R classes, and only then
 * writes the library R classes. Source layout and the native build follow and need nothing from
 * the earlier steps. Reruns are cut short by marker files in unpack and a modification-time check
 * in keystore; generated trees are deleted and rewritten. A failed external tool surfaces as an
 * IllegalStateException from run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin (java build/Build.java STEP BASEDIR TARGET).
 *
 * prepare: unpacks the AARs that Maven resolved (their classes into target/classes or target/test-classes),
 * links src/main/res and the AARs' res with Debian's aapt v1 into target/resources.ap_ with the ids of the
 * hand-kept R classes pinned by a public.xml written from them, checks aapt's R against them, writes the
 * libraries' R classes, lays out the sources of the build (src/main/java and stubs/java, less
 * build/excluded-sources.txt) and builds the JNI stand-in in stubs/jni.
 * keystore: makes the stub server's self-signed certificate for every host in stubs/hosts.
 */
public class Build {
    /**
     * Absolute paths taken from args[1] and args[2]; every other method reads them, so main must
     * set them first.
     */
    static Path base, target;
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Read by linkResources to pin ids; writeLibraryRs skips the packages of these classes, listed
     * again there by name.
     */
    static final String[] HAND_KEPT_R = {
            "src/main/java/com/prilaria/writing/R.java",
            "src/main/java/com/belnofen/theme/R.java",
            "src/main/java/com/calvevan/yfoo/advertising/R.java"};
    /**
     * aapt writes the app's R under aapt-r at this package's path, and readR parses it from there.
     */
    static final String APP_PACKAGE = "com.prilaria.writing";

    /**
     * Expects STEP BASEDIR TARGET; an unknown step does nothing, and fewer than three arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[1]).toAbsolutePath();
        target = Paths.get(args[2]).toAbsolutePath();
        if (args[0].equals("prepare")) {
            // Only main-scope AAR directories come back; test AARs give their classes but are
            // never linked.
            List<Path> aars = unpackAars();
            linkResources(aars);
            layOutSources();
            buildJni();
        } else if (args[0].equals("keystore")) {
            keystore();
        }
    }

    // ---------------------------------------------------------------- AARs

    static List<Path> unpackAars() throws IOException {
        List<Path> dirs = new ArrayList<>();
        dirs.addAll(unpack(target.resolve("aar-main.txt"), target.resolve("classes")));
        // The test AARs' directories are dropped here, since only the main ones take part in
        // resource linking.
        unpack(target.resolve("aar-test.txt"), target.resolve("test-classes"));
        return dirs;
    }

    /**
     * Reads a list of AAR paths joined by File.pathSeparator, unpacks each under
     * target/aars/<name> and copies its jars' classes into classesOut. A missing or blank list
     * returns an empty list.
     */
    static List<Path> unpack(Path list, Path classesOut) throws IOException {
        List<Path> dirs = new ArrayList<>();
        if (!Files.exists(list)) return dirs;
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return dirs;
        Files.createDirectories(classesOut);
        // On Linux the separator is a colon, so "a.aar:b.aar" gives two entries.
        for (String aar : text.split(File.pathSeparator)) {
            Path file = Paths.get(aar);
            // Only a trailing .aar is stripped: /repo/foo-1.2.aar becomes foo-1.2.
            String name = file.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(name);
            Path done = dir.resolve(".unpacked");
            // The marker is written last, so an unpack cut short before patchValues ends is redone
            // on the next run.
            if (!Files.exists(done)) {
                unzip(file, dir, null);
                patchValues(dir.resolve("res"));
                Files.writeString(done, "");
            }
            // The marker sits inside classesOut, so the classes are copied again whenever
            // classesOut is emptied, even while target/aars is kept.
            Path classesDone = classesOut.resolve(".aar-" + name);
            if (!Files.exists(classesDone)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                // Manifests, module-info and signature files are dropped so that several jars can
                // merge into one classes tree; a later jar overwrites same-named files from an
                // earlier one.
                for (Path jar : jars) unzip(jar, classesOut, e -> !e.startsWith("META-INF/MANIFEST")
                        && !e.endsWith("module-info.class") && !e.matches("META-INF/.*\\.(SF|RSA|DSA)"));
                Files.writeString(classesDone, "");
            }
            // Added even when both markers exist, so a repeat run still returns every AAR.
            dirs.add(dir);
        }
        return dirs;
    }

    /**
     * Decides for each entry name; unzip treats a null filter as keeping everything.
     */
    interface Filter { boolean keep(String entry); }

    static void unzip(Path zip, Path out, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // Directory entries are skipped, so parent folders are made for each file instead.
                if (e.isDirectory() || (filter != null && !filter.keep(e.getName()))) continue;
                Path p = out.resolve(e.getName()).normalize();
                // After normalize, an entry such as ../x resolves outside out and is skipped
                // without notice.
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                // Copies only the current entry's bytes; the next getNextEntry moves past it.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 reads neither aapt2's <id> tag in values files nor a format on a redeclared android: attr. */
    static void patchValues(Path res) throws IOException {
        // An AAR without a res directory is left untouched.
        if (!Files.isDirectory(res)) return;
        // Group 3 is null only for the self-closing form; <id name="a"></id> gives an empty group
        // 3 and keeps the open and close tags.
        Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>([^<]*)</id>)");
        Pattern androidAttr = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files whose parent folder is values or a values-qualifier folder such as
            // values-v21.
            for (Path p : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(p);
                // <id name="a"/> becomes <item type="id" name="a"/>, and <id name="a">v</id>
                // becomes the item form holding v. quoteReplacement keeps any $ or \ literal.
                String y = idTag.matcher(x).replaceAll(m -> Matcher.quoteReplacement(
                        "<item type=\"id\" name=\"" + m.group(1) + "\"" + (m.group(3) == null ? "/>"
                                : ">" + m.group(3) + "</item>")));
                // Removes each format attribute, with its leading space, from such a tag: <attr
                // name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>.
                y = androidAttr.matcher(y).replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                // Unchanged files are not rewritten, so their modification times stay as they
                // were.
                if (!y.equals(x)) Files.writeString(p, y);
            }
        }
    }

    // ---------------------------------------------------------------- resources

    static void linkResources(List<Path> aars) throws Exception {
        Path res = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<Path> libRes = new ArrayList<>();
        for (Path a : aars) if (Files.isDirectory(a.resolve("res"))) libRes.add(a.resolve("res"));

        // the hand-kept R classes: type -> name -> id
        Map<String, Map<String, Integer>> pinned = new TreeMap<>();
        // All three files merge into one map, so a name found in two of them keeps the value read
        // last, in array order.
        for (String r : HAND_KEPT_R) readR(base.resolve(r), pinned, null);

        // every @+id of the app's and the libraries' res, and every id the hand-kept R names
        Set<String> ids = new TreeSet<>(pinned.getOrDefault("id", Map.of()).keySet());
        List<Path> allRes = new ArrayList<>(libRes);
        if (Files.isDirectory(res)) allRes.add(0, res);
        // Dots stay in the collected names; they become underscores only when looked up in the R
        // maps.
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path r : allRes) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = plusId.matcher(Files.readString(p));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path idsDir = target.resolve("res-ids");
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idsXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // Declaring every collected id in its own res directory makes aapt assign each one,
        // including ids that only a hand-kept R names.
        write(idsDir.resolve("values/ids.xml"), idsXml.append("</resources>\n").toString());

        // pin what the app's res defines (and every id) at the hand-kept values
        Map<String, Set<String>> defined = definedResources(res);
        defined.computeIfAbsent("id", k -> new TreeSet<>()).addAll(ids);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Map<String, Integer>> checked = new TreeMap<>();
        for (Map.Entry<String, Set<String>> t : defined.entrySet()) {
            Map<String, Integer> r = pinned.getOrDefault(t.getKey(), Map.of());
            for (String name : t.getValue()) {
                // R field names use underscores for dots, so a style Theme.App is looked up as
                // Theme_App.
                Integer id = r.get(name.replace('.', '_'));
                // Names that no hand-kept R holds are neither pinned nor checked.
                if (id == null) continue;
                // The id is printed as eight hex digits: 2131230720 gives 0x7f080000.
                pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), name, id));
                // Keyed by the underscore name, because aapt's R fields are read under those
                // names.
                checked.computeIfAbsent(t.getKey(), k -> new TreeMap<>()).put(name.replace('.', '_'), id);
            }
        }
        Path pubDir = target.resolve("res-public");
        write(pubDir.resolve("values/public.xml"), pub.append("</resources>\n").toString());

        Path rOut = target.resolve("aapt-r");
        // Cleared first so readR cannot pick up an R.java left by an earlier link.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m puts R.java in package folders under -J, and --auto-add-overlay lets later -S
        // directories add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString()));
        // aapt gives precedence to earlier -S directories, so the app's res wins over library res;
        // the id and public directories come last.
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-S", idsDir.toString(), "-S", pubDir.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", rOut.toString(), "-F", target.resolve("resources.ap_").toString()));
        try {
            run(cmd);
        } catch (IllegalStateException e) {
            // a developer's compile check may go on with the library R classes of the last good link
            if (System.getenv("BUILD_RES_OPTIONAL") == null || !Files.isDirectory(target.resolve("generated-sources/r"))) throw e;
            System.err.println("aapt failed: keeping the last library R classes");
            return;
        }

        // aapt's R for the app: type -> name -> id, and the styleable arrays as source text
        Map<String, Map<String, Integer>> aaptR = new TreeMap<>();
        Map<String, String> styleableArrays = new HashMap<>();
        // Assumes aapt wrote the app's R under APP_PACKAGE; if the file is absent there,
        // readString throws.
        readR(rOut.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"), aaptR, styleableArrays);
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> t : checked.entrySet())
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                Integer got = aaptR.getOrDefault(t.getKey(), Map.of()).get(e.getKey());
                // A pinned name missing from aapt's R shows as aapt=null. Every mismatch is
                // gathered before throwing, so one run reports them all.
                if (!e.getValue().equals(got))
                    wrong.add(t.getKey() + "/" + e.getKey() + " R=" + Integer.toHexString(e.getValue()) + " aapt=" + (got == null ? null : Integer.toHexString(got)));
            }
        if (!wrong.isEmpty()) throw new IllegalStateException("hand-kept R ids disagree with aapt: " + wrong);

        // Runs only after the check passes, so the library R classes never carry ids that differ
        // from the hand-kept ones.
        writeLibraryRs(aars, aaptR, styleableArrays);
    }

    /**
     * Nested classes are told apart by where their headers appear, not by brace depth.
     */
    static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{", Pattern.UNICODE_CHARACTER_CLASS);
    static final Pattern R_FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;", Pattern.UNICODE_CHARACTER_CLASS);
    /**
     * Captures the whole braced initializer as text, ending at the first closing brace.
     */
    static final Pattern R_ARRAY = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*(\\{[^}]*\\})\\s*;");

    /** Reads the int fields of an R.java (nested classes by type); styleable arrays as text where asked. */
    static void readR(Path file, Map<String, Map<String, Integer>> out, Map<String, String> arrays) throws IOException {
        // Block comments are removed first so text inside them cannot match a class header or a
        // field.
        String src = Files.readString(file).replaceAll("/\\*(?s:.*?)\\*/", "");
        Matcher c = R_CLASS.matcher(src);
        List<int[]> spans = new ArrayList<>();
        List<String> types = new ArrayList<>();
        // The outer class R is skipped. Each nested class's body runs from just after its brace to
        // the next class header or the end of the file, so the id body ends where the next type
        // begins.
        while (c.find()) { if (!c.group(1).equals("R")) { spans.add(new int[]{c.end()}); types.add(c.group(1)); } }
        for (int i = 0; i < types.size(); i++) {
            int start = spans.get(i)[0];
            int end = i + 1 < types.size() ? spans.get(i + 1)[0] : src.length();
            String body = src.substring(start, end);
            // A type found in several files is merged into one map, with later values replacing
            // earlier ones.
            Map<String, Integer> m = out.computeIfAbsent(types.get(i), k -> new TreeMap<>());
            Matcher f = R_FIELD.matcher(body);
            while (f.find()) m.put(f.group(1), f.group(2).startsWith("0x") ? (int) Long.parseLong(f.group(2).substring(2), 16) : Integer.parseInt(f.group(2)));
            if (arrays != null) {
                Matcher a = R_ARRAY.matcher(body);
                while (a.find()) arrays.put(a.group(1), a.group(2));
            }
        }
    }

    /** type -> names that src/main/res defines. */
    static Map<String, Set<String>> definedResources(Path res) throws IOException {
        Map<String, Set<String>> d = new TreeMap<>();
        // With no app res, nothing is defined, so linkResources pins only the collected ids.
        if (!Files.isDirectory(res)) return d;
        // Order matters: \b holds between string and -array, so string-array must come before
        // string in the alternatives or it would be taken as a string.
        Pattern valuesTag = Pattern.compile("<(color|string-array|integer-array|string|dimen|integer|style|attr|bool|array|plurals|drawable|item)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                String folder = dir.getFileName().toString();
                // The type is the folder name up to the first dash: drawable-hdpi gives drawable,
                // and values-v21 gives values.
                String type = folder.split("-")[0];
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                    for (Path f : files) {
                        String fn = f.getFileName().toString();
                        if (!type.equals("values")) {
                            // The name is the file name less .9.png or its last extension:
                            // btn.9.png gives btn, and icon.png gives icon.
                            d.computeIfAbsent(type, k -> new TreeSet<>()).add(fn.replaceAll("\\.9\\.png$|\\.[^.]+$", ""));
                            continue;
                        }
                        // Comments are removed so resources inside them are not counted.
                        String x = Files.readString(f).replaceAll("<!--(?s:.*?)-->", "");
                        Matcher m = valuesTag.matcher(x);
                        while (m.find()) {
                            Matcher n = nameAttr.matcher(m.group(2));
                            // Skips tags without a name and redeclared framework attrs such as
                            // android:textColor.
                            if (!n.find() || n.group(1).startsWith("android:")) continue;
                            String t = m.group(1);
                            if (t.equals("item")) {
                                Matcher ty = typeAttr.matcher(m.group(2));
                                if (!ty.find()) continue; // an item of a style or an array
                                t = ty.group(1);
                            }
                            // string-array and integer-array both fall under the one array type.
                            if (t.endsWith("-array")) t = "array";
                            d.computeIfAbsent(t, k -> new TreeSet<>()).add(n.group(1));
                        }
                    }
                }
            }
        }
        return d;
    }

    /** R classes of the libraries: the symbols of each AAR's R.txt with the values of aapt's app R. */
    static void writeLibraryRs(List<Path> aars, Map<String, Map<String, Integer>> aaptR,
                               Map<String, String> styleableArrays) throws IOException {
        Path out = target.resolve("generated-sources/r");
        // Cleared so the R class of an AAR that is no longer listed is removed too.
        deleteTree(out);
        // No R is generated for these packages, since the hand-kept classes already provide it.
        Set<String> handKept = Set.of(APP_PACKAGE, "com.belnofen.theme", "com.calvevan.yfoo.advertising");
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path a : aars) {
            Path rtxt = a.resolve("R.txt");
            Path man = a.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = pkg.matcher(Files.readString(man));
            // The package comes from the first package="..." in the AAR's manifest; an AAR without
            // one is skipped.
            if (!m.find() || handKept.contains(m.group(1))) continue;
            // AARs that share a package merge their symbols into one class.
            Map<String, Set<String>> syms = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                // R.txt lines look like "int id foo 0x7f0b0001": the second field is the type and
                // the third the name. Lines with fewer than three fields are skipped.
                String[] p = line.trim().split("\\s+", 4);
                if (p.length < 3) continue;
                syms.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\n/** Written by build/Build.java from the AAR's R.txt and aapt's ids. */\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                // Values come from aapt's app R, not R.txt, because the app link reassigns the
                // library ids.
                Map<String, Integer> vals = aaptR.getOrDefault(t.getKey(), Map.of());
                for (String name : t.getValue()) {
                    // Styleable arrays are copied as source text; styleable index ints take the
                    // next branch like any other int.
                    if (t.getKey().equals("styleable") && styleableArrays.containsKey(name)) {
                        sb.append("        public static final int[] ").append(name).append(" = ").append(styleableArrays.get(name)).append(";\n");
                    } else if (vals.containsKey(name)) {
                        sb.append("        public static final int ").append(name).append(" = 0x").append(Integer.toHexString(vals.get(name))).append(";\n");
                    }
                }
                sb.append("    }\n");
            }
            write(out.resolve(e.getKey().replace('.', '/') + "/R.java"), sb.append("}\n").toString());
        }
    }

    // ---------------------------------------------------------------- sources

    /** src/main/java and stubs/java into one tree, less the files that build/excluded-sources.txt lists. */
    static void layOutSources() throws IOException {
        Path out = target.resolve("generated-sources/app");
        deleteTree(out);
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build/excluded-sources.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        // stubs/java is copied after src/main/java, so a stub at the same relative path replaces
        // the app's file.
        for (String root : List.of("src/main/java", "stubs/java")) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Made relative to base to match the form of the exclusion list entries.
                    String rel = base.relativize(f).toString();
                    if (excluded.contains(rel)) continue;
                    Path to = out.resolve(r.relativize(f));
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---------------------------------------------------------------- JNI and the stub server's key

    static void buildJni() throws Exception {
        Path jni = base.resolve("stubs/jni");
        if (!Files.isDirectory(jni)) return;
        List<String> cs;
        // Sorted so that the gcc command is the same from run to run.
        try (Stream<Path> s = Files.list(jni)) { cs = s.filter(p -> p.toString().endsWith(".c")).map(Path::toString).sorted().collect(Collectors.toList()); }
        if (cs.isEmpty()) return;
        // JNI headers come from the running JDK's include and include/linux folders.
        String javaHome = System.getProperty("java.home");
        Files.createDirectories(target.resolve("jni"));
        List<String> cmd = new ArrayList<>(List.of("gcc", "-shared", "-fPIC", "-O2", "-I" + javaHome + "/include",
                "-I" + javaHome + "/include/linux", "-o", target.resolve("jni/libpusher.so").toString()));
        cmd.addAll(cs);
        run(cmd);
    }

    static void keystore() throws Exception {
        Path hosts = base.resolve("stubs/hosts");
        Path dir = target.resolve("stub");
        Path ks = dir.resolve("keystore.p12");
        if (!Files.exists(hosts)) return;
        // Regenerated only when the keystore is missing or is not newer than stubs/hosts.
        if (Files.exists(ks) && Files.getLastModifiedTime(ks).compareTo(Files.getLastModifiedTime(hosts)) > 0) return;
        Set<String> names = new TreeSet<>(List.of("localhost"));
        for (String l : Files.readAllLines(hosts)) {
            String[] p = l.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < p.length; i++) names.add(p[i]);
        }
        // Cleared first because keytool refuses to generate a key pair under an alias that already
        // exists.
        deleteTree(dir);
        Files.createDirectories(dir);
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        // One dns: entry for each name, in sorted order, then the loopback address:
        // dns:a.test,dns:localhost,ip:127.0.0.1.
        String san = names.stream().map(n -> "dns:" + n).collect(Collectors.joining(",")) + ",ip:127.0.0.1";
        run(List.of(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub server", "-ext", "SAN=" + san, "-keystore", ks.toString(), "-storetype", "PKCS12",
                "-storepass", "changeit", "-keypass", "changeit"));
    }

    // ---------------------------------------------------------------- helpers

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout so one read drains all output and the child cannot stall on
        // a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Read to the end before waitFor; output is printed only when the exit code is nonzero.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IllegalStateException("failed: " + cmd.get(0) + " " + cmd.get(1));
        }
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.writeString(p, s);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
