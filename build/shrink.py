#!/usr/bin/env python3
"""Writes the auto part of excluded-sources.txt: compiles (mvn compile), adds every source file that has an
error below the marker line, and repeats until the rest compiles. Run from the project's root after a first
`mvn -B initialize generate-sources`; `--reset` empties the auto part first, so that files that compile now
come back in."""
import os, re, subprocess, sys, time

root = os.getcwd()
ex = os.path.join(root, 'excluded-sources.txt')
MARK = '# ---- not compiling yet (auto) ----'
src = root + '/target/src-main/'


def read():
    lines = open(ex).read().splitlines()
    if MARK in lines:
        i = lines.index(MARK)
        return lines[:i], lines[i + 1:]
    return lines, []


def write(fixed, auto):
    open(ex, 'w').write('\n'.join(fixed + [MARK] + sorted(set(auto))) + '\n')


if '--reset' in sys.argv:
    write(read()[0], [])
libs = root + '/target/lib-classes'
if not os.path.isdir(libs):
    os.makedirs(libs)
    for d in sorted(os.listdir(root + '/target/aar-x')):
        jar = os.path.join(root, 'target/aar-x', d, 'classes.jar')
        if not d.startswith('androidx.test.') and os.path.exists(jar):
            subprocess.run(['unzip', '-q', '-o', jar, '-d', libs])
it = 0
while True:
    it += 1
    t = time.time()
    # No stale classes of excluded files: target/classes starts as the libraries' classes alone.
    subprocess.run(['rm', '-rf', root + '/target/classes'])
    subprocess.run(['cp', '-al', libs, root + '/target/classes'])
    p = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=root, capture_output=True, text=True)
    log = p.stdout + p.stderr
    bad = set(m.group(1) for m in re.finditer(r'\[ERROR\] (?:file://)?' + re.escape(src) + r'(\S+?\.(?:kt|java))[:\[]', log))
    for m in re.finditer(r'class file for ([\w.$]+) not found', log):
        simple = m.group(1).split('.')[-1].split('$')[0]
        for dp, _, fs in os.walk(src):
            for f in fs:
                fp = os.path.join(dp, f)
                if f.endswith('.java') and simple in open(fp, errors='ignore').read():
                    bad.add(os.path.relpath(fp, src))
    fixed, auto = read()
    print(f'pass {it}: {"compiles" if p.returncode == 0 else f"{len(bad)} files out"} ({time.time() - t:.0f}s)', flush=True)
    if p.returncode == 0 or not bad:
        if p.returncode:
            print(log[-3000:])
        sys.exit(p.returncode)
    write(fixed, auto + sorted(bad))
