#!/usr/bin/env python3
"""Links the app's resources with those of its AARs through Debian's aapt 1, and writes the R classes.

Usage: android_res.py BUILD_DIR CLASSES_DIR OWN_PACKAGES ANDROID_JAR
- The AARs in BUILD_DIR/aar-files are unpacked to BUILD_DIR/aar/NAME; the classes of their classes.jar
  and libs/*.jar go to CLASSES_DIR, so that they are on the compile and test class paths.
- Their res/ is copied to BUILD_DIR/aar-res/NAME with the rewrites aapt 1 needs (see rewrite()).
- aapt links src/main/res first, then the libraries', into BUILD_DIR/app.ap_, writes R.java for the
  manifest package and each own package (colon-separated) and the symbols with their final values.
- Each library gets an R holding only the names of its own R.txt, with the final values.
The R classes land in BUILD_DIR/sources, beside the selected sources.
"""
import io, os, re, shutil, subprocess, sys, zipfile

build, classes, own_packages, android_jar = sys.argv[1:5]
aar_dir, res_dir = os.path.join(build, 'aar'), os.path.join(build, 'aar-res')
gen_dir, sources = os.path.join(build, 'r-gen'), os.path.join(build, 'sources')


def new_qualifier(folder):
    version = re.search(r'-v(\d+)$', folder)
    return version is not None and int(version.group(1)) >= 30


def rewrite_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)

    def dedupe(match):
        seen, kept = set(), []
        for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', match.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name not in seen:
                seen.add(name)
                kept.append(attr.group(0))
        return match.group(1) + '\n'.join(kept) + match.group(3)

    return re.sub(r'(<declare-styleable\b[^>]*[^/>]>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)


def rewrite(src, dst):
    macros = {}
    for folder, _, files in os.walk(src):
        for name in files:
            if name.endswith('.xml'):
                text = open(os.path.join(folder, name), encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        if new_qualifier(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, name))
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if folder.startswith('values'):
                text = rewrite_values(text)
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dst, folder, name), 'w', encoding='utf-8').write(text)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


for name in sorted(os.listdir(os.path.join(build, 'aar-files'))):
    unpacked = os.path.join(aar_dir, name[:-len('.aar')])
    stamp = str(os.path.getsize(os.path.join(build, 'aar-files', name)))
    if os.path.isfile(os.path.join(unpacked, '.stamp')) and open(os.path.join(unpacked, '.stamp')).read() == stamp:
        continue
    shutil.rmtree(unpacked, ignore_errors=True)
    shutil.rmtree(os.path.join(res_dir, name[:-len('.aar')]), ignore_errors=True)
    with zipfile.ZipFile(os.path.join(build, 'aar-files', name)) as aar:
        aar.extractall(unpacked)
        for jar in aar.namelist():
            if jar == 'classes.jar' or (jar.startswith('libs/') and jar.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as inner:
                    inner.extractall(classes)
    open(os.path.join(unpacked, '.stamp'), 'w').write(stamp)

libraries = []
for name in sorted(os.listdir(aar_dir)):
    res = os.path.join(aar_dir, name, 'res')
    if os.path.isdir(res) and os.listdir(res):
        out = os.path.join(res_dir, name)
        if not os.path.isdir(out):
            rewrite(res, out)
        libraries.append(out)

shutil.rmtree(gen_dir, ignore_errors=True)
os.makedirs(gen_dir)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-I', android_jar, '-S', 'src/main/res']
if os.path.isdir('src/main/assets'):
    command += ['-A', 'src/main/assets']
for res in libraries:
    command += ['-S', res]
command += ['-F', os.path.join(build, 'app.ap_'), '-J', gen_dir, '--output-text-symbols', gen_dir,
            '--extra-packages', own_packages]
subprocess.run(command, check=True)

for folder, _, files in os.walk(gen_dir):
    for name in files:
        if name == 'R.java':
            target = os.path.join(sources, os.path.relpath(folder, gen_dir))
            os.makedirs(target, exist_ok=True)
            shutil.copy(os.path.join(folder, name), target)

final = {}
for line in open(os.path.join(gen_dir, 'R.txt'), encoding='utf-8'):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    final[(rtype, name)] = (kind, value)

names_by_package = {}
for name in sorted(os.listdir(aar_dir)):
    symbols, manifest = os.path.join(aar_dir, name, 'R.txt'), os.path.join(aar_dir, name, 'AndroidManifest.xml')
    if os.path.isfile(symbols) and os.path.isfile(manifest):
        names = names_by_package.setdefault(package_of(manifest), set())
        for line in open(symbols, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in final:
                names.add((parts[1], parts[2]))

for package, names in names_by_package.items():
    if not names or os.path.isfile(os.path.join(sources, package.replace('.', '/'), 'R.java')):
        continue
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted({t for t, _ in names}):
        lines.append('  public static final class %s {' % rtype)
        for t, name in sorted(n for n in names if n[0] == rtype):
            kind, value = final[(t, name)]
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    target = os.path.join(sources, package.replace('.', '/'))
    os.makedirs(target, exist_ok=True)
    open(os.path.join(target, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
