#!/usr/bin/env bash
# Run by the pom in generate-sources, from target/: unpacks each AAR that Maven copied into
# aar/<group path>/<artifact>/<version>/, puts its classes.jar into classes/, and runs aapt on the
# app's resources and every AAR's res/, writing R for the app and each library package into
# generated-sources/r and the resource APK resources.ap_ that Robolectric loads.
set -e
basedir=$1
framework_res=$2
res_dirs=()
packages=()
for aar in $(find aar -name '*.aar' | sort); do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" -S "$basedir/src/main/res" \
    "${res_dirs[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I "$framework_res" -J generated-sources/r -F resources.ap_
