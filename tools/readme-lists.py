#!/usr/bin/env python3
"""Writes README.md's generated lists: the stand-ins in stubs/ (each file's first line), the count of files on
exclude-list.txt and, from the errors that `.ci/compilable --write` kept (COMPILABLE_WORK/why.txt), why each is out."""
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
why = {}
wf = os.path.join(os.environ.get('COMPILABLE_WORK', 'target/compilable'), 'why.txt')
for line in open(wf) if os.path.exists(wf) else []:
    path, _, err = line.rstrip('\n').partition('\t')
    why.setdefault(path, []).append(err.split(' error: ', 1)[-1].strip())
# files that may stay out (second copies, copies of library internals, orphans), with why: tools/stay-out.tsv
stay = [l.rstrip('\n').split('\t', 1) for l in open('tools/stay-out.tsv') if '\t' in l] if os.path.exists('tools/stay-out.tsv') else []
def reason(path):
    for prefix, text in stay:
        if path.startswith('src/main/java/' + prefix):
            return text
    errs = why.get(path, [])
    names = list(dict.fromkeys(re.findall(r"unresolved reference '(\w+)'", ' '.join(errs))))
    names.sort(key=lambda n: not n[:1].isupper())
    if not names and path.endswith('.java'):   # javac names no symbol: the imported classes that are listed
        out = {l.strip() for l in listed}
        names = [i.rpartition('.')[2] for i in re.findall(r'^import\s+([\w.]+);', open(path).read(), re.M)
                 if any('src/main/java/' + i.replace('.', '/') + e in out for e in ('.kt', '.java'))]
    r = 'needs ' + ', '.join(f'`{n}`' for n in names[:3]) + ' (not in the build yet)' if names else \
        (errs[0][:90].replace('`', "'").rstrip('.') if errs else 'fails with the files of the build')
    m = re.match(r'(.*)\.2\.kt$', path)
    return (f'second piece of `{m.group(1)}.kt`, to be joined into it; ' if m else '') + r
if why:
    lines = [f'- `{l.strip()}`: {reason(l.strip())}' for l in listed]
    readme = re.sub(r'<!-- excluded-why -->.*?<!-- /excluded-why -->|<!-- excluded-why -->',
                    '<!-- excluded-why -->\n' + '\n'.join(lines) + '\n<!-- /excluded-why -->', readme, flags=re.S)
open('README.md', 'w').write(readme)
