// Build step run by the pom (exec, generate-sources): unpacks the AARs Maven resolved, links the
// app's and the libraries' resources with Debian's aapt, compiles the R classes, stages the sources
// that are not excluded and tells Robolectric where the compiled resources are.
// Arguments: project folder, framework-res.apk, comma-separated exclusions under src/main/java.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Runs once per build from main. The static base and target paths are set at the start of main,
 * and every helper resolves its files against them, so no helper may run before main sets them.
 */
public class AndroidBuild {
    static final String PACKAGE = "com.renrador.gbr";
    /**
     * base is the absolute project folder and target is its target folder. Unpacked AARs, fixed
     * resources, R sources and staged sources all live under target.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        // A missing or blank third argument gives an empty set. Entries are trimmed and empty ones
        // are dropped, so "a/B.kt, ,c/D.kt" yields {a/B.kt, c/D.kt}.
        Set<String> excludes = Arrays.stream(args.length > 2 ? args[2].split(",") : new String[0])
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());

        List<Path> mainAars = aarList("aars-main.txt");
        // Wrapped in an ArrayList because aarList can return the immutable List.of(), on which
        // removeAll would throw. Removing the main AARs keeps a library that is on both lists from
        // being handled twice.
        List<Path> testAars = new ArrayList<>(aarList("aars-test.txt"));
        testAars.removeAll(mainAars);

        List<Path> libs = new ArrayList<>();
        for (Path aar : mainAars) {
            // The jetified copy keeps the AAR's file name, so it unpacks into the same folder name
            // the original would.
            if (aar.getFileName().toString().startsWith("appintro")) aar = jetify(aar);
            Path dir = unpack(aar);
            copyClasses(dir, target.resolve("classes"));
            libs.add(dir);
        }
        // Test-only AARs add their classes to test-classes but are not added to libs. Their
        // resources are therefore not linked, and no R class is written for them.
        for (Path aar : testAars) copyClasses(unpack(aar), target.resolve("test-classes"));

        Path rDir = target.resolve("generated-sources/r");
        Path symbols = target.resolve("aapt");
        // Cleared first so that an R.java from a library that is no longer resolved is not
        // compiled again by compileR, which compiles every .java under this folder.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        // The app's res folder is the first -S, ahead of each library's fixed res. -J receives the
        // R sources, --custom-package puts the app's R in PACKAGE, and --output-text-symbols
        // writes the R.txt read just after.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", rDir.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--custom-package", PACKAGE,
                "-S", base.resolve("src/main/res").toString()));
        for (Path lib : libs) {
            Path res = fixedRes(lib);
            // A library without a res folder gets null from fixedRes and adds no -S.
            if (res != null) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        // inheritIO sends aapt's output to this console. A nonzero exit stops the build before any
        // R class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appSymbols = readSymbols(symbols.resolve("R.txt"));
        // Needs the app's R.txt from the aapt run above, so it must come after it. Each library R
        // reuses the ids aapt gave the app.
        for (Path lib : libs) writeLibraryR(lib, appSymbols, rDir);
        // Runs after every library R is written, because compileR takes all .java files present in
        // rDir.
        compileR(rDir);
        stageSources(excludes);

        // The properties name the linked resources, the app manifest and the package of the app's
        // R. They are placed under test-classes so they are on the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    /**
     * Reads a list the build wrote into target as paths joined by the platform path separator (':'
     * on Unix). An empty or blank file gives an empty, immutable list.
     */
    static List<Path> aarList(String name) throws IOException {
        String text = Files.readString(target.resolve(name)).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    // appintro 4.1.0 is built on the old support library: rewrite it to AndroidX.
    static Path jetify(Path aar) throws Exception {
        // An existing output under target/jetified is returned as is. The rewrite therefore runs
        // once per AAR file name and is not redone if the input changes.
        Path out = target.resolve("jetified").resolve(aar.getFileName());
        if (Files.exists(out)) return out;
        Files.createDirectories(out.getParent());
        // The jetifier classes are reached by reflection, so this file compiles without them. They
        // must be on the class path when the step runs, or Class.forName throws.
        Object config = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser")
                .getField("INSTANCE").get(null);
        config = config.getClass().getMethod("loadDefaultConfig").invoke(config);
        Class<?> processorClass = Class.forName("com.android.tools.build.jetifier.processor.Processor");
        Object companion = processorClass.getField("Companion").get(null);
        Object processor = companion.getClass().getMethod("createProcessor3",
                        Class.forName("com.android.tools.build.jetifier.core.config.Config"),
                        boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class)
                .invoke(companion, config, false, false, true, false, true, null);
        Object mapping = Class.forName("com.android.tools.build.jetifier.processor.FileMapping")
                .getConstructor(File.class, File.class).newInstance(aar.toFile(), out.toFile());
        processorClass.getMethod("transform2", Set.class, boolean.class, boolean.class)
                .invoke(processor, Set.of(mapping), true, false);
        return out;
    }

    static Path unpack(Path aar) throws IOException {
        // Only a trailing .aar is removed, so lib-1.0.aar unpacks into target/aar/lib-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // The .done marker is created only after a full unzip. A folder left by an interrupted run
        // has no marker, so it is deleted and unpacked again.
        if (Files.exists(dir.resolve(".done"))) return dir;
        deleteTree(dir);
        unzip(aar, dir, e -> true);
        Files.createFile(dir.resolve(".done"));
        return dir;
    }

    static void copyClasses(Path aarDir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        // Collects classes.jar and every .jar in libs. An AAR with neither copies nothing.
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libsDir = aarDir.resolve("libs");
        if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        // Keeps every entry outside META-INF/ and, inside it, only .kotlin_module files. A later
        // jar overwrites an equal path, since unzip replaces existing files.
        for (Path jar : jars) unzip(jar, into, e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module"));
    }

    static void unzip(Path zip, Path into, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped. Their folders are created as needed for the files
                // within them.
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = into.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside into, such as ../x, is skipped.
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry from the ZipInputStream and leaves the
                // stream open, so the loop can go on to the next entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt v1 reads the older libraries' resources after three textual fixes (BUILD.md).
    static Path fixedRes(Path aarDir) throws IOException {
        Path res = aarDir.resolve("res");
        if (!Files.isDirectory(res)) return null;
        Path out = target.resolve("aar-res").resolve(aarDir.getFileName());
        // The marker is created only after every file is written. A partial copy from an
        // interrupted run is thrown away and redone.
        Path done = target.resolve("aar-res").resolve(aarDir.getFileName() + ".done");
        if (Files.exists(done)) return out;
        deleteTree(out);
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path dest = out.resolve(res.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                // Non-XML files, such as images, are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                // Files in values folders (values, values-v21 and so on) get two fixes; every
                // other XML file gets the third.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // Example: <id name="x" /> becomes <item type="id" name="x"/>.
                    xml = xml.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    xml = fixStyleables(xml);
                } else {
                    // Each "@id/x reference becomes "@+id/x, which declares the id where it is
                    // used.
                    xml = xml.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(dest, xml, StandardCharsets.UTF_8);
            }
        }
        Files.createFile(done);
        return out;
    }

    /**
     * Inside each declare-styleable block, an attr tag whose name starts with android: loses its
     * format attribute. For example, <attr name="android:textSize" format="dimension"/> becomes
     * <attr name="android:textSize"/>. Text outside the blocks is carried over unchanged by
     * appendReplacement and appendTail.
     */
    static String fixStyleables(String xml) {
        // DOTALL lets a block span lines. The lazy .*? ends each match at the first closing tag,
        // so two blocks are never merged.
        Matcher m = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Matcher a = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block,
                    Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // "type name" -> the rest of the R.txt line (its Java type and value)
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // Keys keep the file's order. A missing R.txt, as for a library without resources, gives
        // an empty map.
        Map<String, String> symbols = new LinkedHashMap<>();
        if (!Files.exists(rTxt)) return symbols;
        for (String line : Files.readAllLines(rTxt)) {
            // Split at most four ways so an array value keeps its spaces. "int[] styleable Foo {
            // 0x1, 0x2 }" gives key "styleable Foo" and value "int[] { 0x1, 0x2 }"; lines with
            // fewer than four parts are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) symbols.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        return symbols;
    }

    // Each library's code reads its own R: write it with the names of that library's R.txt and the
    // values aapt gave them in the app.
    static void writeLibraryR(Path aarDir, Map<String, String> app, Path rDir) throws IOException {
        Map<String, String> own = readSymbols(aarDir.resolve("R.txt"));
        Path manifest = aarDir.resolve("AndroidManifest.xml");
        // A library with no symbols or no manifest gets no R class.
        if (own.isEmpty() || !Files.exists(manifest)) return;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // A library whose package equals the app's is skipped, since its R.java would replace the
        // app's R in the same folder.
        if (!m.find() || m.group(1).equals(PACKAGE)) return;
        String pkg = m.group(1);
        // The TreeMap orders the nested classes by type name, for example attr before id before
        // styleable.
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String key : own.keySet()) {
            String value = app.get(key);
            // A library symbol missing from the app's R.txt is left out of the library R.
            if (value == null) continue;
            String[] tn = key.split(" ");
            String[] tv = value.split(" ", 2);
            // Example: key "id title" with app value "int 0x7f0a0003" gives "public static int
            // title = 0x7f0a0003;" in class id. An int[] value "int[] { 0x1 }" gives "= new int[]{
            // 0x1 };".
            byType.computeIfAbsent(tn[0], t -> new StringBuilder())
                    .append("    public static ").append(tv[0]).append(' ').append(tn[1]).append(" = ")
                    .append(tv[0].equals("int[]") ? "new int[]" : "").append(tv[1]).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
        byType.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n")
                .append(body).append("  }\n"));
        src.append("}\n");
        // The file goes under the folder of the library's package, where compileR finds it.
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    /**
     * Compiles the app R from aapt and every library R into target/classes with the JDK's
     * compiler. A nonzero result aborts the build.
     */
    static void compileR(Path rDir) throws IOException {
        List<String> files;
        try (Stream<Path> s = Files.walk(rDir)) {
            files = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        List<String> args = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-d",
                target.resolve("classes").toString()));
        args.addAll(files);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (javac.run(null, null, null, args.toArray(new String[0])) != 0)
            throw new IllegalStateException("R classes failed to compile");
    }

    /**
     * Copies src/main/java into target/staged, leaving out each file whose path relative to
     * src/main/java, with / separators, equals an exclusion exactly, such as
     * app/util/NetworkUtil.kt. A folder name excludes nothing.
     */
    static void stageSources(Set<String> excludes) throws IOException {
        Path src = base.resolve("src/main/java");
        Path staged = target.resolve("staged");
        // Cleared first so that a file excluded now, or deleted from the sources, does not remain
        // from an earlier run.
        deleteTree(staged);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Separators become / so the same exclusion matches on Windows and Unix.
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excludes.contains(rel)) continue;
                Path dest = staged.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
            }
        }
    }

    /**
     * Does nothing when dir is missing.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child before its parent, so every folder is empty when it is
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
