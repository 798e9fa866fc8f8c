#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR dependencies (classes into the
# class output, resources for aapt), makes R with Debian's aapt from src/main/res and the manifest,
# and writes the resource APK and the config that Robolectric reads to find them.
set -euo pipefail
TARGET=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$TARGET/aar"
mkdir -p "$TARGET/aar" "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$TARGET/generated-sources/r"

unpack() { # aar file, class output dir
  local name dir
  name=$(basename "$1" .aar); dir="$TARGET/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    # exit code 11: an empty jar (an umbrella AAR such as support-v4) has nothing to unpack
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  return 0
}

RES_ARGS=(-S "$BASE/src/main/res")
PACKAGES=()
for aar in "$TARGET"/aars/main/*.aar; do
  unpack "$aar" "$TARGET/classes"
  dir="$TARGET/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$TARGET"/aars/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$TARGET/test-classes"
done

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" --extra-packages "$EXTRA" \
  -A "$BASE/src/main/assets" -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.fenlarix.volvo.client
PROPS
