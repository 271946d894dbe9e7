#!/usr/bin/env python3
"""Writes README.md's two generated lists: the stand-ins in stubs/ (each file's first line) and the count of
files on exclude-list.txt."""
import os, re
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
stubs = []
for d, _, fs in sorted(os.walk('stubs')):
    for f in sorted(fs):
        if f.endswith(('.kt', '.java')):
            p = os.path.join(d, f)
            first = open(p).readline().strip().lstrip('/ *')
            stubs.append(f'- `{p}`: {first}')
listed = [l for l in open('exclude-list.txt') if l.strip() and not l.startswith('#')]
total = sum(1 for r in ('src/main/java', 'stubs') for d, _, fs in os.walk(r) for f in fs if f.endswith(('.kt', '.java')))
readme = open('README.md').read()
readme = re.sub(r'<!-- excluded-count -->.*?<!-- /excluded-count -->|<!-- excluded-count -->',
                f'<!-- excluded-count -->\nNow {len(listed)} of {total} source files are on the list: not compiled yet.\n<!-- /excluded-count -->',
                readme, flags=re.S)
readme = re.sub(r'<!-- stubs-list -->.*?<!-- /stubs-list -->|<!-- stubs-list -->',
                '<!-- stubs-list -->\n' + '\n'.join(stubs) + '\n<!-- /stubs-list -->', readme, flags=re.S)
open('README.md', 'w').write(readme)
