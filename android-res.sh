#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# makes R (package com.lgzkmbg.jhm and every library package) with Debian's aapt.
set -e
cd target
rm -rf aar-x r && mkdir -p aar-x r classes
res=() pkgs=com.kwad.sdk
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/<id name=("[^"]*")[^>]*\/>/<item type="id" name=\1\/>/g' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's/@id\//@+id\//g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ --extra-packages "$pkgs"
