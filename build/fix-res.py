#!/usr/bin/env python3
"""Mechanical fixes that Debian's aapt (v1) needs in a library's res/ folder, done in place on the build's copy:
1. <macro> values are inlined where they are used (@macro/name) and the macros dropped;
2. format= is dropped from <attr name="android:..."> inside declare-styleable;
3. "@id/ becomes "@+id/ in layouts (aapt v1 rejects forward references);
4. <dimen>NN%</dimen> becomes <item type="dimen">;
5. <id name=".."/> in values becomes <item type="id" name=".."/>."""
import os, re, sys

res = sys.argv[1]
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
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    if os.path.basename(os.path.dirname(p)).startswith('layout'):
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>', r'<item type="dimen" name="\1">\2</item>', t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
