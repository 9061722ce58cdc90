#!/bin/bash
# Build step run by Maven (generate-sources): puts the classes of each AAR on the classpath,
# makes R.java for the app and every library with Debian's aapt, and writes the resource APK
# and test_config.properties that Robolectric reads.
set -euo pipefail
FRAMEWORK_RES="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res" "$T/generated-sources/aapt" "$T/tmp"

unpack() { # aar, classes dir
    local aar="$1" out="$2" tmp
    tmp="$(mktemp -d)"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out" > /dev/null
    done
    local name; name="$(basename "$aar" .aar)"
    if [ -d "$tmp/res" ] && [ "$out" = "$T/classes" ]; then
        rm -rf "$T/aar-res/$name"; mv "$tmp/res" "$T/aar-res/$name"
        if [ -s "$tmp/R.txt" ]; then
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$T/aar-packages.txt"
        fi
    fi
    rm -rf "$tmp"
}

# unpack once per set of AARs (the stamp is newer than every AAR copied in)
if [ ! -f "$T/aars.stamp" ] || [ -n "$(find "$T/aars" -name '*.aar' -newer "$T/aars.stamp")" ] \
        || [ ! -d "$T/classes/androidx" ]; then
    : > "$T/aar-packages.txt"; rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
    for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
    for aar in "$T"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes"; done
    touch "$T/aars.stamp"
fi

# aapt v1 rejects a format on attributes declared over android:* ones (constraintlayout 2.x)
for f in "$T"/aar-res/*constraintlayout-*/values*/*.xml; do
    [ -f "$f" ] && sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' "$f"
done

RES_ARGS=(-S "$BASE/src/main/res")
for d in "$T"/aar-res/*; do RES_ARGS+=(-S "$d"); done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA="$(grep -v '^$' "$T/aar-packages.txt" | sort -u | paste -sd: -)"

aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
    "${RES_ARGS[@]}" "${ASSETS[@]}" \
    --extra-packages "$EXTRA" \
    -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.talvino.musera
PROPS
