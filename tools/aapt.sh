#!/usr/bin/env bash
# Puts the AARs that maven-dependency-plugin copied to target/aar onto the class path (their classes.jar
# unpacked into target/classes) and runs aapt over the app's and the AARs' resources: R classes go to
# target/generated-sources/r, the packaged resources to target/resources.ap_ for Robolectric.
set -euo pipefail
out=${OUT:-target}
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/classes" "$out/generated-sources/r"
res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$out/aar-x/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
# Assets: the app's own plus pdf.js (build/pdf.js, build/pdf.worker.js) from Debian's libjs-pdf, which
# assets/pdfjs/web/viewer.html loads as ../build/.
rm -rf "$out/assets"
mkdir -p "$out/assets"
cp -r src/main/assets/. "$out/assets/"
pdfjs=/usr/share/javascript/pdf/build
if [ -f "$pdfjs/pdf.js" ] && [ -f "$pdfjs/pdf.worker.js" ]; then
    mkdir -p "$out/assets/pdfjs/build"
    cp "$pdfjs/pdf.js" "$pdfjs/pdf.worker.js" "$out/assets/pdfjs/build/"
else
    echo "aapt.sh: $pdfjs not found (apt-get install libjs-pdf); the PDF viewer page will not open PDFs" >&2
fi
aapt package -f -m --auto-add-overlay \
    -J "$out/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -A "$out/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$out/resources.ap_"
