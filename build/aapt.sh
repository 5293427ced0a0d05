#!/bin/bash
# Resource step of the build (pom.xml runs it in generate-sources):
#  1. opens each AAR that pom.xml copied to target/aar: its classes go to target/classes (androidx.test's to
#     target/test-classes), its res/ to target/aar-res after the mechanical fixes that aapt v1 needs (fix-res.py);
#  2. runs Debian's aapt on src/main/res and those res/: R.java for the app package, for every other R package
#     the code imports and for each library that reads its own R, and target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/aar-x
mkdir -p "$out" "$target/classes" "$target/test-classes"
extra="com.evmemex.jobs:com.evmemex.common:com.evmemex.datastore:com.evmemex.network:com.evmemex.ftu:com.evmemex.rebar.ui:com.evmemex.rebar.styles:com.evmemex.payments.paypal:com.evmemex.payments.offline:com.evmemex.qrcode:com.evmemex.clientcomms:com.evmemex.compose:com.evmemex.compose.common:com.evmemex.logging:com.appboy:com.appboy.ui:com.zopim.android.sdk"
resdirs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  dest=$target/classes
  case $name in androidx.test.*) dest=$target/test-classes;; esac
  if [ ! -f "$dir/.done" ] || [ ! -f "$dest/.aar-$name" ] || [ "$base/build/fix-res.py" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$dest" || [ $? -eq 11 ]; fi
    if [ -d "$dir/res" ]; then python3 "$base/build/fix-res.py" "$dir/res"; fi
    touch "$dir/.done" "$dest/.aar-$name"
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra="$extra:$pkg"
  fi
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
stamp=$target/generated-sources/r/.stamp
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$0" "$base/build/fix-res.py" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$target/generated-sources/r.new"; mkdir -p "$target/generated-sources/r.new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r.new" --extra-packages "$extra" \
  -F "$target/resources.ap_"
touch "$target/generated-sources/r.new/.stamp"
rm -rf "$target/generated-sources/r"
mv "$target/generated-sources/r.new" "$target/generated-sources/r"
