#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class paths, and has Debian's aapt make R and the
# compiled resources that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/aar/unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
packages=() res=()
for aar in $t/aar/all/*.aar; do
    name=$(basename "$aar" .aar); dir=$t/aar/unpacked/$name
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    # Compile-scope classes go to target/classes, test-only ones (androidx.test) to target/test-classes.
    out=$t/test-classes; [ -e $t/aar/main/$name.aar ] && out=$t/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d $out; done
    if [ $out = $t/classes ] && [ -d "$dir/res" ]; then
        # aapt 1 reads no <id name=".."/> in values files.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        res+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.priviro.myelectrician
EOF
