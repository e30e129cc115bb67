#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in ${project.basedir}:
#   bash android-res.sh target/aars.txt   (env OUT: the build directory, default target)
# $1 = file written by dependency:build-classpath with includeTypes=aar: every AAR (transitive ones too), in Maven's order.
# Needs: bash, unzip, aapt, /usr/share/android-framework-res/framework-res.apk (Debian: unzip aapt android-framework-res).
# Produces:
#   target/classes/**                     the classes of every AAR's classes.jar and libs/*.jar (on compile + test class path)
#   target/generated-sources/r/**/R.java  R of the app and of every AAR package that has resources (non-empty R.txt)
#   target/resources.ap_                  compiled resources + binary manifest, for Robolectric
#   target/generated-test-resources/com/android/tools/test_config.properties
# Env: APP_PACKAGE (default com.evmeza); R_SKIP_PACKAGES = colon list of library packages whose R must not be generated
#      (e.g. com.android.databinding.library when the sources carry that R by hand).
set -euo pipefail
LIST=$1
APP_PACKAGE=${APP_PACKAGE:-com.evmeza}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=$(mkdir -p "${OUT:-target}" && cd "${OUT:-target}" && pwd)
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "android-res: needs Debian packages aapt android-framework-res unzip" >&2; exit 1; }
rm -rf "$OUT/aar" "$OUT/generated-sources/r" "$OUT/generated-test-resources"
mkdir -p "$OUT/aar" "$OUT/generated-sources/r" "$OUT/classes" "$OUT/generated-test-resources/com/android/tools"
RES=() PKGS=() n=0
IFS=: read -r -a ENTRIES < "$LIST" || true   # one line without newline: read returns 1
for aar in "${ENTRIES[@]}"; do
  [[ $aar == *.aar ]] || continue
  n=$((n + 1))
  d=$OUT/aar/$(printf %03d $n)-$(basename "$aar" .aar)   # numbered: artifactIds repeat across groups (runtime-1.1.1)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes"; fi
  done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case ":${R_SKIP_PACKAGES:-}:" in *":$pkg:"*) ;; *) PKGS+=("$pkg") ;; esac
  fi
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd: -)
# The app's res first: aapt gives the first -S precedence; libraries follow in Maven's order.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
# aapt also writes <package>/Manifest.java when the manifest declares <permission>s; the app keeps its own.
rm -f "$OUT/generated-sources/r/${APP_PACKAGE//.//}/Manifest.java"
B=$(pwd)
cat > "$OUT/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res: $n AARs unpacked, $(( ${#RES[@]} / 2 )) res folders; R classes for $APP_PACKAGE:$EXTRA"
