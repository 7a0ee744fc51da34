#!/usr/bin/env bash
# Runs in Maven's generate-sources phase:
#  1. copies src/main/java, less the files and folders named in left-out.txt, to target/included-src,
#     so that javac and kotlinc see no left-out file, not even through the source path;
#  2. unpacks the AARs, their classes into target/classes, where every class path that Maven
#     makes finds them;
#  3. fixes the AARs' resources for Debian's aapt (v1) and links them with src/main/res, making the
#     R classes and the resources apk;
#  4. writes the test_config.properties through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=${1:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk
app_package=id.go.evrazo.smartcity.jaki
# R classes that the code imports, besides the application's own.
r_packages="app:res:common:core:rewardres:app.core:app.news"

# 1. Sources.
src=$target/included-src
rm -rf "$src.new"
mkdir -p "$src.new"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|/$||' left-out.txt | sort -u > "$target/left-out.clean"
awk 'FILENAME == ARGV[1] { out[$0] = 1; next }
     { p = $0; keep = 1
       while (p != "") { if (p in out) { keep = 0; break }; if (index(p, "/") == 0) break; sub(/\/[^\/]*$/, "", p) }
       if (keep) print $0 }' "$target/left-out.clean" "$target/all-sources.txt" > "$target/included-sources.txt"
(cd src/main/java && tr '\n' '\0' < "$target/included-sources.txt" | xargs -0 -r cp -p --parents -t "$src.new")
# Keep the old tree where nothing changed, so that incremental builds stay incremental.
if [ -d "$src" ] && diff -rq "$src" "$src.new" > /dev/null; then
    rm -rf "$src.new"
else
    rm -rf "$src"
    mv "$src.new" "$src"
fi

# 2. The AARs, copied by the dependency plugin, unpacked once each. A stand-in in stubs/java replaces the
# library's class of the same name: the library's copy goes as it is unpacked.
stand_ins=$(cd stubs/java && find . -name '*.java' | sed 's|^\./||; s|\.java$||')
for file in "$target"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    if [ ! -f "$target/aar/$name/.done" ] || [ "$file" -nt "$target/aar/$name/.done" ]; then
        rm -rf "$target/aar/$name"
        mkdir -p "$target/aar/$name"
        unzip -q -o "$file" -d "$target/aar/$name"
        mkdir -p "$target/classes"
        for jar in "$target/aar/$name/classes.jar" "$target/aar/$name"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
        for cls in $stand_ins; do
            rm -f "$target/classes/$cls.class" "$target/classes/$cls"\$*.class
        done
        touch "$target/aar/$name/.done"
    fi
done

# 3. Resources.
res_args=(-S src/main/res)
packages=$r_packages
fixed=$target/aar-res
mkdir -p "$fixed"
for dir in "$target"/aar/*/; do
    name=$(basename "$dir")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
    [ -d "$dir/res" ] || continue
    if [ ! -f "$fixed/$name/.done" ]; then
        rm -rf "${fixed:?}/$name"
        cp -r "$dir/res" "$fixed/$name"
        find "$fixed/$name" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
            -e 's|(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"|\1|g' \
            -e 's|<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")|<attr \1|g' \
            -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g'
        find "$fixed/$name" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
        touch "$fixed/$name/.done"
    fi
    res_args+=(-S "$fixed/$name")
done
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" --custom-package "$app_package" \
    --extra-packages "$packages" 2>&1 | { grep -v "ANDROID_AAPT_IGNORE" || true; }
[ "${PIPESTATUS[0]}" -eq 0 ]

mkdir -p "$target/classes-after-libraries"

# 4. Robolectric's configuration.
conf=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
