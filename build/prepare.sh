#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs' classes onto the class path, links the app's res with
# theirs through Debian's aapt (R classes and the binary resources), links the included Kotlin
# sources, and writes the file through which Robolectric finds the resources.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
gen="$target/generated-sources/r"
work="$target/aar"
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "prepare.sh: needs Debian's aapt and android-framework-res" >&2; exit 1; }
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen" "$work"

main_aars=$(tr ':' '\n' < "$target/aars-main.txt" | grep -v '^$' || true)
test_aars=$(tr ':' '\n' < "$target/aars-test.txt" | grep -v '^$' || true)

res_args=()
packages=()
unpack() { # aar, classes dir
  local aar="$1" out="$2" dir
  dir="$work/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && python3 "$base/build/fixres.py" "$dir/res"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  return 0
}
for aar in $main_aars; do
  unpack "$aar" "$target/classes"
  dir="$work/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done
for aar in $test_aars; do
  grep -qxF "$aar" <<<"$main_aars" || unpack "$aar" "$target/test-classes"
done

extra=$(printf '%s:' com.torrelia.framwork com.hm.base "${packages[@]}" | sed 's/:$//')
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" -J "$gen" -F "$target/resources.ap_" \
  --output-text-symbols "$target" --extra-packages "$extra" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.torrelia.care.viewer
PROPS

# Kotlin compiles the .kt files that the pom's left-out list doesn't name.
kt="$target/kotlin-src"; rm -rf "$kt"; mkdir -p "$kt"
python3 - "$base" "$kt" <<'PY'
import os, re, sys, fnmatch
base, out = sys.argv[1], sys.argv[2]
pom = open(os.path.join(base, "pom.xml"), encoding="utf-8").read()
pats = re.findall(r"<exclude>([^<]+)</exclude>", pom)
def rx(p):
    r = re.escape(p).replace(r"\*\*/", "(.*/)?").replace(r"\*\*", ".*").replace(r"\*", "[^/]*")
    return re.compile(r + "$")
pats = [rx(p) for p in pats]
src = os.path.join(base, "src/main/java")
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(".kt"):
            rel = os.path.relpath(os.path.join(d, f), src)
            if not any(p.match(rel) for p in pats):
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(d, f), dst)
PY
