#!/bin/bash
# Android build step, run by Maven in generate-sources after copy-dependencies has put every
# resolved AAR into target/aar/<scope>/:
#  1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes
#     for test-scope AARs, which puts them on the class path;
#  2. runs Debian's aapt over src/main/res and every compile AAR's res/ to write R.java for the app
#     and, through --extra-packages, for each AAR's package, plus the resource apk;
#  3. writes com/android/tools/test_config.properties, which points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res=() pkgs=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  x="$T/aar-x/$scope/$(basename "$aar" .aar)"
  mkdir -p "$x" && unzip -qo "$aar" -d "$x"
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  [ "$scope" = test ] && continue
  # uCrop's res needs the old support library's appcompat attributes; FileUtils needs no R.
  case "$aar" in *ucrop*) continue ;; esac
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  # support-compat's res clashes with androidx.core's; only its R class is needed.
  case "$aar" in *support-compat*) continue ;; esac
  if [ -d "$x/res" ]; then
    # aapt v1 does not know aapt2's short <id name="..."/> tag.
    find "$x/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$x/res")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK_RES" \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS
