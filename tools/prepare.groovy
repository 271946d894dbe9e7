// Runs at Maven's initialize phase (gmavenplus), after the dependencies are resolved:
// 1. each AAR: its classes.jar (with libs/*.jar) goes on the class path in place of the .aar;
// 2. resources: the app's res/ and the AARs' res/ are linked by Debian's aapt into R.java for every package
//    (the app's and the AARs', one link so that ids agree) and into the resource APK that Robolectric reads;
// 3. the tree of sources to compile: src/main/java and stubs/ less the paths in exclude-list.txt.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

File base = project.basedir
File target = new File(project.build.directory)
File aars = new File(target, 'aars')
aars.mkdirs()
String frameworkRes = project.properties['framework.res']

// --- 1. AARs
def aarRes = [:]   // package -> res dir
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File out = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
    File jar = new File(out, 'classpath.jar')
    if (!jar.exists()) {
        out.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { ZipEntry e ->
                if (e.directory) return
                File f = new File(out, e.name)
                f.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { f.bytes = it.bytes }
            }
        }
        def parts = [new File(out, 'classes.jar')] + (new File(out, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { zos ->
            parts.findAll { it.exists() }.each { p ->
                new ZipFile(p).withCloseable { zip ->
                    zip.entries().each { ZipEntry e ->
                        if (e.directory || !seen.add(e.name)) return
                        zos.putNextEntry(new ZipEntry(e.name))
                        zip.getInputStream(e).withCloseable { zos << it }
                        zos.closeEntry()
                    }
                }
            }
        }
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'jar'
    handler.language = 'java'
    a.artifactHandler = handler
    a.file = jar
    File res = new File(out, 'res')
    File manifest = new File(out, 'AndroidManifest.xml')
    if (res.isDirectory() && res.list().length > 0 && manifest.exists()) {
        def pkg = (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
        if (pkg) aarRes[pkg] = res
    }
}

// the class path for compiling by hand (.ci/compilable)
new File(target, 'classpath.txt').text = project.artifacts.findAll { it.scope != 'test' && it.artifactHandler.addedToClasspath }*.file*.absolutePath.join(File.pathSeparator)

// --- 2. Resources. Debian's aapt and framework-res are API 29: resources of newer APIs are left out of the
// AARs' copies (folders for -v30 and up, attributes that API 29 lacks).
File gen = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
File resOut = new File(target, 'aar-res')
def exec = { List cmd ->
    def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0) throw new IllegalStateException("${cmd[0]} failed:\n" + text)
    text
}
def known = [] as Set   // the android attributes of API 29, read when the AARs' copies are made
def usable = { String name -> !name.contains('-watch') && !(name =~ /^values-([a-z]{2,3}(-r[A-Z]{2})?|b\+.*)$/) && (!(name =~ /-v(\d+)/).find() || (name =~ /-v(\d+)/)[0][1].toInteger() <= 29) }
def macros = [:]   // aapt2's <macro>: aapt has none, so each use is replaced by its value
def collectMacros = {
    aarRes.values().each { File res ->
        res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /(?s)<macro name="(\w+)">(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        } }
    }
    def again = true
    while (again) {
        again = false
        macros.each { k, v -> if (v.contains('@macro/')) { macros[k] = v.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] }; again = true } }
    }
}
def filterXml = { String text ->
    text = text.replaceAll(/(?s)<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> n in known ? all : '' }
    text = text.replaceAll(/<item name="android:(\w+)"[^>]*\/>/) { all, n -> n in known ? all : '' }
    text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> n in known ? all : '' }
    text = text.replaceAll(/(?s)<attr name="android:(\w+)"\s*\/>/) { all, n -> n in known ? all : '' }
    text = text.replaceAll(/<attr format="\w+" name="(android:\w+)"\/>/) { all, n -> "<attr name=\"$n\"/>" }
    text = text.replaceAll(/<id name="/, '<item type="id" name="')
    text = text.replaceAll(/<dimen name="(\w+)">([\d.]+%)<\/dimen>/) { all, n, v -> "<item name=\"$n\" type=\"dimen\" format=\"fraction\">$v</item>" }
    text = text.replaceAll(/(?s)\s*<macro name="\w+">.*?<\/macro>/, '')
    text.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] }
}
def stamp = new File(resOut, '.done')
if (!stamp.exists()) {
    resOut.deleteDir()
    exec(['aapt', 'dump', 'resources', frameworkRes]).eachLine { l ->
        def m = l =~ /spec resource 0x\w+ android:attr\/(\w+):/
        if (m.find()) known << m.group(1)
    }
    collectMacros()
    aarRes.each { pkg, File res ->
        res.eachDir { dir ->
            if (!usable(dir.name)) return
            File to = new File(resOut, "$pkg/${dir.name}")
            to.mkdirs()
            dir.eachFile { f ->
                File t = new File(to, f.name)
                if (!f.name.endsWith('.xml')) t.bytes = f.bytes
                else if (dir.name.startsWith('values')) t.text = filterXml(f.getText('UTF-8'))
                else t.text = filterXml(f.getText('UTF-8')).replace('"@id/', '"@+id/')   // aapt needs ids declared before use
            }
        }
    }
    stamp.text = 'ok'
}
gen.mkdirs()
def appPackages = ['com.selmenix.social', 'fb', 'resources', 'app', 'oa', 'navigation', 'ha']
// Non-final ids (--non-constant-id): classes compiled apart from R (.ci/compilable --only) read the current ids.
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--non-constant-id',
           '-M', new File(base, 'src/main/AndroidManifest.xml'), '-I', frameworkRes, '-J', gen, '-F', apk,
           '--extra-packages', (appPackages + aarRes.keySet()).join(':')]
File appRes = new File(base, 'src/main/res')
if (appRes.isDirectory()) cmd += ['-S', appRes]
aarRes.keySet().each { pkg -> if (new File(resOut, pkg).isDirectory()) cmd += ['-S', new File(resOut, pkg)] }
File assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets]
exec(cmd)
// android:lStar (API 31) is not in the API 29 framework that aapt reads, so the AARs' ColorStateListItem styleable
// loses it while their code still reads ColorStateListItem_android_lStar: give it the index of the library's lStar.
gen.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    String t = f.text
    def m = t =~ /(public static (?:final )?int) ColorStateListItem_lStar\s*=\s*(\w+);/
    if (m.find() && !t.contains('ColorStateListItem_android_lStar'))
        f.text = t.replace(m.group(0), m.group(0) + "\n        ${m.group(1)} ColorStateListItem_android_lStar = ${m.group(2)};")
}
File config = new File(target, 'classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.absolutePath}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=com.selmenix.squad
"""

// --- 3. Sources: a tree of links to src/main/java and stubs/, less the exclude list
def excluded = new File(base, 'exclude-list.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
File tree = new File(target, 'src-build')
tree.deleteDir()
int count = 0
['src/main/java', 'stubs'].each { root ->
    File dir = new File(base, root)
    if (!dir.isDirectory()) return
    dir.eachFileRecurse { f ->
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        String rel = base.toPath().relativize(f.toPath()).toString()
        if (rel in excluded) return
        File link = new File(tree, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath())
        count++
    }
}
log.info("prepare: ${aarRes.size()} AARs with resources linked, $count source files to compile, ${excluded.size()} excluded")
