#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

1. Unpacks each AAR on the classpath: its classes.jar into target/classes (for javac and the tests) and
   target/aar-classes (for kotlinc) and its res/ into target/aars/ (so aapt reads it).
2. Packages src/main/res with the libraries' res through Debian's aapt against the API 29 framework-res.apk: R.java
   for the app's packages and each library package, and target/resources.ap_ for Robolectric. Library resources are
   copied without the folders for API 30+ and without the android: attributes that framework-res.apk lacks.
3. Copies src/main/java, less the paths in excluded-sources.txt, into target/main-java, the source root that is built.
4. Writes com/android/tools/test_config.properties, by which Robolectric finds the manifest, resources and assets.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
APP_PACKAGE = 'ch.android.launcher'
# other packages of the app whose code reads an R of its own
APP_R_PACKAGES = ['com.android.launcher3', 'com.welrovan.android.fenlerix', 'com.welrovan.android.wallpapers',
                  'com.android.weather', 'com.app.weatherlauncher', 'app', 'com.welrovan.android',
                  'app.base']


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+):', out))


def library_macros(paths):
    """The <macro> values of the libraries' res, which aapt does not know: they are written in where used."""
    macros = {}
    for path in paths:
        with zipfile.ZipFile(path) as aar:
            for entry in aar.namelist():
                if entry.startswith('res/values') and entry.endswith('.xml'):
                    text = aar.read(entry).decode('utf-8')
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for _ in range(5):
        for name, value in macros.items():
            macros[name] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), value.strip())
    return macros


def clean_xml(text, known, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'="@id/', '="@+id/', text)
    unknown_ref = re.compile(r'[@?]android:(?:(\w+)/)?([\w.]+)')

    def bad(value):
        for m in unknown_ref.finditer(value):
            typ = m.group(1) or 'attr'
            if typ + '/' + m.group(2) not in known:
                return True
        return False
    # attributes android:x="..." with an unknown attribute or value
    def attr(m):
        name = m.group(1)
        return '' if 'attr/' + name not in known or bad(m.group(2)) else m.group(0)
    text = re.sub(r'\s+android:(\w+)="([^"]*)"', attr, text)
    text = re.sub(r'\s+\w+:\w+="([^"]*)"', lambda m: '' if bad(m.group(1)) else m.group(0), text)

    def item(m):
        name, body = m.group(1), m.group(2)
        if name.startswith('android:') and 'attr/' + name[8:] not in known:
            return ''
        return '' if bad(body) else m.group(0)
    text = re.sub(r'<item name="([^"]+)"[^>]*>(.*?)</item>', item, text, flags=re.S)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr format="\w+" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<(macro|overlayable|staged-public-group)\b.*?</\1>', '', text, flags=re.S)
    return text


def unpack_aars(paths):
    paths = [p for p in paths if p.endswith('.aar')]
    cleaning = []  # (known framework names, library macros), read once and only when an AAR is unpacked
    packages, res_dirs = [], []
    # javac reads the classes from target/classes, kotlinc from target/aar-classes (it skips its output folder)
    class_dirs = [os.path.join(TARGET, 'classes'), os.path.join(TARGET, 'aar-classes')]
    for path in paths:
        name = os.path.basename(path)[:-4]
        out = os.path.join(TARGET, 'aars', name)
        stamp = os.path.join(out, '.done')
        if newer(path, stamp):
            if not cleaning:
                cleaning.extend((framework_names(), library_macros(paths)))
            known, macros = cleaning
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(path) as aar:
                for entry in aar.namelist():
                    if entry == 'classes.jar':
                        aar.extract(entry, out)
                        with zipfile.ZipFile(os.path.join(out, entry)) as jar:
                            for e in jar.namelist():
                                if not e.startswith('META-INF/') or e.endswith('.kotlin_module'):
                                    for classes in class_dirs:
                                        jar.extract(e, classes)
                    elif entry in ('AndroidManifest.xml', 'R.txt') or entry.startswith('res/'):
                        if entry.endswith('/'):
                            continue
                        folder = entry.split('/')[1] if entry.startswith('res/') else ''
                        v = re.search(r'-v(\d+)$', folder)
                        if v and int(v.group(1)) > 29:
                            continue
                        data = aar.read(entry)
                        if entry.startswith('res/') and entry.endswith('.xml'):
                            data = clean_xml(data.decode('utf-8'), known, macros).encode('utf-8')
                        dest = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, 'wb') as f:
                            f.write(data)
            open(stamp, 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        rtxt = os.path.join(out, 'R.txt')
        packages.append((re.search(r'package="([^"]+)"', manifest).group(1), rtxt if os.path.exists(rtxt) else None))
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append((os.path.join(out, 'res'), stamp))
    return packages, res_dirs


def write_if_changed(path, text):
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def r_java(package, symbols):
    """R.java of a package from (type, kind, name, value) rows, as R.txt holds them."""
    out = ['package %s;\n\npublic final class R {' % package]
    for typ in sorted({s[0] for s in symbols}):
        out.append('  public static final class %s {' % typ)
        for _, kind, name, value in (s for s in symbols if s[0] == typ):
            if kind == 'int[]':
                out.append('    public static final int[] %s = %s;' % (name, value))
            else:
                out.append('    public static final int %s = %s;' % (name, value))
        out.append('  }')
    out.append('}\n')
    return '\n'.join(out)


def read_symbols(path):
    rows = []
    with open(path, encoding='utf-8') as f:
        for line in f:
            kind, typ, name, value = line.rstrip('\n').split(' ', 3)
            rows.append((typ, kind, name, value))
    return rows


def run_aapt(packages, res_dirs, stamp_inputs):
    """Packages the resources; R of each app package holds every symbol, a library's R its own symbols only."""
    rdir = os.path.join(TARGET, 'generated-sources', 'r')
    apk = os.path.join(TARGET, 'resources.ap_')
    inputs = [MANIFEST] + stamp_inputs
    for folder in (RES, ASSETS):
        for base, _, files in os.walk(folder):
            inputs += [os.path.join(base, n) for n in files]
    if os.path.exists(apk) and all(not newer(i, apk) for i in inputs):
        return
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-S', RES]
    for d, _ in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    symbols_dir = os.path.join(TARGET, 'aapt')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd += ['-F', apk, '-J', symbols_dir, '--output-text-symbols', symbols_dir]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')
    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    add_newer_framework_attrs(symbols, packages)
    by_name = {(s[0], s[2]): s for s in symbols}
    written = set()
    for package in [APP_PACKAGE] + APP_R_PACKAGES:
        written.add(package)
        write_if_changed(os.path.join(rdir, package.replace('.', '/'), 'R.java'), r_java(package, symbols))
    for package, rtxt in packages:
        if package in written:
            continue
        written.add(package)
        own = [by_name[(s[0], s[2])] for s in read_symbols(rtxt) if (s[0], s[2]) in by_name] if rtxt else []
        write_if_changed(os.path.join(rdir, package.replace('.', '/'), 'R.java'), r_java(package, own))


def framework_attr_ids():
    """android.R.attr of the runtime's android-all jar (newer than framework-res.apk), as name -> id."""
    with open(os.path.join(TARGET, 'classpath.txt')) as f:
        jar = next(p for p in f.read().strip().split(os.pathsep) if 'android-all' in p)
    out = subprocess.run(['javap', '-classpath', jar, '-constants', 'android.R$attr'],
                         capture_output=True, text=True, check=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


def add_newer_framework_attrs(symbols, packages):
    """A library styleable keeps the android: attributes that framework-res.apk lacks (aapt drops them): each goes
    into its array with the runtime's attribute id, and the array's indices are written anew in id order."""
    have = {(s[0], s[2]) for s in symbols}
    missing = {}
    for _, rtxt in packages:
        for typ, kind, name, _ in read_symbols(rtxt) if rtxt else []:
            if typ == 'styleable' and kind == 'int' and '_android_' in name and ('styleable', name) not in have:
                missing.setdefault(name.split('_android_')[0], set()).add(name.split('_android_')[1])
    missing = {k: v for k, v in missing.items() if ('styleable', k) in have}
    if not missing:
        return
    ids = framework_attr_ids()
    i = 0
    while i < len(symbols):
        typ, kind, name, value = symbols[i]
        if typ != 'styleable' or kind != 'int[]' or name not in missing:
            i += 1
            continue
        array = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value)]
        end = i + 1
        while end < len(symbols) and symbols[end][0] == 'styleable' and symbols[end][1] == 'int':
            end += 1
        entries = [(array[int(v)], n) for _, _, n, v in symbols[i + 1:end]]
        entries += [(ids[a], name + '_android_' + a) for a in sorted(missing[name]) if a in ids]
        entries.sort()
        symbols[i] = (typ, kind, name, '{ %s }' % ', '.join('0x%08x' % e[0] for e in entries))
        symbols[i + 1:end] = [('styleable', 'int', n, str(k)) for k, (_, n) in enumerate(entries)]
        i += 1 + len(entries)


def copy_sources():
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(TARGET, 'main-java')
    excluded = set()
    with open(os.path.join(ROOT, 'excluded-sources.txt'), encoding='utf-8') as f:
        for line in f:
            path = line.split('#', 1)[0].strip()
            if path:
                excluded.add(path)
    wanted = set()
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if rel not in excluded:
                wanted.add(rel)
    for folder, _, files in os.walk(dst):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), dst)
            if rel not in wanted:
                os.remove(os.path.join(folder, name))
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(dst, rel)
        if newer(s, d):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


def write_test_config():
    folder = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    with open(os.path.join(TARGET, 'classpath.txt')) as f:
        paths = f.read().strip().split(os.pathsep)
    packages, res_dirs = unpack_aars(paths)
    run_aapt(packages, res_dirs, [s for _, s in res_dirs])
    copy_sources()
    write_test_config()


if __name__ == '__main__':
    main()
