#!/usr/bin/env bash
# Makes R and the resource package from src/main/res and every AAR's res (run by Maven in generate-sources).
set -e
cd "$(dirname "$0")/../target"
res=""; pkgs=""
for f in aar/*.aar; do
  d="${f%.aar}"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "${pkgs#:}:com.karumi.dexter:com.appsflyer:com.appsflyer.adrevenue:com.applovin.sdk" -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/resources.ap_" \
  "$(cd ..; pwd)/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
