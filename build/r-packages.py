#!/usr/bin/env python3
"""Prints the packages of the sources in the build that use an R class which no R.java in the build declares:
an imported X.R, or a bare R in a file whose own package has none. aapt writes an R for each of them."""
import os, re, sys

src = sys.argv[1]
have, need = set(), set()
for d, _, fs in os.walk(src):
    pkg = os.path.relpath(d, src).replace(os.sep, '.')
    if 'R.java' in fs:
        have.add(pkg)
    for f in fs:
        if not f.endswith(('.kt', '.java')):
            continue
        text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        own = m.group(1) if m else pkg
        imported = re.findall(r'^\s*import\s+([\w.]+)\.R\s*;?\s*$', text, re.M)
        need.update(imported)
        if not imported and re.search(r'(?<![\w.])R\.(id|layout|string|color|dimen|drawable|style|styleable|attr|anim|mipmap|xml|array|raw)\.', text):
            need.add(own)
for pkg in sorted(need - have):
    if not pkg.startswith(('android.', 'androidx.', 'com.google.')) and pkg != 'android':
        print(pkg)
