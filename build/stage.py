"""Build helper for build/prepare.sh.

stage DIR: copies the sources named in build/include/*.txt (glob patterns relative to
src/main/java; a leading '!' leaves matches out, in any file), all of stubs/ and the generated R classes into DIR.
navigation R_JAVA RES: adds R.navigation, with the ids that aapt gave the graphs as R.xml.
"""
import glob
import os
import re
import shutil
import sys


def stage(out):
    shutil.rmtree(out, ignore_errors=True)
    chosen, left_out = set(), set()
    for name in sorted(glob.glob('build/include/*.txt')):
        for line in open(name):
            line = line.split('#', 1)[0].strip()
            if not line:
                continue
            pattern = os.path.join('src/main/java', line.lstrip('!'))
            hits = {p for p in glob.glob(pattern, recursive=True) if os.path.isfile(p)}
            (left_out if line.startswith('!') else chosen).update(hits)
    chosen -= left_out
    for path in sorted(chosen):
        copy(path, os.path.join(out, os.path.relpath(path, 'src/main/java')))
    for root in ('stubs', 'target/generated-sources/r'):
        for path in glob.glob(os.path.join(root, '**', '*.*'), recursive=True):
            if path.endswith(('.java', '.kt')):
                copy(path, os.path.join(out, os.path.relpath(path, root)))
    print('staged %d sources' % len(chosen))


def copy(src, dst):
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copyfile(src, dst)


def navigation(r_java, res):
    names = sorted({os.path.splitext(f)[0] for d in glob.glob(os.path.join(res, 'navigation*'))
                    for f in os.listdir(d)})
    text = open(r_java).read()
    fields = ''.join('        public static final int %s = xml.%s;\n' % (n, n) for n in names)
    text = re.sub(r'\}\s*$', '    public static final class navigation {\n%s    }\n}\n' % fields, text)
    open(r_java, 'w').write(text)


if __name__ == '__main__':
    {'stage': lambda: stage(sys.argv[2]),
     'navigation': lambda: navigation(sys.argv[2], sys.argv[3])}[sys.argv[1]]()
