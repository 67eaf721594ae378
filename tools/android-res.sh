#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# the AARs into target/aars/main (compile+runtime scope) and target/aars/all (+ test scope).
#   * classes.jar (+ libs/*.jar) of main AARs -> target/classes       (compile + test class path)
#   * classes.jar of test-only AARs           -> target/test-classes  (e.g. androidx.test:monitor)
#   * app res + all main-AAR res -> aapt v1 -> R.java for the app and every library package
#     (target/generated-sources/aapt) + resource APK with assets (target/android/resources.ap_)
#   * target/test-classes/com/android/tools/test_config.properties for Robolectric
#   * R$id.java (excluded from javac) is the app's id table: each NAME = 0x7f08xxxx is defined
#     and pinned in a generated res dir (target/android/ids-res), passed right after the app's res
# Skips all work when its inputs have not changed (keeps warm builds from recompiling R).
set -euo pipefail

BASEDIR=$(cd "${1:-.}" && pwd)
T="$BASEDIR/target"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
RES="$BASEDIR/src/main/res"
ASSETS="$BASEDIR/src/main/assets"
RID="$BASEDIR/src/main/java/com/alteto/drama/R\$id.java"
PLATFORM="${ANDROID_PLATFORM_APK:-/usr/share/android-framework-res/framework-res.apk}"
GEN="$T/generated-sources/aapt"
OUT="$T/android"
CONFIG="$T/test-classes/com/android/tools/test_config.properties"
log() { [ -z "${ANDROID_RES_VERBOSE:-}" ] || echo "[android-res] $*" >&2; }

# --- aapt v1 (Debian "aapt") and the API 29 platform (Debian "android-framework-res") ---
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$PLATFORM" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-res] installing aapt + android-framework-res with apt-get" >&2
    export DEBIAN_FRONTEND=noninteractive
    { apt-get install -y -q aapt android-framework-res \
      || { apt-get update -q && apt-get install -y -q aapt android-framework-res; }; } >"$T/apt.log" 2>&1 \
      || { cat "$T/apt.log" >&2; exit 1; }
  else
    echo "[android-res] need aapt and $PLATFORM: apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

mkdir -p "$T/classes" "$T/test-classes" "$T/tmp" "$OUT"

# --- up-to-date check: same inputs (names, sizes, mtimes) and outputs present -> nothing to do ---
STAMP="$OUT/inputs.sha1"
sum=$( { echo "$PLATFORM"; find "$MANIFEST" "$RES" "$ASSETS" "$RID" "$T/aars" "$0" -type f -printf '%p %s %T@\n' 2>/dev/null | sort; } | sha1sum)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$sum" ] && [ -f "$OUT/resources.ap_" ] && [ -f "$CONFIG" ] \
   && [ -d "$GEN" ]; then
  log "up to date"; exit 0
fi

# unzip if present, else python3's zipfile (the JDK's 'jar x' would also do)
extract() { # zip dir
  if command -v unzip >/dev/null 2>&1; then
    unzip -q -o "$1" -d "$2"
  else
    python3 -m zipfile -e "$1" "$2"
  fi
}
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$T/aar-unpacked"; mkdir -p "$T/aar-unpacked"
# ids (and their pins) from R$id.java; ids only the layouts define get free values after them
IDS="$OUT/ids-res/values"; rm -rf "$OUT/ids-res"; mkdir -p "$IDS"
sed -nE 's/.*\bint +([A-Za-z_][A-Za-z0-9_]*) *= *(0x7f08[0-9a-fA-F]{4}) *;.*/\1 \2/p' "$RID" > "$OUT/ids.txt"
for f in ids public; do
  awk -v f=$f 'BEGIN { print "<resources>" } END { print "</resources>" }
    f == "ids" { print "  <item type=\"id\" name=\"" $1 "\"/>" }
    f == "public" { print "  <public type=\"id\" name=\"" $1 "\" id=\"" $2 "\"/>" }' "$OUT/ids.txt" > "$IDS/$f.xml"
done
RES_ARGS=(-S "$RES" -S "$OUT/ids-res")      # first -S wins: app res overrides library res
PKGS=()
for aar in "$T"/aars/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  extract "$aar" "$dir"
  if [ -e "$T/aars/main/$name.aar" ]; then dest="$T/classes"; main=1; else dest="$T/test-classes"; main=0; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && extract "$jar" "$dest"
  done
  [ $main = 1 ] || continue          # test-only AARs: classes only
  pkg=$(pkg_of "$dir/AndroidManifest.xml")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res"); PKGS+=("$pkg")
  elif [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" 2>/dev/null | grep -aq "${pkg//.//}/R\\$"; then
    PKGS+=("$pkg")                   # no res of its own but its code uses its R class
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"   # from classes.jar files
EXTRA=$(IFS=:; echo "${PKGS[*]}")
APP_PKG=$(pkg_of "$MANIFEST")
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN"
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$MANIFEST" -I "$PLATFORM" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}"
     --extra-packages "$EXTRA" -J "$GEN" -F "$OUT/resources.ap_")
log "${CMD[*]}"
if ! "${CMD[@]}" >"$OUT/aapt.log" 2>&1; then
  echo "[android-res] aapt failed: ${CMD[*]}" >&2; cat "$OUT/aapt.log" >&2; exit 1
fi

mkdir -p "$(dirname "$CONFIG")"
cat > "$CONFIG" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "$sum" > "$STAMP"
log "R for $APP_PKG + ${#PKGS[@]} library packages (${EXTRA}); $(( ${#RES_ARGS[@]} / 2 )) res dirs"
