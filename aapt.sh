#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to BUILD_DIR/aar-files (its classes go into BUILD_DIR/classes,
# which is on the compile and test class path), then makes R.java for the app and every package whose R the code or an AAR reads, and packages the
# resources for Robolectric (com/android/tools/test_config.properties on the test class path).
# Usage: aapt.sh BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")"
out="$1"; framework="$2"
mkdir -p "$out/classes"
for f in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  if [ ! -f "$d/AndroidManifest.xml" ] || [ "$f" -nt "$d/AndroidManifest.xml" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -x 'META-INF/*' -d "$out/classes" 2>/dev/null || [ $? = 11 ]
  fi
done
res_args=(-S src/main/res)
packages="com.lanlalin.common:com.lanlalin.imchat:com.lanlalin.game:com.lanlalin.feedback:com.fkbl.sandbox:io.rong.imkit"
for aar in "$out"/aar/*/; do
  # androidx AARs (the test ones Robolectric brings, and those the dropped play-services-maps left in an older
  # target/) have the same resources as their support 28 twins, which aapt refuses twice
  case "$(basename "$aar")" in androidx.*) ;; *) [ -d "$aar/res" ] && res_args+=(-S "$aar/res");; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -I "$framework" \
  --extra-packages "$packages" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.lanlalin.blockymods
EOT
