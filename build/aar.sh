#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes where javac (-extdirs) and surefire find
# them, and runs Debian's aapt over the app's, the stand-ins' and the AARs' resources: R for the app and every AAR
# package with a non-empty R.txt, and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aars $t/aar-libs $t/aar-classes $t/generated-sources/r
mkdir -p $t/aars $t/aar-libs $t/aar-classes $t/generated-sources/r
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
pkgs=cn.app.library
for a in $t/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aars/$n
  unzip -q -o "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    cp "$d/classes.jar" $t/aar-libs/$n.jar
    unzip -q -o "$d/classes.jar" -d $t/aar-classes
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
echo "aapt: R for com.talrenia.economize and $pkgs"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$pkgs" -F $t/resources.ap_
