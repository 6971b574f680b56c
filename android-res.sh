#!/bin/bash
# Android resource step for Maven, run by exec-maven-plugin in generate-sources
# (cwd = project root, $1 = target dir), after copy-dependencies put every AAR in $1/aar/<scope>/.
# Unpacks the AARs, pins the ids of the committed R.java that the Java code names
# (res/values/public.xml, derived here), runs aapt, checks the committed R.java against it
# and writes Robolectric's test_config.properties.
set -euo pipefail
export LC_ALL=C
T=$(realpath "$1")
B=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res
APK=$T/resources.ap_
MANIFEST=$B/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
PKG=$(pkg_of "$MANIFEST")
COMMITTED=$B/src/main/java/${PKG//.//}/R.java

trap 'rm -rf "$T"/aar/compile "$T"/aar/provided "$T"/aar/runtime "$T"/aar/system "$T"/aar/test' EXIT
rm -rf "$T/aar/x" "$T/generated-sources/r" "$T/app-res" "$T/r-free"
mkdir -p "$T/aar/x" "$T/generated-sources/r" "$T/r-free" "$T/classes" "$T/test-classes/com/android/tools"

res=() pkgs=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  d=$T/aar/x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$T/classes
  if [ "$scope" = test ]; then out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ "$scope" = test ]; then continue; fi
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt (v1) rejects
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    res+=(-S "$d/res")
  fi
  if [ ! -e "$d/R.txt" ] || [ -s "$d/R.txt" ]; then pkgs+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

flat() {  # "type/name=0x..." for every int field of an R.java
  awk '/class [A-Za-z_]+ *\{/ { match($0, /class [A-Za-z_]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
       /static (final )?int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+/ { gsub(/[;=]/, " "); n = split($0, w, " ");
         for (i = 1; i < n; i++) if (w[i] == "int") { v = w[i + 2]; if (v !~ /^0x/) v = sprintf("0x%08x", v); print t "/" w[i + 1] "=" tolower(v) } }' "$1" | sort
}

# Pass 1, without pins: which resources exist at all.
cp -r "$B/src/main/res" "$T/app-res"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$T/app-res" "${res[@]}" -I "$FW" -J "$T/r-free"
have=$(flat "$T/r-free/${PKG//.//}/R.java" | cut -d= -f1 | sort)

# Resources the Java code names (R.type.name, not android.R or a library's R).
named=$({ grep -rshoE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.[A-Za-z0-9_]+' --include=*.java --exclude=R.java "$B/src/main/java" "$B/stubs/java" || true; } \
        | sed -E 's/^[^R]*R\.//; s/\./\//' | sort -u)
pins=$(flat "$COMMITTED" | awk -F= 'NR==FNR { want[$1]; next } ($1 in want)' <(echo "$named") -)
missing=$(echo "$pins" | cut -d= -f1 | sort | comm -23 - <(echo "$have"))
if [ -n "$missing" ]; then
  echo "$missing" > "$T/missing-res.txt"
  echo "warning: $(echo "$missing" | wc -l) resources the code names are not in res/ yet (target/missing-res.txt)" >&2
fi
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<!-- derived by android-res.sh from the committed R.java -->'
  echo '<resources>'
  echo "$pins" | awk -F'[/=]' -v have="$(echo $have)" '
    BEGIN { n = split(have, h, " "); for (i = 1; i <= n; i++) ok[h[i]] }
    ($1 "/" $2) in ok {
      name = $2; if ($1 == "style") gsub(/_/, ".", name)
      if ($1 == "id") print "  <item type=\"id\" name=\"" name "\"/>"
      print "  <public type=\"" $1 "\" name=\"" name "\" id=\"" $3 "\"/>" }'
  echo '</resources>'
} > "$T/app-res/values/public.xml"

# Pass 2: R.java for the app + each library package (same ids), and the resource APK.
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$T/app-res" "${res[@]}" -I "$FW" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$APK"

GEN=$T/generated-sources/r/${PKG//.//}/R.java
bad=$(comm -23 <(echo "$pins") <(flat "$GEN") | awk -F= -v have="$(echo $have)" '
    BEGIN { n = split(have, h, " "); for (i = 1; i <= n; i++) ok[h[i]] } $1 in ok')
if [ -n "$bad" ]; then
  echo "committed R.java disagrees with aapt:" >&2
  echo "$bad" >&2
  exit 1
fi
rm "$GEN"   # the committed R.java is the app's R class

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
