#!/usr/bin/env bash
# Resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpack every AAR listed by dependency:build-classpath (main = compile+runtime scope, all = + test scope);
#     main AARs' classes come from build/android-libs, test-only AARs' classes.jar goes to target/test-classes
#  2. Debian's aapt2 compiles the app's res and every AAR's res, then links them against framework-res.apk:
#     R.java for the app and (--extra-packages) for each library package, and the resources APK for Robolectric.
#     aapt v1 can't be used: it requires attr to be type 0x01, while the app's own androidx/cardview/R.java
#     has attr 0x7f03...; src/build/cardview-ids.txt keeps those ids (--stable-ids).
#  3. test_config.properties for Robolectric (com/android/tools/test_config.properties on the test classpath)
# usage: android-res.sh <basedir> <build dir> <framework-res.apk> <app package>
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; APP_PKG=$4
AAR=$OUT/aar
GEN=$OUT/generated-sources/aapt
TRES=$OUT/generated-test-resources/robolectric
APK=$OUT/aapt/resources.ap_
TCLASSES=$OUT/test-classes
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$TRES" "$OUT/aapt" "$AAR/x"
mkdir -p "$GEN" "$TRES/com/android/tools" "$OUT/aapt/flat" "$AAR/x" "$TCLASSES"

split() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN < <(split "$AAR/main.txt")
mapfile -t ALL < <(split "$AAR/all.txt")

flats=()
pkgs=()
unpack() { # <aar> <main|test>
  local aar=$1 kind=$2 name d j pkg
  name=$(basename "$aar" .aar); d=$AAR/x/$name
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ "$kind" = test ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$TCLASSES"
    done
    return 0
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$OUT/aapt/flat/$name.zip"; flats+=("$OUT/aapt/flat/$name.zip")
  fi
  [ -n "$pkg" ] && pkgs+=("$pkg")
  return 0
}
for a in "${MAIN[@]}"; do unpack "$a" main; done
for a in "${ALL[@]}"; do
  case " ${MAIN[*]} " in *" $a "*) ;; *) unpack "$a" test ;; esac
done
aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/aapt/flat/app.zip"

# libraries in dependency order, then the app: each later one overlays (and may override) the ones before
link_args=("${flats[0]}")
for f in "${flats[@]:1}" "$OUT/aapt/flat/app.zip"; do link_args+=(-R "$f"); done
sed "s/^/$APP_PKG:/" "$BASE/src/build/cardview-ids.txt" > "$OUT/aapt/stable-ids.txt"
# androidx.cardview.R is the app's own source (src/main/java/androidx/cardview/R.java): no second one is generated
extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | grep -vx -e "$APP_PKG" -e androidx.cardview | paste -sd: -)
set -x
aapt2 link -o "$APK" --auto-add-overlay \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  --java "$GEN" \
  --extra-packages "$extra" \
  --stable-ids "$OUT/aapt/stable-ids.txt" \
  --output-text-symbols "$OUT/aapt/R.txt" \
  "${link_args[@]}"
{ set +x; } 2>/dev/null

cat > "$TRES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#MAIN[@]} AARs, ${#flats[@]} library res dirs, R for $APP_PKG + $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
