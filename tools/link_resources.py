#!/usr/bin/env python3
"""Resource step, run by Maven before compiling (generate-sources).

Unpacks each AAR dependency (target/aars.txt; those the tests alone use, target/test-aars.txt,
give only their classes, to target/test-classes), mends what Debian's aapt refuses in its res/,
links src/main/res with them against Debian's framework-res into target/app.ap_ for Robolectric,
writes the libraries' R classes, puts each AAR's classes on the class path (target/classes),
and lays out the sources to compile in target/build-src: src/main/java, stubs/lib and the
libraries' R classes. The committed R.java stays the app's R; the R that aapt
writes for the app must agree with it on every name both hold.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_R = 'my/com/galridex/customer/R.java'


def unpack(aar, dest, classes='classes'):
    if os.path.exists(os.path.join(dest, '.done')):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    res = os.path.join(dest, 'res')
    for folder, _, files in os.walk(res):
        for name in files:
            path = os.path.join(folder, name)
            if not name.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            fixed = text
            if os.path.basename(folder).startswith('values'):
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
                fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', fixed)
            elif os.path.basename(folder).startswith('layout'):
                fixed = re.sub(r'"@id/', '"@+id/', fixed)
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)
    jar = os.path.join(dest, 'classes.jar')
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            z.extractall(os.path.join(TARGET, classes))
    open(os.path.join(dest, '.done'), 'w').close()


def lay_out_sources(out):
    shutil.rmtree(out, ignore_errors=True)
    for base in ('src/main/java', 'stubs/lib'):
        top = os.path.join(ROOT, base)
        for folder, _, files in os.walk(top):
            for name in files:
                if not name.endswith(('.kt', '.java')):
                    continue
                rel = os.path.relpath(os.path.join(folder, name), top)
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(folder, name), os.path.join(out, rel))


# values/public.xml gives attr type 0x01 and anim 0x03, since this aapt wants attr first;
# R.java has them the other way round, so the linked table and the R classes trade them back.
SWAP = {0x7f01: 0x7f03, 0x7f03: 0x7f01}


def swap_id(v):
    return (SWAP[v >> 16] << 16) | (v & 0xffff) if v >> 16 in SWAP else v


def swap_value(buf, at):
    """A Res_value at `at`: references and attribute references are traded."""
    if buf[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, at + 4, swap_id(struct.unpack_from('<I', buf, at + 4)[0]))


def swap_xml(buf):
    """A compiled XML file: its resource map and its attribute values."""
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        kind, head, size = struct.unpack_from('<HHI', buf, pos)
        if kind == 0x0180:
            for at in range(pos + head, pos + size, 4):
                struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0]))
        elif kind == 0x0102:
            start, step, count = struct.unpack_from('<HHH', buf, pos + head + 8)
            for i in range(count):
                swap_value(buf, pos + head + start + i * step + 12)
        elif kind == 0x0104:
            swap_value(buf, pos + head + 4)
        pos += size


def swap_table(buf):
    """resources.arsc: the app package's type ids and names, and every reference in it."""
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        kind, head, size = struct.unpack_from('<HHI', buf, pos)
        if kind == 0x0200 and struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
            types = pos + struct.unpack_from('<I', buf, pos + 268)[0]
            index = types + struct.unpack_from('<H', buf, types + 2)[0]
            first, third = struct.unpack_from('<I', buf, index)[0], struct.unpack_from('<I', buf, index + 8)[0]
            struct.pack_into('<I', buf, index, third)
            struct.pack_into('<I', buf, index + 8, first)
            inner = pos + head
            while inner < pos + size:
                kind, ihead, isize = struct.unpack_from('<HHI', buf, inner)
                if kind in (0x0201, 0x0202) and buf[inner + 8] in (1, 3):
                    buf[inner + 8] = 4 - buf[inner + 8]
                if kind == 0x0201:
                    count, start = struct.unpack_from('<II', buf, inner + 12)
                    for i in range(count):
                        off = struct.unpack_from('<I', buf, inner + ihead + 4 * i)[0]
                        if off == 0xffffffff:
                            continue
                        entry = inner + start + off
                        esize, flags = struct.unpack_from('<HH', buf, entry)
                        if flags & 1:
                            struct.pack_into('<I', buf, entry + 8, swap_id(struct.unpack_from('<I', buf, entry + 8)[0]))
                            for j in range(struct.unpack_from('<I', buf, entry + 12)[0]):
                                at = entry + esize + 12 * j
                                struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0]))
                                swap_value(buf, at + 4)
                        else:
                            swap_value(buf, entry + esize)
                inner += isize
        elif kind == 0x0002:
            pos += head
            continue
        pos += size


def swap_apk(path):
    out = path + '.swap'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(out, 'w') as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == 'resources.arsc':
                swap_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                swap_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(out, path)


def swap_r(folder):
    for top, _, files in os.walk(folder):
        for name in files:
            path = os.path.join(top, name)
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'0x7f0([13])([0-9a-f]{4})', lambda m: '0x7f0' + ('3' if m.group(1) == '1' else '1') + m.group(2), text)
            open(path, 'w', encoding='utf-8').write(text)


def r_values(path):
    values, cls = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+) \{', line)
        if m:
            cls = m.group(1)
            continue
        m = re.search(r'int (\w+) ?= ?(0x[0-9a-fA-F]+|\d+);', line)
        if m and cls != 'styleable':
            values[(cls, m.group(1))] = int(m.group(2), 0)
    return values


def main():
    aars = [p for p in open(os.path.join(TARGET, 'aars.txt')).read().strip().split(os.pathsep) if p]
    res_dirs, packages = [], []
    for aar in sorted(aars):
        dest = os.path.join(TARGET, 'aars', os.path.basename(aar)[:-4])
        unpack(aar, dest)
        if os.path.isdir(os.path.join(dest, 'res')):
            res_dirs.append(os.path.join(dest, 'res'))
        rtxt = os.path.join(dest, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

    test_aars = open(os.path.join(TARGET, 'test-aars.txt')).read().strip().split(os.pathsep)
    for aar in sorted(set(test_aars) - set(aars) - {''}):
        unpack(aar, os.path.join(TARGET, 'aars', os.path.basename(aar)[:-4]), 'test-classes')

    gen = os.path.join(TARGET, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages))),
            '-F', os.path.join(TARGET, 'app.ap_')]
    subprocess.run(cmd, check=True)
    swap_apk(os.path.join(TARGET, 'app.ap_'))
    swap_r(gen)

    committed = r_values(os.path.join(ROOT, 'src/main/java', APP_R))
    linked = r_values(os.path.join(gen, APP_R))
    wrong = [f'R.{c}.{n}: committed 0x{v:08x}, linked 0x{linked[(c, n)]:08x}'
             for (c, n), v in sorted(committed.items()) if (c, n) in linked and linked[(c, n)] != v]
    if wrong:
        sys.exit('resource ids differ from R.java:\n  ' + '\n  '.join(wrong))
    os.remove(os.path.join(gen, APP_R))

    out = os.path.join(TARGET, 'build-src')
    lay_out_sources(out)
    shutil.copytree(gen, out, dirs_exist_ok=True)


if __name__ == '__main__':
    main()
