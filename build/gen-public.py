#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: it pins every resource id that the hand-kept R.java files of the
packages in the build (build/sources.txt) hold, so that aapt's resource table agrees with them.
Run it by hand after a package with an R.java joins the build: python3 build/gen-public.py
(build/aapt.sh writes it to a scratch file and stops the build when the checked-in one differs)."""
import os, re, subprocess, sys, tempfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
tmp = tempfile.mkdtemp()
subprocess.run([sys.executable, os.path.join(base, 'build/select-sources.py'), base, 'build/sources.txt', tmp],
               check=True, stdout=subprocess.DEVNULL)
ids = {}
for d, _, fs in os.walk(tmp):
    if 'R.java' not in fs:
        continue
    kind = None
    for line in open(os.path.join(d, 'R.java'), encoding='utf-8'):
        m = re.search(r'class (\w+)', line)
        if m and m.group(1) != 'R':
            kind = m.group(1)
        m = re.search(r'\bint (\w+)\s*=\s*(0x[0-9a-fA-F]{8}|\d{10})\b', line)
        if m and kind and kind != 'styleable':
            key = (kind, m.group(1))
            value = '0x%08x' % int(m.group(2), 0)
            if ids.get(key, value) != value:
                sys.exit('%s/%s has two ids: %s and %s' % (kind, m.group(1), ids[key], value))
            ids[key] = value
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Made by build/gen-public.py from the hand-kept R.java files of the packages in the build. -->',
       '<resources>']
for (kind, name), value in sorted(ids.items(), key=lambda x: (x[1], x[0])):
    out.append('    <public type="%s" name="%s" id="%s"/>' % (kind, name, value))
out.append('</resources>')
path = sys.argv[1] if len(sys.argv) > 1 else os.path.join(base, 'src/main/res/values/public.xml')
os.makedirs(os.path.dirname(path), exist_ok=True)
open(path, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
print('%s: %d ids' % (os.path.relpath(path, base), len(ids)))
