#!/bin/bash
# Android steps that Maven has no plugin for here: unzip the AARs onto the class path, link the
# resources with Debian's aapt (R classes + the resource apk that Robolectric reads), and stage
# the sources that are in the build (build/include/*.txt) into target/stage.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar-x $T/generated-sources/r

# 1. AARs: classes into target/classes (test-only AARs into target/test-classes), res kept apart.
for aar in $T/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=$T/classes
    [ -f "$T/aars/main/$name.aar" ] || dest=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x "META-INF/MANIFEST.MF" "META-INF/*.SF" "META-INF/*.RSA" "META-INF/versions/*" 2>/dev/null || true
    done
    # aapt v1 can't read some aapt2-era syntax: rewrite a copy of the res
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"#\1\2#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
done

# 2. App res: aapt v1 has no navigation type, so navigation/ is linked as xml/.
rm -rf $T/app-res; mkdir -p $T/app-res
cp -r src/main/res/. $T/app-res/
for d in $T/app-res/navigation*; do
  [ -d "$d" ] || continue
  nd=${d/navigation/xml}; mkdir -p "$nd"; mv "$d"/* "$nd"/; rmdir "$d"
done
{ grep -rl '@navigation/' $T/app-res || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
find $T/app-res -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

RES_ARGS=(-S $T/app-res)
PKGS=(com.b1.remote com.admob.ads com.amazon.cymeren.devicepicker.android.resources)
for dir in $T/aar-x/*/; do
  if [ -d "$dir/res" ] && [ -f "$T/aars/main/$(basename "$dir").aar" ]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I $FRAMEWORK "${RES_ARGS[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
# R.navigation.<name> gets the value of R.xml.<name> (the graph is linked as xml/)
python3 build/stage.py navigation $T/generated-sources/r/com/ralretia/vn/b1_project/R.java src/main/res

# 3. Robolectric reads these three keys.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ralretia.vn.b1_project
PROPS

# 4. The sources in the build.
python3 build/stage.py stage $T/stage
