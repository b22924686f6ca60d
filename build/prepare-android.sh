#!/usr/bin/env bash
# Build step run by Maven (generate-sources): links the app's resources with each AAR's res/ through
# Debian's aapt against framework-res.apk, generating R for the app and for every library package,
# puts each AAR's classes.jar on the class path (unpacked into target/classes, test AARs into
# target/test-classes), builds the base-jni stand-in from stubs/jni and writes Robolectric's
# test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then unzip -qo "$aar" -d "$dir"; fi
done
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes"; fi
done
for dir in "$target"/aar-test/*/; do
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/test-classes"; fi
done
mkdir -p "$target/generated-sources/r" "$target/native" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -A "$base/src/main/assets" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libbase-jni.so" "$base/stubs/jni/base-jni.c"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.teltebex.notif
PROPS
