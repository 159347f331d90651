/*
 * Runs as one straight pass in main, and the order of its steps matters. The AAR loop comes first
 * because it adds each library's res folder to the aapt command, fills the package list and copies
 * the binding logs that BaseDataBinder reads later. LayoutXmlProcessor then fills databinding/res,
 * which the command's first -S already names, so aapt has to run after it. BaseDataBinder runs
 * last, on the layout-info the processor wrote, and every generated Java file goes through the one
 * writer into generated-sources/android.
 */
import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;
import android.databinding.tool.writer.JavaFileWriter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before javac, doing what the Android Gradle plugin would: unpacks the AARs
 * (classes onto the class path, resources for aapt), strips the data binding layouts, links the
 * resources with Debian's aapt into R and an .ap_, writes the binding base classes and Robolectric's
 * test config. Argument: the project's folder.
 */
public class Prepare {
    /**
     * Serves as the binding package, DataBindingInfo's package and Robolectric's custom package;
     * the DataBindingInfo path below spells the same package as folders, so both must change
     * together.
     */
    static final String PKG = "com.travel.one";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath(), target = base.resolve("target");
        Path gen = target.resolve("generated-sources/android"), db = target.resolve("databinding");
        Path depsLog = db.resolve("deps-log"), layoutInfo = db.resolve("layout-info");
        // Kept mutable because library -S folders and --extra-packages are appended later; the
        // app's stripped res is the first -S.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", db.resolve("res").toString(),
                "-A", base.resolve("src/main/assets").toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // Manifest packages of the main-scope libraries that have resources, passed to
        // --extra-packages so aapt also writes an R class in each of them.
        List<String> extraPackages = new ArrayList<>();

        for (String scope : List.of("main", "test")) {
            // list() sorts, so libraries are handled in a stable order, and it gives nothing for a
            // missing scope folder.
            for (Path aar : list(target.resolve("aar/" + scope))) {
                String name = aar.getFileName().toString();
                boolean test = scope.equals("test");
                // An AAR that is in both scopes is unpacked only once, from main.
                if (test && Files.exists(target.resolve("aar/main/" + name))) continue;
                Path out = target.resolve("aar/unpacked/" + name);
                unzip(aar, out);
                Path classes = target.resolve(test ? "test-classes" : "classes");
                // classes.jar and each jar under libs are extracted into the class folder of the
                // AAR's scope.
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classes);
                for (Path jar : list(out.resolve("libs"))) unzip(jar, classes);
                // Test-scope AARs add classes only: no binding logs and no resources.
                if (test) continue;
                copyAll(out.resolve("data-binding"), db.resolve("deps"));
                copyAll(out.resolve("data-binding-base-class-log"), depsLog);
                // utilcodex's resources need AppCompat's theme, and none of its resources are used
                if (name.startsWith("utilcodex") || !Files.exists(out.resolve("R.txt"))
                        || Files.size(out.resolve("R.txt")) == 0) continue;
                for (Path values : list(out.resolve("res"))) {
                    if (!values.getFileName().toString().startsWith("values")) continue;
                    for (Path xml : list(values)) {
                        String text = Files.readString(xml);
                        // For example, <id name="title"/> becomes <item type="id" name="title"/>;
                        // the file is written back only when the text changed.
                        String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        if (!fixed.equals(text)) Files.writeString(xml, fixed);
                    }
                }
                if (Files.isDirectory(out.resolve("res"))) aapt.addAll(List.of("-S", out.resolve("res").toString()));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                if (m.find()) extraPackages.add(m.group(1));
            }
        }

        JavaFileWriter writer = new JavaFileWriter() {
            @Override
            public void writeToFile(String canonicalName, String contents) {
                // For example, com.travel.one.databinding.ActivityNoteBinding goes to
                // com/travel/one/databinding/ActivityNoteBinding.java under gen.
                write(gen.resolve(canonicalName.replace('.', '/') + ".java"), contents);
            }

            @Override
            public void deleteFile(String canonicalName) {
            }
        };
        LayoutXmlProcessor processor = new LayoutXmlProcessor(PKG, writer, file -> file, true);
        // Reads src/main/res and writes the layouts without their binding markup into
        // databinding/res, which aapt then links.
        processor.processResources(new LayoutXmlProcessor.ResourceInput(false,
                base.resolve("src/main/res").toFile(), db.resolve("res").toFile()), false, true);
        processor.writeLayoutInfoFiles(layoutInfo.toFile());

        Files.createDirectories(gen);
        aapt.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        // inheritIO shows aapt's output in the build console; a non-zero exit stops the step
        // before any binding base class is written.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // depsLog exists only if some library shipped a base-class log, so it and the log folder
        // are created before BaseDataBinder uses them.
        Files.createDirectories(depsLog);
        Files.createDirectories(db.resolve("log"));
        new BaseDataBinder(new LayoutInfoInput(new LayoutInfoInput.Args(List.of(), List.of(), layoutInfo.toFile(),
                List.of(depsLog.toFile()), db.resolve("class-log").toFile(), db.resolve("log").toFile(), PKG,
                false, null, true, false, true)), null).generateAll(writer);
        // without a class that carries this annotation javac never calls the data binding processor
        write(gen.resolve("com/travel/one/DataBindingInfo.java"), "package " + PKG + ";\n\n"
                + "@androidx.databinding.BindingBuildInfo\npublic class DataBindingInfo {\n}\n");

        // Robolectric reads this file from the test class path to find the manifest, the linked
        // resources.ap_ and the package of R.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + PKG + "\n");
    }

    /**
     * Sorted, and empty when the path is not a folder; this is how absent libs, res or log folders
     * are skipped.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> files = Files.list(dir)) {
            return files.sorted().toList();
        }
    }

    /**
     * Copies only the entries directly under from, replacing files of the same name; to is created
     * only when there is something to copy.
     */
    static void copyAll(Path from, Path to) throws IOException {
        for (Path file : list(from)) {
            Files.createDirectories(to);
            Files.copy(file, to.resolve(file.getFileName()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Directory entries are skipped because each file's parents are created as needed. An entry
     * whose normalized path falls outside dir, such as ../x, is skipped as well.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory() || !out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Turns IOException into IllegalStateException so that writeToFile, whose override declares no
     * checked exception, can call it.
     */
    static void write(Path file, String text) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
