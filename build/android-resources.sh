#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): Maven puts no AAR on a class path, so this
# unpacks the AARs that maven-dependency-plugin copied, puts their classes where javac, kotlinc
# and surefire see them, and links the app's resources with theirs through Debian's aapt into
# R.java and an APK of resources that Robolectric reads.
#   $1: the build directory (target)   $2: framework-res.apk to link against
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
extracted=$target/aar/extracted
gen=$target/generated-sources/r

rm -rf "$extracted" "$gen" "$target/aar-test-classes"
mkdir -p "$extracted" "$gen" "$target/classes" "$target/aar-test-classes" "$target/test-classes/com/android/tools"

# Classes: the main AARs' into target/classes, the test AARs' into their own folder for surefire
unpack() { # aar, classes folder
    local dir=$extracted/$(basename "$1" .aar)
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}
for aar in "$target"/aar/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$target/aar-test-classes"
done

res=()
packages=()
for aar in "$target"/aar/main/*.aar; do
    unpack "$aar" "$target/classes"
    dir=$extracted/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# Debian's aapt (Android 10) reads no aapt2-only syntax: rewrite the extracted copies
python3 - "$extracted" <<'EOF'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).glob("*/res/*/*.xml"):
    text = original = f.read_text(encoding="utf-8")
    if f.parent.name.startswith("values"):
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<declare-styleable\b.*?</declare-styleable>',
                      lambda m: re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                                             lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0)),
                      text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    if text != original:
        f.write_text(text, encoding="utf-8")
EOF

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

# Robolectric finds the manifest and the resources through this file on the test class path
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dranoren.dkwgames
EOF
