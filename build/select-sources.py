#!/usr/bin/env python3
"""Copies the sources that build/sources.txt names into one tree per kind (main, test), so that kotlinc,
kapt and javac see exactly the parts that are in the build. args: basedir list-file out-dir"""
import fnmatch, os, shutil, sys

base, listing, out = sys.argv[1], sys.argv[2], sys.argv[3]
includes, excludes = [], []
for line in open(os.path.join(base, listing), encoding='utf-8'):
    line = line.strip()
    if not line or line.startswith('#'):
        continue
    (excludes if line.startswith('-') else includes).append(line.lstrip('-'))

def root_of(path):
    parts = path.split('/')
    for i, p in enumerate(parts):
        if p in ('java', 'aidl'):
            return '/'.join(parts[:i + 1])
    sys.exit('no java/ or aidl/ folder in ' + path)

shutil.rmtree(out, ignore_errors=True)
count = 0
for inc in includes:
    src = os.path.join(base, inc)
    files = [src] if os.path.isfile(src) else [os.path.join(d, f) for d, _, fs in os.walk(src) for f in fs]
    if not os.path.exists(src):
        sys.exit('listed in %s but missing: %s' % (listing, inc))
    root = os.path.join(base, root_of(inc))
    for f in files:
        rel = os.path.relpath(f, base)
        if not f.endswith(('.kt', '.java', '.aidl')) or any(fnmatch.fnmatch(rel, e) for e in excludes):
            continue
        dest = os.path.join(out, os.path.relpath(f, root))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(f, dest)
        count += 1
print('%s: %d source files' % (listing, count))
