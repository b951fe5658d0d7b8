/*
 * Prepares Android resources, R classes and a Robolectric config for a build that has only aapt
 * v1. main reads the key=value arguments into the shared opt map, then runs its steps in a fixed
 * order because each one feeds the next. All macros must be collected before sanitize strips their
 * definitions. The ids file and android-extra.apk must exist before the single aapt call. aapt's
 * R.txt must exist before any R.java is written, because every library R takes its ids from the
 * app's table. The static helpers at the end do the file work and run child processes, failing on
 * a nonzero exit.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build-time Android resource step for a Maven build without the Android Gradle plugin.
 * Run as a single-file program: java tools/AndroidRes.java key=value ...
 *
 *  0. writes work=/AndroidManifest.xml: the app manifest, plus package= / <uses-sdk> if it lacks them (no merging
 *     of library manifests)
 *  1. unpacks every *.aar in aars= into work=/aar/NAME and the classes.jar (+ libs/*.jar) of each into classes=;
 *     test AARs (testAars=) only into testClasses=
 *  2. copies the res/ of the app and the AARs and rewrites the aapt2-only syntax that aapt v1 rejects:
 *     <id name=x/>, <macro>, format= on android: attrs in declare-styleable, fraction <dimen>, forward @id/ refs
 *  3. builds work=/android-extra.apk: a package "android" (aapt -x) declaring the framework resources that are
 *     newer than framework-res.apk (API 29), with their real ids read from android.R in androidAll=, so that
 *     aapt resolves e.g. android:lStar or @android:color/system_neutral1_500 by name
 *  4. runs aapt (resource apk + R.txt) and writes compact R.java files: the app's with every symbol, each
 *     library's with the symbols of its own R.txt, all with the app table's ids; optional BuildConfig.java
 *  5. writes Robolectric's com/android/tools/test_config.properties
 */
public class AndroidRes {
  /**
   * Filled once by main from the arguments and read by req, the getOrDefault calls and
   * writeBuildConfig; if a key is given twice, the later argument wins.
   */
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // Splits at the first '=', so "versionName=a=b" gives key versionName and value "a=b"; an
      // argument with no '=' makes i -1, and substring then throws.
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path aars = Paths.get(req("aars")).toAbsolutePath();
    Path work = Paths.get(req("work")).toAbsolutePath();
    Path classes = Paths.get(req("classes")).toAbsolutePath();
    Path sourceManifest = Paths.get(req("manifest")).toAbsolutePath();
    Path appRes = Paths.get(req("res")).toAbsolutePath();
    Path assets = Paths.get(req("assets")).toAbsolutePath();
    Path framework = Paths.get(req("framework"));
    Path gen = Paths.get(req("gen")).toAbsolutePath();
    Path apk = Paths.get(req("apk")).toAbsolutePath();
    Path testConfig = Paths.get(req("testConfig"));
    String aapt = opt.getOrDefault("aapt", "aapt");

    // Clears earlier unpacked AARs and generated sources so that R or BuildConfig files of
    // packages no longer present do not linger; classes= is only created, never cleared, so
    // classes from an earlier run stay in it.
    deleteTree(work.resolve("aar"));
    deleteTree(work.resolve("aar-test"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(classes);

    // 0. the manifest aapt and Robolectric read: the app's, plus package= and <uses-sdk> when it lacks them
    //    (with the Android Gradle plugin those come from build.gradle; library manifests are not merged)
    String manifestText = Files.readString(sourceManifest, StandardCharsets.UTF_8);
    // The (?s) lets .* cross lines so the whole text can match; package= is added only when the
    // opening manifest tag lacks one and the package option was given.
    if (!manifestText.matches("(?s).*<manifest\\b[^>]*\\spackage=.*") && opt.containsKey("package")) {
      manifestText = manifestText.replaceFirst("<manifest\\b", "<manifest package=\"" + opt.get("package") + "\"");
    }
    if (!manifestText.contains("<uses-sdk") && opt.containsKey("minSdk")) {
      // $1 is the whole opening manifest tag, so <uses-sdk> lands right after it; targetSdk falls
      // back to minSdk, e.g. minSdk=21 alone gives both attributes the value 21.
      manifestText = manifestText.replaceFirst("(<manifest\\b[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\"" + opt.get("minSdk")
          + "\" android:targetSdkVersion=\"" + opt.getOrDefault("targetSdk", opt.get("minSdk")) + "\" />");
    }
    Matcher pkgMatch = Pattern.compile("<manifest\\b[^>]*\\spackage=\"([^\"]+)\"").matcher(manifestText);
    // Placeholders are filled only when a package is known; otherwise ${applicationId} stays in
    // the written text.
    if (pkgMatch.find()) manifestText = manifestText.replace("${applicationId}", pkgMatch.group(1));
    Files.createDirectories(work);
    Path manifest = work.resolve("AndroidManifest.xml").toAbsolutePath();
    Files.writeString(manifest, manifestText, StandardCharsets.UTF_8);

    // 1. unpack
    List<Path> aarFiles;
    try (Stream<Path> s = Files.list(aars)) {
      // Sorting fixes the order in which AARs are unpacked. That order decides which AAR wins a
      // shared package name below, and which copy of a class ends up in classes=, since later
      // copies overwrite earlier ones.
      aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    List<Path> libResDirs = new ArrayList<>();
    List<Path> libAssetDirs = new ArrayList<>();
    Set<String> fullRPackages = new TreeSet<>();
    Map<String, Path> libRTxt = new TreeMap<>();
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      unzip(aar, dir);
      Path cj = dir.resolve("classes.jar");
      if (Files.exists(cj)) unzipClasses(cj, classes);
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          for (Path j : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) unzipClasses(j, classes);
        }
      }
      // Null when the AAR has no manifest or no package attribute; such a library then gets no R
      // class of its own.
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      Path res = dir.resolve("res");
      // A res directory that holds only empty subdirectories counts as absent and is not handed to
      // aapt.
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      Path rtxt = dir.resolve("R.txt");
      // An R.txt of zero bytes counts as no symbols, and that library then gets no R at all,
      // because the every-symbol case below needs R.txt to be absent, not empty.
      boolean usesR = Files.exists(rtxt) && Files.size(rtxt) > 0;
      if (hasRes) libResDirs.add(res);
      if (pkg != null && usesR) libRTxt.merge(pkg, rtxt, (a, b) -> a); // first wins if two AARs share a package
      if (pkg != null && hasRes && !Files.exists(rtxt)) fullRPackages.add(pkg); // no R.txt: give it every symbol
      if (Files.isDirectory(dir.resolve("assets")) && hasFiles(dir.resolve("assets"))) libAssetDirs.add(dir.resolve("assets"));
    }

    // test-scoped AARs (e.g. androidx.test:monitor, needed by Robolectric): classes only
    if (opt.containsKey("testAars") && Files.isDirectory(Paths.get(opt.get("testAars")))) {
      // Only resolved when testAars names an existing directory, so testClasses= is required just
      // in that case.
      Path testClasses = Paths.get(req("testClasses")).toAbsolutePath();
      try (Stream<Path> s = Files.list(Paths.get(opt.get("testAars")))) {
        for (Path aar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".aar")).sorted()::iterator) {
          Path dir = work.resolve("aar-test").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
          unzip(aar, dir);
          if (Files.exists(dir.resolve("classes.jar"))) unzipClasses(dir.resolve("classes.jar"), testClasses);
        }
      }
    }

    // 2. make aapt2-era library resources digestible for aapt v1
    // the app's res is copied too (it may use the same aapt2-only syntax); the copy is what aapt reads
    Path appResCopy = work.resolve("app-res");
    // Sanitizing rewrites files in place, so it runs on this copy and on the unpacked library
    // copies, never on the source res tree; the old copy is deleted first so that files removed
    // from the source do not survive.
    deleteTree(appResCopy);
    copyTree(appRes, appResCopy);
    List<Path> allRes = new ArrayList<>();
    allRes.add(appResCopy);
    allRes.addAll(libResDirs);
    Map<String, String> macros = new HashMap<>();
    // All macro definitions are gathered before any file is sanitized, because sanitize deletes
    // <macro> elements from values files and a reference may point at a macro defined in another
    // res directory.
    for (Path res : allRes) collectMacros(res, macros);
    // A sorted set makes ids.xml identical from run to run and lists each id once, however many
    // files declare it.
    Set<String> ids = new TreeSet<>();
    for (Path res : allRes) sanitize(res, macros, ids);
    // aapt2 accepts @id/x before the @+id/x that defines it (in the same file); aapt v1 only if x is declared already
    Path idsRes = work.resolve("ids-res");
    deleteTree(idsRes);
    Files.createDirectories(idsRes.resolve("values"));
    // Each collected name becomes a line such as <item type="id" name="toolbar"/>, and this
    // directory goes to aapt as one more -S.
    Files.writeString(idsRes.resolve("values/ids.xml"), ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n")
        .collect(Collectors.joining("", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n", "</resources>\n")));

    // 3. newer framework resources, by name, for aapt
    Path extraApk = work.resolve("android-extra.apk");
    Files.deleteIfExists(extraApk);
    // Without androidAll no extra package is built, and the -I for it is left out below.
    if (opt.containsKey("androidAll")) buildFrameworkExtra(Paths.get(opt.get("androidAll")), framework, work, aapt, extraApk);

    // 4. aapt
    String appPkg = manifestPackage(manifest);
    if (appPkg == null) throw new IllegalStateException("no package= in " + sourceManifest + " and no package= option");
    // -m makes -J write into package subdirectories, and --auto-add-overlay lets later -S
    // directories add resources the first one lacks instead of only overriding. aapt v1 gives the
    // leftmost -S precedence on a clash, so the app's copy, added first, wins over library values.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString()));
    for (Path r : allRes) { cmd.add("-S"); cmd.add(r.toAbsolutePath().toString()); }
    cmd.add("-S"); cmd.add(idsRes.toAbsolutePath().toString());
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path a : libAssetDirs) { cmd.add("-A"); cmd.add(a.toAbsolutePath().toString()); }
    cmd.addAll(List.of("-I", framework.toString()));
    // Added as a second -I only when buildFrameworkExtra produced the file.
    if (Files.exists(extraApk)) cmd.addAll(List.of("-I", extraApk.toAbsolutePath().toString()));
    Path symbols = work.resolve("symbols");
    deleteTree(symbols);
    Files.createDirectories(symbols);
    // aapt v1 writes R.txt only together with R.java (-J); that R.java (2.6 MB with javadoc) is not compiled
    cmd.addAll(List.of("-J", symbols.toAbsolutePath().toString(), "--output-text-symbols", symbols.toAbsolutePath().toString(),
        "-F", apk.toString()));
    Files.createDirectories(apk.getParent());
    // Written before the run, so the exact command is on disk even when aapt fails.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    run(cmd, work.resolve("aapt.log"));

    // R classes: the app's from aapt's R.txt; each library's with only the symbols of its own R.txt
    // (ids taken from the app's table; library classes read their R fields at run time)
    Map<String, String> appSymbols = readSymbols(symbols.resolve("R.txt"));
    writeR(gen, appPkg, appSymbols.values());
    int libR = 0, missing = 0;
    for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
      // The app's R was already written above with every symbol; a library sharing its package
      // would overwrite it with a subset.
      if (e.getKey().equals(appPkg)) continue;
      Set<String> keys = readSymbols(e.getValue()).keySet();
      List<String> lines = new ArrayList<>();
      for (String k : keys) {
        // A library line is replaced by the app's line for the same key. If a library R.txt says
        // 0x7f120001 for string abc and the app table says 0x7f130005, the library R gets
        // 0x7f130005.
        String line = appSymbols.get(k);
        if (line != null) lines.add(line);
        else missing++; // symbols a library was compiled against that these resource versions no longer have
      }
      writeR(gen, e.getKey(), lines);
      libR++;
    }
    for (String pkg : fullRPackages) {
      // Packages that already got an R from an R.txt, or that are the app's own, are not written a
      // second time.
      if (libRTxt.containsKey(pkg) || pkg.equals(appPkg)) continue;
      writeR(gen, pkg, appSymbols.values());
      libR++;
    }
    // Off unless buildConfig=true is passed.
    if (Boolean.parseBoolean(opt.getOrDefault("buildConfig", "false"))) writeBuildConfig(gen, appPkg, manifestText);

    // 5. Robolectric build-system config
    Files.createDirectories(testConfig.getParent());
    // The manifest and apk paths are absolute, so the properties hold whatever directory the tests
    // run from.
    String props = "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPkg + "\n";
    Files.writeString(testConfig, props);
    // libR + 1 adds the app's own R to the library count.
    System.out.println("[AndroidRes] " + aarFiles.size() + " AARs, " + libResDirs.size() + " res dirs, R for "
        + (libR + 1) + " packages (" + missing + " library symbols absent) -> " + apk);
  }

  /** R.txt line ("int attr foo 0x7f010000", "int[] styleable Bar { ... }") keyed by "type name". */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    // LinkedHashMap keeps file order for writeR; a repeated key keeps its last line.
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // At most four parts keeps a styleable array's "{ 0x..., 0x... }" whole in p[3]. "int attr
      // foo 0x7f010000" gives the key "attr foo". Blank or short lines give fewer than three parts
      // and are skipped.
      String[] p = line.trim().split(" ", 4);
      if (p.length >= 3) m.put(p[1] + " " + p[2], line.trim());
    }
    return m;
  }

  /**
   * Groups lines by resource type into static inner classes of R, sorted by type name, keeping
   * line order within each type. "int attr foo 0x7f010000" becomes public static final int foo =
   * 0x7f010000; inside class attr, and an int[] line's braces form a valid array initializer. Each
   * line needs four space-separated parts, or p[3] throws.
   */
  static void writeR(Path gen, String pkg, Collection<String> lines) throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String line : lines) {
      String[] p = line.split(" ", 4);
      StringBuilder b = byType.computeIfAbsent(p[1], t -> new StringBuilder());
      b.append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ")
          .append(p[3]).append(";\n");
    }
    StringBuilder out = new StringBuilder("/* generated by tools/AndroidRes.java from aapt's R.txt */\npackage " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
      out.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
    }
    out.append("}\n");
    // The package's dots become directories, e.g. com.example.app goes to
    // gen/com/example/app/R.java.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, out.toString());
  }

  /**
   * The versionCode and versionName options win over the manifest's android: attributes, which in
   * turn win over the defaults 1 and "1.0".
   */
  static void writeBuildConfig(Path gen, String pkg, String manifest) throws IOException {
    Matcher vc = Pattern.compile("android:versionCode=\"([0-9]+)\"").matcher(manifest);
    Matcher vn = Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(manifest);
    String code = opt.getOrDefault("versionCode", vc.find() ? vc.group(1) : "1");
    String name = opt.getOrDefault("versionName", vn.find() ? vn.group(1) : "1.0");
    // DEBUG goes through Boolean.parseBoolean so that it is not a compile-time constant that javac
    // would inline into the classes that read it.
    String src = "/* generated by tools/AndroidRes.java */\npackage " + pkg + ";\n\npublic final class BuildConfig {\n"
        + "  public static final boolean DEBUG = Boolean.parseBoolean(\"true\");\n"
        + "  public static final String APPLICATION_ID = \"" + pkg + "\";\n"
        + "  public static final String BUILD_TYPE = \"debug\";\n"
        + "  public static final int VERSION_CODE = " + code + ";\n"
        + "  public static final String VERSION_NAME = \"" + name + "\";\n}\n";
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src);
  }

  /**
   * Throws naming the key, e.g. "missing aars="; main reads most of its required keys before
   * deleting anything.
   */
  static String req(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing " + k + "=");
    return v;
  }

  // ---------------------------------------------------------------- sanitizing
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both <id name="x"/> and an empty <id name="x"></id>; an <id> with content is left
   * alone.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * These two cover format= after and before the android: name, e.g. <attr
   * name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>. [^>] keeps
   * each match inside one tag, and any such tag in a values file is rewritten, whether inside
   * declare-styleable or not.
   */
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("(<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"");
  static final Pattern ANDROID_ATTR_WITH_FORMAT2 = Pattern.compile("(<attr\\b)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\")");

  /**
   * Reads only values files; bodies are trimmed, and a name defined twice keeps the body read
   * last.
   */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(res, true)) {
      Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  /**
   * Matches a plain number with % or %p, e.g. <dimen name="w">50%p</dimen>, which becomes <item
   * type="dimen" format="fraction" name="w">50%p</item>.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  /**
   * Ids are gathered from every XML file, layouts included, before any rewrite. The values-only
   * rewrites apply in any directory whose name starts with values, such as values-v21, while macro
   * references are expanded in every file. A file is written back only when its text changed.
   */
  static void sanitize(Path res, Map<String, String> macros, Set<String> ids) throws IOException {
    for (Path f : xmlFiles(res, false)) {
      String s = Files.readString(f, StandardCharsets.UTF_8);
      String o = s;
      Matcher idm = NEW_ID.matcher(s);
      while (idm.find()) ids.add(idm.group(1));
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = ANDROID_ATTR_WITH_FORMAT.matcher(s).replaceAll("$1");
        s = ANDROID_ATTR_WITH_FORMAT2.matcher(s).replaceAll("$1$2");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
      }
      if (s.contains("@macro/")) s = replaceMacros(s, macros);
      if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
    }
  }

  static String replaceMacros(String s, Map<String, String> macros) {
    for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
        // quoteReplacement makes $ and \ in a macro body literal rather than group references.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /**
   * Walks the whole tree; with valuesOnly, only files whose parent directory name starts with
   * values are kept.
   */
  static List<Path> xmlFiles(Path res, boolean valuesOnly) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.toString().endsWith(".xml"))
          .filter(p -> !valuesOnly || p.getParent().getFileName().toString().startsWith("values"))
          .collect(Collectors.toList());
    }
  }

  // ---------------------------------------------------------------- framework resources newer than API 29
  static void buildFrameworkExtra(Path androidAll, Path framework, Path work, String aapt, Path out) throws Exception {
    // names (type/name) known to framework-res.apk, and the type byte it uses for each type
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<String> known = new HashSet<>();
    Map<String, Integer> typeIds = new HashMap<>();
    // A line such as "spec resource 0x01010000 android:attr/foo:" gives type attr, name foo, and
    // type byte (0x01010000 >> 16) & 0xff = 0x01.
    Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z]+)/(\\S+?):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = spec.matcher(line);
        if (m.find()) {
          known.add(m.group(2) + "/" + m.group(3));
          typeIds.put(m.group(2), (int) ((Long.parseLong(m.group(1), 16) >> 16) & 0xff));
        }
      }
    }
    p.waitFor();
    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int count = 0;
    // A null parent means android.R is loaded only from androidAll, not from the classpath this
    // tool runs with.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      // Only types that framework-res.apk already has are scanned, so a type it lacks gets no
      // entries; the TreeSet fixes the output order.
      for (String type : new TreeSet<>(typeIds.keySet())) {
        Class<?> c;
        try {
          c = cl.loadClass("android.R$" + type);
        } catch (ClassNotFoundException e) {
          continue;
        }
        for (Field f : c.getFields()) {
          // Only static int fields are taken; int[] styleable fields and anything else are
          // skipped.
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
          String name = f.getName();
          if (type.equals("style")) name = name.replace('_', '.'); // android.R.style uses '_' for '.'
          int id = f.getInt(null);
          // A field is kept only when framework-res.apk lacks the name, its id's type byte equals
          // the one the apk uses for that type, and its package byte is 0x01; e.g. 0x0101062b
          // passes the last two tests when attr has type byte 0x01.
          if (known.contains(type + "/" + name) || ((id >> 16) & 0xff) != typeIds.get(type) || (id >>> 24) != 1) continue;
          // Each kept name gets a filler definition plus a <public> entry pinning it to the id
          // from android.R, so aapt assigns that id rather than one of its own.
          values.append(placeholder(type, name)).append('\n');
          values.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
          count++;
        }
      }
    }
    values.append("</resources>\n");
    Path dir = work.resolve("android-extra");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), values.toString());
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", out.toAbsolutePath().toString()), work.resolve("android-extra.log"));
    System.out.println("[AndroidRes] android-extra.apk: " + count + " framework resources newer than " + framework.getFileName());
  }

  /**
   * Gives a minimal definition for each type, where only the name matters and the values are
   * filler; a type not listed falls back to an item holding a color literal.
   */
  static String placeholder(String type, String name) {
    switch (type) {
      case "attr": return "<attr name=\"" + name + "\"/>";
      case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
      case "style": return "<style name=\"" + name + "\"/>";
      case "color": return "<color name=\"" + name + "\">#00000000</color>";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "string": return "<string name=\"" + name + "\"></string>";
      case "array": return "<array name=\"" + name + "\"/>";
      case "fraction": return "<fraction name=\"" + name + "\">0%</fraction>";
      case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\"></item></plurals>";
      default: return "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>";
    }
  }

  // ---------------------------------------------------------------- helpers
  static String manifestPackage(Path manifest) throws IOException {
    // Null when the file is missing or holds no package="..."; otherwise the first such attribute
    // anywhere in the text is taken.
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  /**
   * stdout and stderr both go to the log file; on a nonzero exit the log is printed to stderr, and
   * the exception names the exit code and the command.
   */
  static void run(List<String> cmd, Path log) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(Files.readString(log));
      throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }
  }

  /**
   * True once any regular file appears at any depth; anyMatch stops the walk there.
   */
  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // Entries whose normalized path falls outside dest, such as ../x, are skipped.
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        // Copies the current entry's bytes from the stream, replacing a file left by an earlier
        // entry or run.
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void unzipClasses(Path jar, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Leaves out per-jar files that would clash once many jars share one directory: module
        // descriptors, the jar manifest, and the .SF, .RSA and .DSA signature files, which
        // describe only their own jar.
        if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
            || (n.startsWith("META-INF/") && n.matches(".*\\.(SF|RSA|DSA)$"))) continue;
        Path t = dest.resolve(n).normalize();
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path x : (Iterable<Path>) s::iterator) {
        // Relativizing the root gives an empty path, so the root maps to the target root itself.
        // Files.walk lists a directory before its contents, so each target directory exists before
        // files are copied into it.
        Path t = to.resolve(from.relativize(x).toString());
        if (Files.isDirectory(x)) Files.createDirectories(t);
        else Files.copy(x, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, since Files.delete refuses a directory
      // that is not empty.
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }
}
