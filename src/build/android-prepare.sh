#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has listed every AAR
# (with its path in the local repository) in target/aar-list.txt. Steps:
#  0. unzip each AAR into target/aar/<artifactId>-<version>/ (classes.jar, libs/, res/, AndroidManifest.xml, R.txt);
#  1. unzip each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc and surefire see them;
#  2. copy each AAR's res/ into target/android/libres/<name>/, dropping what aapt 10 with the API 29
#     framework-res.apk cannot compile (resource dirs qualified -v30 and newer; android:ATTR names that
#     API 29 does not have, e.g. android:lStar);
#  3. aapt package: R.java for the app package and for each library package (--extra-packages), and the
#     binary resource APK target/android/resources.ap_;
#  4. write target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
TARGET=$(cd "$1" && pwd)
BASEDIR=$(pwd)
AAR_DIR="$TARGET/aar"
OUT="$TARGET/android"
CLASSES="$TARGET/classes"
RDIR="$TARGET/generated-sources/r"
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
# packages whose R class is committed in src/main/java (ids from the original APK): aapt makes no R for them
COMMITTED_R_PACKAGES="androidx.recyclerview com.google.android.gms.tagmanager.impl"
# the package of the app's R class (the manifest's package is the application id)
R_PKG=com.eltezo.businessweek.reader

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

stamp="$OUT/.stamp"
mkdir -p "$OUT" "$CLASSES" "$RDIR"
# skip if nothing changed since the last run
AARS=$(grep -oE '/[^ ]+\.aar' "$TARGET/aar-list.txt" | sort -u)
if [ -f "$stamp" ] && cmp -s <(echo "$AARS") "$OUT/aars.txt" && [ -z "$(find "$APP_RES" "$MANIFEST" "$BASEDIR/src/build" "$APP_ASSETS" -newer "$stamp" -print -quit 2>/dev/null)" ] \
   && [ -f "$TARGET/test-classes/com/android/tools/test_config.properties" ]; then
  echo "android-prepare: up to date"; exit 0
fi
rm -rf "$OUT/libres" "$OUT/rtxt" "$RDIR"; mkdir -p "$OUT/libres" "$OUT/rtxt" "$RDIR"

# framework names that exist in API 29 (attr names, and type/name of every resource)
if [ ! -s "$OUT/fw-res.txt" ]; then
  aapt dump resources "$FW" 2>/dev/null | grep -oE "spec resource 0x01[0-9a-f]{6} android:[a-z-]+/[A-Za-z0-9_.]+" \
    | sed 's|.* android:||' | sort -u > "$OUT/fw-res.txt"
fi

# 0. unzip AARs (a stale directory is removed first)
mkdir -p "$AAR_DIR"
for f in $AARS; do
  n=$(basename "$f" .aar)
  if [ ! -d "$AAR_DIR/$n" ] || [ "$f" -nt "$AAR_DIR/$n" ]; then
    rm -rf "$AAR_DIR/$n"; mkdir -p "$AAR_DIR/$n"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$AAR_DIR/$n" 2>/dev/null || true
  fi
done
for d in "$AAR_DIR"/*/; do echo "$AARS" | grep -q "/$(basename "$d").aar$" || rm -rf "$d"; done

# 1. classes
for d in "$AAR_DIR"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# 2. library resources, sanitized for aapt 10 / API 29
extra=()
sargs=()
# precedence: first -S wins. App first, then material (overrides appcompat), the rest by name, core last.
libs=$(ls "$AAR_DIR" | grep -v '^\.' | awk '{p=5; if ($0 ~ /^material-/) p=1; else if ($0 ~ /^appcompat-/) p=2; else if ($0 ~ /^core-[0-9]/) p=9; print p" "$0}' | sort | cut -d' ' -f2)
for name in $libs; do
  d="$AAR_DIR/$name"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    dst="$OUT/libres/$name"
    mkdir -p "$dst"
    for rd in "$d"/res/*/; do
      q=$(basename "$rd")
      v=$(echo "$q" | grep -oE -- '-v[0-9]+' | tr -d -- '-v' || true)
      if [ -n "$v" ] && [ "$v" -ge "${DROP_RES_FROM_API:-30}" ]; then continue; fi
      cp -r "$rd" "$dst/$q"
    done
    sargs+=(-S "$dst")
  fi
  # a library needs its R class only if it has symbols
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && ! echo " $COMMITTED_R_PACKAGES " | grep -q " $pkg "; then
    extra+=("$pkg")
    cat "$d/R.txt" >> "$OUT/rtxt/$pkg.txt"
  fi
done
perl "$BASEDIR/src/build/sanitize-res.pl" "$OUT/fw-res.txt" "$OUT/libres"
# aapt1 needs an id declared before "@id/x" is used (aapt2 does not): declare every id named anywhere
rm -rf "$OUT/genres"; mkdir -p "$OUT/genres/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$APP_RES" "$OUT/libres" 2>/dev/null | sed -E 's/@\+?id\///' | sort -u \
    | sed 's/.*/    <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$OUT/genres/values/aapt1_ids.xml"
sargs+=(-S "$OUT/genres")

# 3. aapt
app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | sed 's/package="//;s/"//')
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | grep -vx "$R_PKG" | paste -sd: -)
assets=()
[ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" -S "$APP_RES" "${sargs[@]}" "${assets[@]}" \
  -J "$RDIR" --custom-package "$R_PKG" --extra-packages "$extra_csv" -F "$OUT/resources.ap_"
set +x
# keep in each library R class only the symbols of its R.txt (aapt1 puts every resource in each)
for p in "${extra[@]}"; do
  perl "$BASEDIR/src/build/filter-r.pl" "$OUT/rtxt/$p.txt" "$RDIR/${p//.//}/R.java"
done | sort -u | grep -v 'missing 0$' || true

# 4. Robolectric test config: RobolectricTestRunner reads /com/android/tools/test_config.properties and
#    DefaultManifestFactory (4.18.1) the keys below; assets are read from the APK (aapt -A), no assets key.
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$R_PKG
PROPS
echo "$AARS" > "$OUT/aars.txt"
touch "$stamp"
echo "android-prepare: R for $R_PKG + $(echo "$extra_csv" | tr ':' '\n' | wc -l) library packages; $(du -h "$OUT/resources.ap_" | cut -f1) resource APK"
