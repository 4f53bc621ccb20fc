// Run by the build at initialize: unpacks each resolved AAR under target/aar, puts its classes.jar on
// the class paths, then has Debian's aapt make R.java (for this project and every AAR package with
// resources) and the resource package that Robolectric loads.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
def resDirs = [], packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}")
    def res = new File(dir, 'res')
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        // aapt 10 reads neither resources for API 30 and above, nor <id/>, nor android:lStar.
        if (res.exists()) res.eachDirMatch(~/.*-v(3\d|[4-9]\d)(-.*)?/) { it.deleteDir() }
        if (res.exists()) res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml')) {
                f.text = f.text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
            }
        }
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
    if (a.groupId == 'com.facebook.react') return // only its classes are used
    if (res.exists()) resDirs << res
    if (new File(dir, 'R.txt').size() > 0) packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
}

def base = project.basedir
def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
project.addCompileSourceRoot(gen.path)
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "$base/src/main/AndroidManifest.xml",
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen.path, '-F', apk.path]
if (new File(base, 'src/main/res').exists()) cmd += ['-S', "$base/src/main/res"]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
proc.consumeProcessOutput(System.out, System.err)
if (proc.waitFor() != 0) throw new RuntimeException('aapt failed')

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=$base/src/main/AndroidManifest.xml\n" +
    "android_resource_apk=$apk\nandroid_custom_package=zendesk.ui.android\n"
