/*
 * Prepares the Android resources and library classes that a plain JVM build needs to compile and
 * unit-test an app. main reads key=value arguments into the static args map, mirrors the sources,
 * and then compares a SHA-256 fingerprint of the arguments and input files with the one saved in
 * the work folder. It stops early when the fingerprint matches and both outputs exist. Otherwise
 * it unpacks the AARs, copies and rewrites every resource folder so aapt v1 accepts it, runs aapt,
 * trims the generated R files and writes the Robolectric config. The fingerprint is saved last, so
 * any failed step is run again next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin at generate-sources (JDK single-file program).
 * 1. Copies src/main/java, less the pom's exclude list, to srcOut (what kotlinc and javac compile).
 * 2. Unzips the AARs' classes.jar and libs/*.jar into the class output folders.
 * 3. Runs aapt v1 on the app's res plus every AAR's res, writing R for the manifest's package and
 *    every extra package, and the resource .ap_ that Robolectric loads.
 * 4. Writes test_config.properties so Robolectric finds the manifest and the .ap_.
 * Arguments are key=value; res, assets, extraPackage and skipClass may repeat.
 */
public class AndroidResources {
    /**
     * Each key keeps its values in argument order, and LinkedHashMap keeps keys in first-seen
     * order. fingerprint hashes the map in that order, so reordering the arguments forces a full
     * rerun.
     */
    static Map<String, List<String>> args = new LinkedHashMap<>();

    /**
     * Returns only the first value of a key, or null when the key is absent. For example, "res=a
     * res=b" gives "a".
     */
    static String arg(String k) {
        List<String> v = args.get(k);
        return v == null ? null : v.get(0);
    }

    /**
     * Absent keys give an immutable empty list, so loops over optional keys simply run zero times.
     */
    static List<String> args(String k) {
        return args.getOrDefault(k, List.of());
    }

    public static void main(String[] a) throws Exception {
        for (String s : a) {
            // Splits at the first '=', so values may themselves contain '='. For example,
            // "excludes=a=b" gives key "excludes" and value "a=b". An argument without '=' makes
            // substring throw StringIndexOutOfBoundsException.
            int i = s.indexOf('=');
            args.computeIfAbsent(s.substring(0, i), k -> new ArrayList<>()).add(s.substring(i + 1));
        }
        // Runs before the up-to-date check, and excludes is left out of the fingerprint. Changes
        // to sources or to the exclude list therefore apply on every run without rerunning aapt.
        copySources(Paths.get(arg("src")), Paths.get(arg("srcOut")), arg("excludes"));
        Path work = Paths.get(arg("work"));
        Files.createDirectories(work);
        String fingerprint = fingerprint();
        Path stamp = work.resolve("fingerprint.txt");
        Path classes = Paths.get(arg("classes")), testClasses = Paths.get(arg("testClasses"));
        // The skip needs a matching stamp and also both outputs. Deleting aar-classes.txt or the
        // .ap_ forces a rerun even when the inputs are unchanged.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint)
                && Files.exists(classes.resolve("META-INF/aar-classes.txt")) && Files.exists(Paths.get(arg("apk")))) {
            System.out.println("android resources: up to date");
            return;
        }
        List<Path> aarRes = new ArrayList<>();
        // Starts from the extraPackage arguments; unpackAars then appends the manifest package of
        // each AAR that has a non-empty R.txt.
        List<String> packages = new ArrayList<>(args("extraPackage"));
        unpackAars(Paths.get(arg("aars")), work.resolve("aar"), classes, aarRes, packages);
        // Test AARs share the aar work folder, but their res folders and packages go into
        // throwaway lists. Only their classes are used, and no R is generated for them.
        unpackAars(Paths.get(arg("testAars")), work.resolve("aar"), testClasses, new ArrayList<>(), new ArrayList<>());
        Path appRes = work.resolve("app-res");
        // Wiped first so that resource folders dropped from the arguments leave nothing behind.
        deleteTree(appRes);
        List<Path> resDirs = new ArrayList<>();
        int n = 0;
        for (String r : args("res")) {
            // Each res argument is copied to a numbered folder, so the rewriting edits copies and
            // not the sources. n also grows for missing folders: if the second argument is
            // missing, the third goes to "2".
            Path dst = appRes.resolve(String.valueOf(n++));
            if (Files.isDirectory(Paths.get(r))) {
                copyTree(Paths.get(r), dst);
                resDirs.add(dst);
            }
        }
        // App folders come before AAR folders in the -S order passed to aapt.
        resDirs.addAll(aarRes);
        for (Path r : resDirs) rewriteForAapt1(r);
        Path gen = Paths.get(arg("gen"));
        // Wiped so that R files of packages no longer listed do not survive.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", arg("manifest"), "-I", arg("framework")));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        for (String as : args("assets")) if (Files.isDirectory(Paths.get(as))) cmd.addAll(List.of("-A", as));
        // aapt already writes R for the manifest's package, so it is dropped from the extras. The
        // LinkedHashSet below removes duplicates while keeping first-seen order, and the result is
        // joined with ':'.
        packages.remove(manifestPackage());
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", new LinkedHashSet<>(packages))));
        cmd.addAll(List.of("-J", gen.toString(), "-F", arg("apk")));
        // Saved in the work folder so the exact aapt call can be rerun by hand.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // stderr is merged into stdout, so one readAllBytes drains everything. Reading before
        // waitFor keeps aapt from stalling on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Hides blank lines, warnings and missing-translation notices; every other line, errors
        // included, is printed.
        String shown = Arrays.stream(out.split("\n"))
                .filter(l -> !l.isBlank() && !l.contains("warning:") && !l.contains("has no default translation"))
                .collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        // Throws before the stamp is written, so the next run tries aapt again.
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "), see above");
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // aapt's Javadoc makes the R files huge and slows javac down
                String text = Files.readString(r).replaceAll("(?s)/\\*\\*.*?\\*/", "");
                Files.writeString(r, text.replaceAll("\n\\s*\n", "\n"));
            }
        }
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths let the tests find the manifest and .ap_ from any working folder.
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get(arg("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + Paths.get(arg("apk")).toAbsolutePath() + "\n"
                + "android_custom_package=" + manifestPackage() + "\n");
        // Written only after every step has succeeded.
        Files.writeString(stamp, fingerprint);
        System.out.println("android resources: R for " + manifestPackage() + " and " + packages.size() + " extra packages");
    }

    /**
     * Reads the manifest again on each call and takes the first package="..." attribute anywhere
     * in the text. Throws when none is found.
     */
    static String manifestPackage() throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Paths.get(arg("manifest"))));
        if (!m.find()) throw new IllegalStateException("manifest has no package");
        return m.group(1);
    }

    /** Mirrors src into out, leaving out the excluded paths; unchanged files keep their time stamp. */
    static void copySources(Path src, Path out, String excludes) throws IOException {
        List<String> ex = new ArrayList<>();
        // Entries are split on whitespace or commas. One ending in "/" excludes every path under
        // that prefix; any other entry must equal the relative path exactly. For example, "a/b/,
        // c/D.java" drops a/b/X.java and c/D.java but keeps c/D.java.bak.
        for (String e : (excludes == null ? "" : excludes).split("[\\s,]+")) if (!e.isBlank()) ex.add(e.trim());
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path is normalised to '/' so exclude entries match the same way on
                // every OS.
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (ex.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) continue;
                Path dst = out.resolve(rel);
                wanted.add(dst);
                // Skips the copy when the size and modification time match. COPY_ATTRIBUTES below
                // carries the source's time over, which is what lets this check pass on the next
                // run.
                if (Files.exists(dst) && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(f))
                        && Files.size(dst) == Files.size(f)) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Second pass: deletes every file in out that this run did not map, including files that
        // became excluded. Empty directories stay.
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(f)) Files.delete(f);
                }
            }
        }
    }

    /**
     * Hashes the arguments (except excludes) as "key=[v1, v2]" lines. It then hashes path, size
     * and modification time of every file under the aars, testAars, res, assets and manifest
     * paths, plus the build-tools folder. File contents are not read, so touching a file is enough
     * to force a rerun.
     */
    static String fingerprint() throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(String.join("\n", args.entrySet().stream()
                .filter(e -> !e.getKey().equals("excludes")).map(Object::toString).collect(Collectors.toList())).getBytes());
        List<Path> inputs = new ArrayList<>();
        for (String k : List.of("aars", "testAars", "res", "assets", "manifest")) {
            for (String v : args(k)) if (Files.exists(Paths.get(v))) try (Stream<Path> s = Files.walk(Paths.get(v))) {
                // Sorted within each walk so that directory listing order cannot change the hash.
                s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
            }
        }
        // build-tools is resolved against the working folder; when it is missing, the hash simply
        // leaves it out.
        try (Stream<Path> s = Files.walk(Paths.get("build-tools"))) {
            s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
        } catch (NoSuchFileException ignored) {
        }
        for (Path f : inputs) md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Returns without writing anything when dir is not a folder.
     */
    static void unpackAars(Path dir, Path work, Path classes, List<Path> resDirs, List<String> packages) throws IOException {
        if (!Files.isDirectory(dir)) return;
        Files.createDirectories(classes);
        List<String> listed = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted by name, so when two AARs hold the same class, the later one in that order
            // overwrites the earlier one.
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, "core-1.0.aar" is unpacked to work/aar/core-1.0, which is wiped first.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = work.resolve(name);
            deleteTree(out);
            unzip(aar, out, e -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
            if (Files.isDirectory(out.resolve("libs"))) try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
            for (Path jar : jars) {
                // Drops the jar manifest, signature files, module-info, R and R$* classes, and any
                // entry named exactly in a skipClass argument, such as "x/Foo.class". The kept
                // names are collected for aar-classes.txt.
                listed.addAll(unzip(jar, classes, e -> {
                    String base = e.substring(e.lastIndexOf('/') + 1);
                    return !e.equals("META-INF/MANIFEST.MF") && !e.matches("META-INF/.*\\.(SF|RSA|DSA)")
                            && !base.equals("module-info.class") && !base.equals("R.class") && !base.startsWith("R$")
                            && !args("skipClass").contains(e);
                }));
            }
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
                // A res folder counts only if it holds at least one regular file.
                if (s.anyMatch(Files::isRegularFile)) resDirs.add(res);
            }
            Path rtxt = out.resolve("R.txt");
            // A non-empty R.txt marks an AAR with resources. Its manifest package then gets its
            // own R through --extra-packages; readString throws if the manifest is absent.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // Written even when empty, because main only checks that this file exists in the main
        // classes folder.
        Path list = classes.resolve("META-INF/aar-classes.txt");
        Files.createDirectories(list.getParent());
        Files.write(list, listed);
    }

    /**
     * Returns the names of the entries it wrote, in archive order.
     */
    static List<String> unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path dst = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target, such as "../x", are not
                // written.
                if (!dst.startsWith(to)) continue;
                Files.createDirectories(dst.getParent());
                // ZipInputStream ends the stream at the end of the current entry, so only that
                // entry's bytes are copied.
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
                names.add(e.getName());
            }
        }
        return names;
    }

    /** Rewrites what aapt2 accepts and aapt v1 does not, in place (the folders are copies). */
    static void rewriteForAapt1(Path res) throws IOException {
        // declared holds ids declared in values files, and used holds @+id names. The TreeSet
        // keeps the generated file sorted.
        Set<String> declared = new HashSet<>(), used = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String text = Files.readString(f), orig = text;
            // Matches qualified folders too, such as values-v21.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Turns percentage dimens such as "50%" into fraction items.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                text = fixStyleables(text);
                text = fixFormats(text);
                // Two alternatives cover either attribute order; exactly one group is set per
                // match.
                Matcher m = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"").matcher(text);
                while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
            // Scans every XML file, layouts included, after the rewriting above.
            Matcher m = plusId.matcher(text);
            while (m.find()) used.add(m.group(1));
            if (!text.equals(orig)) Files.writeString(f, text);
        }
        // Any id used with @+id but never declared gets an entry in values/aapt1_ids.xml. For
        // example, if layouts use title and icon and icon is declared, only title is written.
        used.removeAll(declared);
        if (!used.isEmpty()) {
            Path ids = res.resolve("values/aapt1_ids.xml");
            Files.createDirectories(ids.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : used) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.writeString(ids, sb.append("</resources>\n").toString());
        }
    }

    /** Drops format= from android: attrs inside declare-styleable and repeated attrs there. */
    static String fixStyleables(String text) {
        // Each block gets its own seen set, so an attr repeated in two different styleables is
        // kept in both.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            // Matches both self-closing attrs and attrs with a body, such as enum or flag
            // children.
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) {
                String name = a.group(1), attr = a.group();
                // A second attr with the same name in a block is removed entirely. An android:
                // attr is reduced to its bare name, so <attr name="android:text" format="string"/>
                // becomes <attr name="android:text"/>.
                if (!seen.add(name)) attr = "";
                else if (name.startsWith("android:")) attr = "<attr name=\"" + name + "\"/>";
                // quoteReplacement keeps any $ and \ in the XML literal.
                a.appendReplacement(b, Matcher.quoteReplacement(attr));
            }
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Marks strings with several non-positional %s as formatted="false". */
    static String fixFormats(String text) {
        // Only matches strings whose first attribute is name; group 2 holds any further
        // attributes.
        Matcher m = Pattern.compile("(?s)<string (name=\"[^\"]+\")([^>]*)>(.*?)</string>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String s = m.group();
            // Counts both %s and %d. Positional forms such as %1$s do not match, because a digit
            // follows the %. "%s of %d" counts 2 and gets the attribute; "%1$s %2$s" counts 0.
            // Strings that already have a formatted attribute are left alone.
            if (!m.group(2).contains("formatted") && Pattern.compile("%[sd]").matcher(m.group(3)).results().count() > 1) {
                s = "<string " + m.group(1) + " formatted=\"false\"" + m.group(2) + ">" + m.group(3) + "</string>";
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(s));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                // Going through a String lets the target resolve the relative path even when from
                // and to are on different file systems.
                Path dst = to.resolve(from.relativize(f).toString());
                // Files.walk lists parents before children, so each directory exists before files
                // are copied into it.
                if (Files.isDirectory(f)) Files.createDirectories(dst);
                else Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order, children sort after their parents and are therefore deleted first,
            // so each directory is empty when it is removed.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
