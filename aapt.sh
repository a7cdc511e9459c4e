#!/bin/bash
# Unzips each AAR's classes into target/classes and makes R and the resource apk with Debian's aapt.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
args=() pkgs=()
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename $aar .aar)
  rm -rf $d && mkdir -p $d && unzip -q -o $aar -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    args+=(-S $d/res)
    pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --extra-packages "$extra" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.melretor.car_wallpapers_bmw
P
