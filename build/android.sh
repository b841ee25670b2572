#!/usr/bin/env bash
# Puts the Android libraries on the class path and makes R, as the Android Gradle plugin would:
# jetifies the support-library AARs, unpacks every AAR's classes into target/classes, and links
# the app's res with each AAR's res through Debian's aapt. Run by the pom at generate-sources.
# Usage: build/android.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
t=target
mkdir -p $t/classes $t/aar $t/generated-sources/r
exec 9>$t/android.lock
flock 9
for f in $t/support-aars/*.aar; do
  out=$t/aars/$(basename "$f")
  [ -f "$out" ] || java -cp "$t/jetifier/*" build/Jetify.java "$f" "$out" >/dev/null
done
res=() pkgs=()
for f in $t/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$(realpath "$OLDPWD/$f")")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd $t/classes && jar xf "$(realpath "$OLDPWD/$j")")
    done
    rm -rf $t/classes/META-INF
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
