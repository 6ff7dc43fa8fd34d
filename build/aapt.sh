#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/, puts
# their classes on javac's and surefire's class paths, makes R and the resources APK with aapt, and
# writes Robolectric's config that names the manifest and that APK.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aapt"
first=() rest=() pkgs=()
for f in "$T"/aar-test/*.aar; do
    n=$(basename "$f" .aar) d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    out=$T/test-classes
    [ -f "$T/aar-compile/$n.aar" ] && out=$T/classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' >/dev/null 2>&1
    done
    [ "$out" = "$T/classes" ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        case $n in material-*|appcompat-*) first+=(-S "$d/res") ;; *) rest+=(-S "$d/res") ;; esac
    fi
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${first[@]}" "${rest[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=com.galrivo.cricket
PROPS
