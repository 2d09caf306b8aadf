#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources.
# args: basedir targetdir framework-res.apk app-package jar-tool
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3; APP_PKG=$4; JAR=${5:-jar}
AARS=$TARGET/aars
WORK=$TARGET/aapt
GEN=$TARGET/generated-sources/r
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK/ids/values" "$GEN" "$WORK/assets"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# extract each AAR (copied by maven-dependency-plugin) to target/aars/<file name>/
mkdir -p "$AARS"
for f in "$TARGET"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$AARS/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$f"); fi
done

# AAR res dirs, in a stable order (sorted by directory name)
RES_DIRS=()
PKGS=()
for d in $(ls -d "$AARS"/*/ | sort); do
  d=${d%/}
  if [ -d "$d/res" ]; then
    # copy so the unpacked AAR stays pristine, then make its values aapt1-compatible:
    #  - <id name="x"/> (aapt2 only)            -> <item type="id" name="x"/>
    #  - <attr format=".." name="android:x"/>    -> <attr name="android:x"/> (aapt1: "already defined")
    n=$(basename "$d")
    mkdir -p "$WORK/res/$n"; cp -r "$d/res/." "$WORK/res/$n/"
    find "$WORK/res/$n" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
    RES_DIRS+=("$WORK/res/$n")
    pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
    # skip packages for which the project keeps a hand-written R.java
    if [ -n "$pkg" ] && [ ! -f "$TARGET/src-in-build/${pkg//.//}/R.java" ]; then PKGS+=("$pkg"); fi
  fi
done

# public.xml must pin what the hand-kept R.java files in the build hold
python3 "$BASE/build/gen-public.py" "$WORK/public.xml" >/dev/null
cmp -s "$WORK/public.xml" "$BASE/src/main/res/values/public.xml" \
  || { echo "src/main/res/values/public.xml is out of date: run python3 build/gen-public.py" >&2; exit 1; }

# our own packages that use an R but keep no R.java (com.altemex.widget, ...): aapt writes theirs too
for pkg in $(python3 "$BASE/build/r-packages.py" "$TARGET/src-in-build"); do
  case " ${PKGS[*]} " in *" $pkg "*) ;; *) PKGS+=("$pkg");; esac
done

# aapt1 cannot forward-reference @id/x that is only created later by @+id/x: declare every id up front
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "${RES_DIRS[@]}" 2>/dev/null \
    | sed -E 's/@\+?id\///' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$WORK/ids/values/aapt_ids.xml"

ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || ASSETS=$WORK/assets
ARGS=(package -f -m --auto-add-overlay
      -M "$BASE/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK"
      -S "$BASE/src/main/res")
for r in "${RES_DIRS[@]}"; do ARGS+=(-S "$r"); done
ARGS+=(-S "$WORK/ids" -A "$ASSETS" -F "$WORK/resources.ap_" -J "$GEN")
if [ ${#PKGS[@]} -gt 0 ]; then ARGS+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi
# AIDL interfaces (src/main/aidl): Debian's aidl writes their Java next to R
if [ -d "$BASE/src/main/aidl" ]; then
  command -v aidl >/dev/null || { echo "aidl not found: apt-get install aidl" >&2; exit 1; }
  find "$BASE/src/main/aidl" -name '*.aidl' | sort | while read -r f; do aidl -o"$GEN" -I"$BASE/src/main/aidl" "$f"; done
  # aidl writes a raw Map; the Kotlin sides override with Map<Any, Any>
  find "$GEN" -name 'I*.java' -exec grep -l 'android.os.IInterface' {} + | xargs -r perl -pi -e 's/java\.util\.Map (\w+)([,)])/java.util.Map<java.lang.Object, java.lang.Object> $1$2/g'
fi

echo "aapt: ${#RES_DIRS[@]} AAR res dirs, ${#PKGS[@]} extra packages"
aapt "${ARGS[@]}"

# Robolectric binary-resources config, on the test class path
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$WORK/resources.ap_
android_custom_package=$APP_PKG
PROPS
