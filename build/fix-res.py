#!/usr/bin/env python3
"""Mechanical fixes that Debian's aapt (v1) needs in a library's res/ folder, done in place on the build's copy:
1. <macro> values are inlined where they are used (@macro/name) and the macros dropped;
2. format= is dropped from <attr name="android:..."> inside declare-styleable;
3. "@id/ becomes "@+id/ in layouts (aapt v1 rejects forward references);
4. <dimen>NN%</dimen> becomes <item type="dimen">;
5. <id name=".."/> in values becomes <item type="id" name=".."/>;
6. folders for API 30 and up (-v30, -v31, ...) are dropped: aapt links against framework-res.apk (API 29), which
   lacks what they name (material's dynamic colours: @android:color/system_*, android:lStar);
7. <attr name="android:lStar"/> (API 31) in androidx.core's ColorStateListItem becomes the local attr android_lStar,
   which keeps the R field ColorStateListItem_android_lStar that its classes read; app:lStar stays."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    v = re.search(r'-v(\d+)$', d)
    if v and int(v.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))
macros = {}
files = []
for root, _, names in os.walk(res):
    for n in names:
        if n.endswith('.xml'):
            p = os.path.join(root, n)
            files.append(p)
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(p, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()

def macro(m):
    v = macros.get(m.group(1), m.group(0))
    return macro_re.sub(macro, v) if v != m.group(0) else v

macro_re = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
    t = macro_re.sub(macro, t)
    t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
    t = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
    t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    if os.path.basename(os.path.dirname(p)).startswith('layout'):
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>', r'<item type="dimen" name="\1">\2</item>', t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
