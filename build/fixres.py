"""Rewrites an AAR's res folder in place so that Debian's aapt (Android 10) accepts it."""
import os, re, sys

res = sys.argv[1]
# attrs that the API 29 framework lacks become app attrs, so the R.styleable names stay
NEWER = ("lStar",)
for d in sorted(os.listdir(res)):
    for f in sorted(os.listdir(os.path.join(res, d))):
        p = os.path.join(res, d, f)
        if not f.endswith(".xml"):
            continue
        s = o = open(p, encoding="utf-8").read()
        s = s.replace("<id name=", '<item type="id" name=')
        for a in NEWER:
            s = s.replace('"android:%s"' % a, '"android_%s"' % a)
            s = s.replace("android:%s=" % a, "app:android_%s=" % a) if "xmlns:app=" in s else s
            s = s.replace("?android:attr/%s" % a, "?attr/android_%s" % a)
            if d == "values" and '<attr name="android_%s"/>' % a in s:
                s = s.replace('<attr name="android_%s"/>' % a, '<attr name="android_%s" format="float"/>' % a, 1)
        if d.startswith("values"):
            # a framework attr declared with a format: drop the format
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
        if s != o:
            open(p, "w", encoding="utf-8").write(s)
