#!/usr/bin/env bash
# The Android part of the build. Maven puts no AAR on a class path, so this unpacks each AAR that
# maven-dependency-plugin copied: its classes.jar goes into the main output (the support library's
# classes beside the app's, as in an APK; androidx.test:monitor, Robolectric's, into the test output)
# and its res/ goes to aapt. Debian's aapt then writes R (the app's and the AARs') and the resources
# APK that Robolectric loads.
# Usage: aapt.sh AAR_DIR GEN_DIR APK CLASSES_DIR TEST_CLASSES_DIR
set -euo pipefail
aar_dir=$1 gen=$2 apk=$3 classes=$4 test_classes=$5
cd "$(dirname "$0")/.."
args=() pkgs=()
mkdir -p "$gen" "$classes" "$test_classes"
for aar in "$aar_dir"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  fi
  out=$classes
  case $(basename "$d") in monitor) out=$test_classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -x "META-INF/*" -d "$out" 2>/dev/null || [ $? -eq 11 ]; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" --extra-packages "$extra"
