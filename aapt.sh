#!/usr/bin/env bash
# Puts the classes of every AAR that Maven copied into target/aar on the class path and makes R
# and target/resources.ap_ (what Robolectric loads) from the app's and the AARs' resources.
set -e
cd target
res=() pkgs=()
for aar in aar/*/*.aar; do
  out=classes; [[ $aar == aar/test/* ]] && out=test-classes
  d=aar/x/$(basename "$aar" .aar); rm -rf "$d"; mkdir -p "$d" $out
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res") pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
