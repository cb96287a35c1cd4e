#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their res/
# folders are linked by Debian's aapt with the app's and the stand-ins' resources. aapt writes R for
# the app and every library package, and the resource package that Robolectric reads.
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; work="$target/aar"; gen="$target/generated-sources/r"
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res"); [ -d "$base/stubs/res" ] && res+=(-S "$base/stubs/res")
packages=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$work/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects <id name="x"/> in values: rewrite it to <item type="id" name="x"/>.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$dir/res")
  fi
done
[ -d "$base/stubs/res" ] && packages+=(com.applovin.sdk)
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" "${res[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=tej.wifithiefdetector
PROPS
