#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes, links every resource into
# one table (target/resources.ap_) with Debian's aapt2, and compiles the R classes into
# target/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res-flat" "$T/r"
mkdir -p "$T/aar" "$T/res-flat" "$T/r" "$T/classes" "$T/test-classes"

packages="com.bytedance.android:com.bytedance.android.libui"
links=()
unpack() { # $1 = aar list file, $2 = where its classes go
  for aar in $(tr ':' ' ' < "$1"); do
    name=$(basename "$aar" .aar)
    [ -d "$T/aar/$name" ] && continue
    unzip -qo "$aar" -d "$T/aar/$name"
    [ -f "$T/aar/$name/classes.jar" ] && unzip -qo "$T/aar/$name/classes.jar" -d "$2"
    pkg=$(grep -o 'package="[^"]*"' "$T/aar/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
    if [ -d "$T/aar/$name/res" ] && [ -n "$(ls -A "$T/aar/$name/res")" ]; then
      aapt2 compile --dir "$T/aar/$name/res" -o "$T/res-flat/$name.zip"
      links=(-R "$T/res-flat/$name.zip" "${links[@]}")
    fi
  done
}
unpack "$T/aars.txt" "$T/classes"
unpack "$T/test-aars.txt" "$T/test-classes"
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" -R "$T/res-flat/app.zip" -o "$T/resources.ap_" --java "$T/r" --extra-packages "$packages"

javac -nowarn -d "$T/classes" $(find "$T/r" -name '*.java')
